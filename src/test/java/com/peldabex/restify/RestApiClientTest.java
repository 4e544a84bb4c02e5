/*
 * Guice module binding HttpExecute to HttpExecuteTestImpl, so clients built with it use the test
 * executor.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.http.HttpExecuteTestImpl;
import com.peldabex.restifycore.HttpExecute;
import com.google.inject.AbstractModule;

public class RestApiClientTest extends AbstractModule {
	

	@Override
	protected void configure() {

		bind(HttpExecute.class).to(HttpExecuteTestImpl.class);

	}

}
