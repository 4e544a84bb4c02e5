/*
 * Guice module that registers no bindings, so installing it changes nothing.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.google.inject.AbstractModule;

public class ServiceModule extends AbstractModule {
	
	@Override
	protected void configure() {
	}
}
