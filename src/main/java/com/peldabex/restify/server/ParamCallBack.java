/*
 * Receivers for ParamParser: perform handles "@"-named values, and performObject handles whole
 * objects.
 */
package com.peldabex.restify.server;

public interface ParamCallBack {
	public void perform(String type, String pname);

	public void performObject(String type, String pname);

}
