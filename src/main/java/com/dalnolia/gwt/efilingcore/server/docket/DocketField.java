/*
 * Marks fields for runtime reflection, carrying an auto-value flag (default true) and a time zone
 * id string.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DocketField {
	boolean autoValue() default true;
	String dateTimeZoneForId() default "America/Chicago";
}
