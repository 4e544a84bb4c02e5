package com.dalnolia.efiling.local.server;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.name.Names;
import com.google.inject.servlet.GuiceServletContextListener;
import com.peldabex.restify.server.guice.FixedKeysProviderModule;
import com.peldabex.restify.server.guice.RestApiCredentialModule;

/**
 * Stands in for the e-filing local server: its Guice servlet listener (WEB-INF/web.xml, or
 * EfilingLocalServer). The keys that dockettext accepts come from the settings
 * efilinglocal.accessKey and efilinglocal.secretKey.
 */
public class EfilingLocalServletConfig extends GuiceServletContextListener {

	@Override
	protected Injector getInjector() {
		return Guice.createInjector(
				new EfilingLocalRestModule(),
				new RestApiCredentialModule(),
				new FixedKeysProviderModule(),
				new AbstractModule() {
					@Override
					protected void configure() {
						bind(String.class).annotatedWith(Names.named("api.accessKey"))
								.toInstance(EfilingLocalData.setting("efilinglocal.accessKey"));
						bind(String.class).annotatedWith(Names.named("api.secretKey"))
								.toInstance(EfilingLocalData.setting("efilinglocal.secretKey"));
					}
				});
	}
}
