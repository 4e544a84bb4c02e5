package com.dalnolia.gwt.efilingcore.server.pipeline;

public class ValueUri extends AbstractUri {
	
	public ValueUri(String path) {
		super("value", path);
	}

	protected ValueUri() {
		this.contentType = "value";
	}

}
