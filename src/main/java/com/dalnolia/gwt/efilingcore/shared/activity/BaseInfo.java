/*
 * Empty serializable base for status records such as JobStatus.
 */
package com.dalnolia.gwt.efilingcore.shared.activity;

import java.io.Serializable;

public class BaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;


}
