package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * The caption of a case, such as "Smith VS Jones et al".
 */
public class Caption implements Serializable {

	private static final long serialVersionUID = 1L;
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
