/*
 * Marker annotation with no members, kept at runtime so reflection can find it on methods or
 * types.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface Callback {

}
