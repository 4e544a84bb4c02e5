/*
 * Makes the DocumentRestApi client injectable by Guice, passing only the named local base URL to
 * its constructor.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.DocumentRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class DocumentRestApiDelegate extends DocumentRestApi {

	@Inject
	public DocumentRestApiDelegate(
			@Named("efilinglocal.request.base.url") String hostUrl) {
		super(hostUrl);
	}

}
