/*
 * Runtime annotation for methods or types. Its event element is optional and defaults to an empty
 * string.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface WebhookHandler {
    String event() default "";
}
