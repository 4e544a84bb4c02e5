/*
 * Makes the DockettextRestApi client injectable by Guice with the named local base URL, access key
 * and secret key, and declares a fixed serialVersionUID for Java serialization.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.DockettextRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class DockettextRestApiDelegate extends DockettextRestApi {

	private static final long serialVersionUID = 1L;

	@Inject
	public DockettextRestApiDelegate(
			@Named("efilinglocal.request.base.url") String hostUrl, @Named("api.accessKey") String accessKey, @Named("api.secretKey") String secretKey) {
		super(hostUrl, accessKey, secretKey);
	}

}
