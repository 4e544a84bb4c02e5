package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * Base of the structured texts a docket entry carries (RjoDocketText).
 */
public class DocketText implements Serializable {

	private static final long serialVersionUID = 1L;

	public DocketText() {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
