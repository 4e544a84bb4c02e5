/*
 * Handler contract for respond events, which also exposes callback and source endpoints.
 */
package com.peldabex.restifycore.event;

public interface RespondCallback extends EventHandler{

	void onRespond(RespondEvent event);
}
