/*
 * Endpoint subclass whose toUrl returns whatever the inherited toString of Endpoint produces.
 */
package com.peldabex.restifycore.webhook;

import com.peldabex.restifycore.endpoint.Endpoint;

public class WebhookUrl extends Endpoint {

	private static final long serialVersionUID = -6759938712051373276L;
	
	public String toUrl() {
		return super.toString();
	}
}
