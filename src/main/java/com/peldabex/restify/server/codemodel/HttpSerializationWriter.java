/*
 * Guice binding annotation, kept at runtime and allowed on fields, parameters and methods, that
 * tells apart bindings of one type.
 */
package com.peldabex.restify.server.codemodel;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpSerializationWriter {}
