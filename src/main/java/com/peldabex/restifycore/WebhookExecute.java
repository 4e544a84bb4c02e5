package com.peldabex.restifycore;

import com.peldabex.restifycore.webhook.WebhookUrl;

public interface WebhookExecute {

	/**
	 * Fire {@link WebhookUrl} with given payload class
	 */
	public <T> T returnCall(Object payload, Class<T> returnType, WebhookUrl wh, String accessToken);

}
