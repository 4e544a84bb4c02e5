package com.peldabex.restify.client;

import java.io.Serializable;

/**
 * A comment posted to the greet services; travels as JSON {"comment":...}.
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String comment;

	public Comment() {
	}

	public Comment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	@Override
	public String toString() {
		return comment;
	}
}
