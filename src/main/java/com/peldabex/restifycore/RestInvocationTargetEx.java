/*
 * Serializable bean carrying an exception class name and cause text. It also has an ex marker
 * field that starts as "EX" and can be set.
 */
package com.peldabex.restifycore;

import java.io.Serializable;

public class RestInvocationTargetEx implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ex = "EX";
	private String exClazz;
	private String cause;

	public RestInvocationTargetEx() {
	}

	public RestInvocationTargetEx(String exClazz, String cause) {
		// Runs the no-arg constructor so that both constructors start from the same field
		// defaults.
		this();
		this.exClazz = exClazz;
		this.cause = cause;
	}

	public String getExClazz() {
		return exClazz;
	}

	public void setExClazz(String exClazz) {
		this.exClazz = exClazz;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getEx() {
		return ex;
	}

	public void setEx(String ex) {
		this.ex = ex;
	}

	/**
	 * Shows only the class name, so it prints null when exClazz was never set.
	 */
	@Override
	public String toString() {
		return exClazz;
	}

}
