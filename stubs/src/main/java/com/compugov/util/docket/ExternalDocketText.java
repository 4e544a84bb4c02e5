package com.compugov.util.docket;

/** Stand-in for the compugov docket text kept as CourtView holds it, unparsed. */
public class ExternalDocketText {
	private final String text;

	public ExternalDocketText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
