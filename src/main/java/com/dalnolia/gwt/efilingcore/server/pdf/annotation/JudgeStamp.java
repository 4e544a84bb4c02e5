/*
 * Guice binding qualifier for fields, parameters and provider methods, so that one type can have a
 * variant bound separately under this annotation.
 */
package com.dalnolia.gwt.efilingcore.server.pdf.annotation;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target(value={ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JudgeStamp {}
