/*
 * Extends Message with an error class name, set separately from the message text given to the
 * superclass constructor.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class ErrorMessage extends Message {
	private String errorClassName;
	public ErrorMessage(){
	}
	public ErrorMessage(String message) {
		super(message);
	}
	public String getErrorClassName() {
		return errorClassName;
	}
	public void setErrorClassName(String errorClassName) {
		this.errorClassName = errorClassName;
	}
}
