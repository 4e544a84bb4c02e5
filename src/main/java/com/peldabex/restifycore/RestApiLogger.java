/*
 * Serializable logging contract with plain and exception-carrying info messages.
 */
package com.peldabex.restifycore;

import java.io.Serializable;

public interface RestApiLogger extends Serializable {

	public abstract void info(String msg);

	public abstract void info(String msg, Throwable e);

}
