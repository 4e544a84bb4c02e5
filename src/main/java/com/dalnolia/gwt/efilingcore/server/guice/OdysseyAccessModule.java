/*
 * Guice module that resolves each CmsAccessService injection to BaseOdysseyAccessWS;
 * GuiceServletConfig installs it alongside the servlet routes.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.service.CmsAccessService;
import com.compugov.ws.core.odyssey.BaseOdysseyAccessWS;
import com.google.inject.AbstractModule;

public class OdysseyAccessModule extends AbstractModule {
	@Override
	protected void configure() {
		bind( CmsAccessService.class ).to( BaseOdysseyAccessWS.class );
	}
}
