package com.dalnolia.gwt.efilingcore.server.pipeline;

public class AbstractUri implements Uri {
	private String uri;
	protected transient String contentType;
	private transient String path;

	public AbstractUri() {
		contentType = "__";
		refreshUri();
	}

	protected AbstractUri(String contentType, String path) {
		this.contentType = contentType;
		this.path = path;
		refreshUri();
	}

	protected void refreshUri() {
		uri = contentType + "://" + getPath();
	}

	@Override
	public String toString() {
		return getUri();
	}

	@Override
	public String getPath() {
		return path;
	}
	
	/**
	 * This does not rebuild uri, so callers must call refreshUri afterwards, as ImmediateValueUri
	 * does.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
