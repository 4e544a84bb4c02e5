package com.dalnolia.gwt.efilingcore.server.pipeline;

public class JobUri extends AbstractUri {
	protected JobUri() {
		// Only contentType changes here. getUri() keeps the value the superclass built until
		// refreshUri() runs.
		contentType = "job";
	}

}
