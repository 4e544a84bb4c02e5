/*
 * Types that expose a calendar account id, as a boxed Integer that may be null.
 */
package com.dalnolia.gwt.efilingcore.shared;

public interface HasCalendarEvents {
    public Integer getCalendarAccountId();
}
