/*
 * Serializable failure record with a message, an error class name and an error label. The label is
 * "ERROR" after either constructor and changes only through setError. Message and errorClazz stay
 * null unless passed to the two-argument constructor or set.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class Failure implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private String message;
    private String errorClazz;
    
    private String error="ERROR";
    
    public Failure() {
    }

    public Failure(String message, String errorClazz) {
	this.message=message;
	this.errorClazz=errorClazz;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorClazz() {
        return errorClazz;
    }

    public void setErrorClazz(String errorClazz) {
        this.errorClazz = errorClazz;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
