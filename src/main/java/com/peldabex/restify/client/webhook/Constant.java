/*
 * Holds the event name shared by WebhookService's handler annotation and the server executors that
 * fire it.
 */
package com.peldabex.restify.client.webhook;

public final class Constant {
    public static final String EVENT_NAME = "onAdded";

}
