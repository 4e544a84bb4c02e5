package com.dalnolia.gwt.efilingcore.shared;

/**
 * A file URL of no known scheme (not gs:// or nas://): only the url is kept.
 */
public class SimpleFileUrl extends FileUrl.BaseFileUrl {

	private static final long serialVersionUID = 1L;

	public SimpleFileUrl() {
	}

	public SimpleFileUrl(String url) {
		setUrl(url);
	}
}
