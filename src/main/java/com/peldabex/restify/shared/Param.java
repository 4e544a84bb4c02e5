/*
 * Holds one name and one value, both set once by the constructor; only the name has a getter, and
 * the pair can be serialized.
 */
package com.peldabex.restify.shared;

import java.io.Serializable;

/**
 * One name/value pair of a ParamList.
 */
public class Param implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public Param(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}
}
