package com.dalnolia.gwt.efilingcore.server.pipeline;

public class ImmediateValueUri extends ValueUri {

	public ImmediateValueUri(String value) {
		super("intermediate");
		setPath(getPath() + "/" + value);
		// setPath does not rebuild the uri string, so it is rebuilt here.
		refreshUri();
	}

}
