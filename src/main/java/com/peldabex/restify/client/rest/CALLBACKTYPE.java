/*
 * Callback styles used by AsActivityJob, where DIRECT is the default.
 */
package com.peldabex.restify.client.rest;

public enum CALLBACKTYPE {
    DIRECT, WEBHOOK, ASYNC
}
