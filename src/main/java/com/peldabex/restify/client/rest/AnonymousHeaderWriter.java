/*
 * Guice binding annotation, kept at runtime, for fields, parameters and methods. Injection points
 * marked with it receive the binding registered under this qualifier.
 */
package com.peldabex.restify.client.rest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
public @interface AnonymousHeaderWriter {

}
