/*
 * Runtime annotation giving a required path and an HTTP method, POST when omitted.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RestMethod {
    String httpMethod() default "POST";

    String path();

}
