package com.dalnolia.efiling.local.server;

import com.peldabex.restify.server.RestServiceServlet;
import com.peldabex.restify.server.guice.AbstractRestModule;

/**
 * Stands in for the e-filing local server: serves its APIs under /_api/<name> through the
 * project's own RestServiceServlet.
 */
public class EfilingLocalRestModule extends AbstractRestModule {

	@Override
	protected void registerResource() {
		serveRest(RestServiceServlet.class, FilingTrafficServiceImpl.class);
		serveRest(RestServiceServlet.class, FilingBillingServiceImpl.class);
		serveRest(RestServiceServlet.class, AdminLoginAccessServiceImpl.class);
		serveRest(RestServiceServlet.class, OfficialStorageServiceImpl.class);
		serveRest(RestServiceServlet.class, OriginalStorageServiceImpl.class);
		serveRest(RestServiceServlet.class, StagingStorageServiceImpl.class);
		serveRest(RestServiceServlet.class, DocketTextServiceImpl.class);
	}
}
