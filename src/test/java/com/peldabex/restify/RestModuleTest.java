/*
 * Test module that serves GreetingServiceImpl directly and Greeting2ServiceImpl with before and
 * after interceptors, all through RestServiceServletTest.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.Greeting2ServiceAfterInterceptorImpl;
import com.peldabex.restify.server.Greeting2ServiceImpl;
import com.peldabex.restify.server.Greeting2ServiceInterceptor;
import com.peldabex.restify.server.GreetingServiceImpl;

public class RestModuleTest extends AbstractRestModuleTest {

	@Override
	protected void registerResource() {
		serveRest(RestServiceServletTest.class, GreetingServiceImpl.class);

		serveRestWithInterceptorBeforeAndAfter(RestServiceServletTest.class, Greeting2ServiceImpl.class, Greeting2ServiceInterceptor.class, Greeting2ServiceAfterInterceptorImpl.class);

		// Unqualified key, separate from the @Named bindings above, so it adds a default servlet
		// binding without clashing with them.
		bind(RestServiceTest.class).to(RestServiceServletTest.class);

	}

}
