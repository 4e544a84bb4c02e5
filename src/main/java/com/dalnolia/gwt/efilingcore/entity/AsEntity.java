/*
 * Runtime-visible annotation naming the entity kind for a declaration.
 */
package com.dalnolia.gwt.efilingcore.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsEntity {
  
  String kind();
}
