/*
 * Marker annotation without elements, retained at runtime so reflection can detect marked fields.
 */
package com.dalnolia.gwt.efilingcore.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface NotEntityField {
  
}
