package com.dalnolia.gwt.efilingcore.shared.activity;

import java.io.Serializable;

/**
 * Returned by Activity.getItem(); no activity has an item yet.
 */
public class ActivityItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
