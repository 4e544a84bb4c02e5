/*
 * Runtime annotation for parameters only, carrying a required string value. It is not a Guice
 * binding annotation.
 */
package com.peldabex.restify.client.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Named {
    String value();

}
