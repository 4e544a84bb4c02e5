package com.peldabex.restifycore.endpoint;

/**
 * An endpoint reached by its web URL.
 */
public class WebEndpoint extends Endpoint {

	private static final long serialVersionUID = 1L;

	public WebEndpoint() {
	}

	public WebEndpoint(String url) {
		super(null, url);
	}
}
