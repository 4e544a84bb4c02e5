/*
 * Runtime-retained field annotation whose only element, propertyName, holds a JSON property name
 * for the field.
 */
package com.dalnolia.gwt.efilingcore.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

  String propertyName() default "";

}
