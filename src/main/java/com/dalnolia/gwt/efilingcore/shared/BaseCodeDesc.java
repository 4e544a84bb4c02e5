package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.util.SuggestionDomain;

/**
 * A code with its description, offered as a suggestion.
 */
public class BaseCodeDesc extends SuggestionDomain {

	private static final long serialVersionUID = 1L;

	public BaseCodeDesc() {
	}
}
