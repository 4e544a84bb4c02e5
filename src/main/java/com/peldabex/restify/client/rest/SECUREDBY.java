/*
 * Security modes for RestApi.securedBy, where NONE is the default.
 */
package com.peldabex.restify.client.rest;

public enum SECUREDBY {
    NONE, ACCESSKEY
}
