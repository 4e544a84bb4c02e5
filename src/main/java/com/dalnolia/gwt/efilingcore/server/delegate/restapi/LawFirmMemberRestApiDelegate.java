/*
 * Makes the LawfirmmemberRestApi client injectable by Guice, passing only the named local base URL
 * to its constructor.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.LawfirmmemberRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class LawFirmMemberRestApiDelegate extends LawfirmmemberRestApi {

	@Inject
	public LawFirmMemberRestApiDelegate(
			@Named("efilinglocal.request.base.url") String hostUrl) {
		super(hostUrl);
	}

}
