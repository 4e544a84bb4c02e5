package com.dalnolia.gwt.efilingcore.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsProcessor {

  /**
   * 
   * @return the name of the processor
   */
  String named();
}
