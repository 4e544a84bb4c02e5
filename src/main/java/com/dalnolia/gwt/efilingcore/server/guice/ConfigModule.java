/*
 * Loads the e-filing configuration properties and binds each key as a @Named String constant, so
 * other classes can inject values by key.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.config.EFilingConfigProps;
import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

public class ConfigModule extends AbstractModule {

	@Override
	protected void configure() {
		Names.bindProperties(binder(), EFilingConfigProps.LOAD());
	}
}
