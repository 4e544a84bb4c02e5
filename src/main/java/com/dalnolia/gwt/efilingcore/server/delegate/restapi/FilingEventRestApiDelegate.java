/*
 * Makes the FilingEventRestApi client injectable by Guice, passing only the named local base URL
 * to its constructor.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.FilingEventRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class FilingEventRestApiDelegate extends FilingEventRestApi {

	@Inject
	public FilingEventRestApiDelegate(
			@Named("efilinglocal.request.base.url") String hostUrl) {
		super(hostUrl);
	}

}
