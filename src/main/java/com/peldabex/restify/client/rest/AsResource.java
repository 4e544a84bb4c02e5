/*
 * Runtime annotation carrying one required uri string, usable on any declaration.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsResource {
    String uri();
}
