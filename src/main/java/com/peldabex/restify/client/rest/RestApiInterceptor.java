/*
 * Runtime annotation that picks an interceptor type from RESTAPI.InterceptorType, with BEFORE used
 * when the element is omitted.
 */
package com.peldabex.restify.client.rest;

import com.peldabex.restify.server.RESTAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RestApiInterceptor {
    RESTAPI.InterceptorType interceptorType() default RESTAPI.InterceptorType.BEFORE;

}
