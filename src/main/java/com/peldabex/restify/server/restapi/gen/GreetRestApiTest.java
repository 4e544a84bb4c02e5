/*
 * Builds the greet client against the host URL bound under the name test.host.
 */
package com.peldabex.restify.server.restapi.gen;

import com.google.inject.Inject;
import com.google.inject.name.Named;


public class GreetRestApiTest extends GreetRestApi {

	@Inject
	public GreetRestApiTest(@Named("test.host") String hostUrl) {
		super(hostUrl);
	}
	

}
