/*
 * Routes requests for /workers/payment to UserServlet, which Guice creates and injects.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.UserServlet;

public class ServletModule extends com.google.inject.servlet.ServletModule {
	@Override
	protected void configureServlets() {
		serve("/workers/payment").with(UserServlet.class);
	}
}
