/*
 * Holds a serializable pair of strings, a class name and a JSON text, which SyncStorageService
 * stores and returns as one value.
 */
package com.peldabex.restify.server.syncstorage;

import java.io.Serializable;

public class SyncStorage implements Serializable {

	private static final long serialVersionUID = -5079172159571321042L;
	private String clazz;
	private String jsonObj;
	
	public String getClazz() {
		return clazz;
	}
	public void setClazz(String clazz) {
		this.clazz = clazz;
	}
	public String getJsonObj() {
		return jsonObj;
	}
	public void setJsonObj(String jsonObj) {
		this.jsonObj = jsonObj;
	}	
	
}
