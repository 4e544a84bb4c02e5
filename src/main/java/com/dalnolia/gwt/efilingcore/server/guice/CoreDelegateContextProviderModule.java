/*
 * Routes every DelegateContext injection through CoreDelegateContextProvider, so the provider's
 * get() decides what each injection point receives.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.context.DelegateContext;
import com.dalnolia.gwt.efilingcore.server.docket.CoreDelegateContextProvider;
import com.google.inject.AbstractModule;

public class CoreDelegateContextProviderModule extends AbstractModule {

	@Override
	protected void configure() 
	{
		bind(DelegateContext.class).toProvider(CoreDelegateContextProvider.class);
		
	}
}
