/*
 * Runtime field annotation holding an autoValue flag, off by default, and a time zone ID that
 * defaults to "America/Chicago".
 */
package com.dalnolia.gwt.efilingcore.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface DateStringField {
  
  boolean autoValue() default false;
  
  /**
   * @see DateTimeZone#forID(String)
   */
  String dateTimeZoneForId() default "America/Chicago";

  
}
