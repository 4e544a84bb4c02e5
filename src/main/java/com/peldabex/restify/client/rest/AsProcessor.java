/*
 * Runtime annotation with a single required string, named, and no target limit.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsProcessor {
    String named();

}
