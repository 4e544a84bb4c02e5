/*
 * Guice module that makes each injection of ActivityServiceResolver receive an
 * ActivityServiceResolverDelegate, which Guice creates with its own injections.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.client.service.ActivityServiceResolver;
import com.dalnolia.gwt.efilingcore.server.delegate.ActivityServiceResolverDelegate;
import com.google.inject.AbstractModule;

public class ActivityServiceModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(ActivityServiceResolver.class).to(ActivityServiceResolverDelegate.class);
	}
}
