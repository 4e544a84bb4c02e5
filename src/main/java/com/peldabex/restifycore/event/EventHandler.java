/*
 * Contract for handlers that expose both a callback endpoint and a source endpoint.
 */
package com.peldabex.restifycore.event;

import com.peldabex.restifycore.endpoint.Endpoint;

public interface EventHandler {
	Endpoint getCallbackEndpoint();
	Endpoint getSource();
}
