/*
 * Runtime annotation naming an API, with securedBy set to SECUREDBY.NONE unless given.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RestApi {
    String name();

    SECUREDBY securedBy() default SECUREDBY.NONE;

}
