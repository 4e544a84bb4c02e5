/*
 * Servlet context listener that builds the application's injector from only two modules: the
 * servlet routes and the CMS access binding.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.servlet.GuiceServletContextListener;

public class GuiceServletConfig extends GuiceServletContextListener {
	@Override
	protected Injector getInjector() {
		return Guice.createInjector(new ServletModule(), new OdysseyAccessModule());
	}
}
