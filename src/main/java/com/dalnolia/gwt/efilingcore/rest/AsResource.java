/*
 * Runtime annotation carrying a required uri string for a declaration.
 */
package com.dalnolia.gwt.efilingcore.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsResource {
  String uri();
}
