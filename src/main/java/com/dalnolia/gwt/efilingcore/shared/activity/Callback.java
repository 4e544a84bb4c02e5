package com.dalnolia.gwt.efilingcore.shared.activity;

/**
 * Marker type; ActivityCallback adds the success and error methods.
 */
public interface Callback {
    // no methods declared
}
