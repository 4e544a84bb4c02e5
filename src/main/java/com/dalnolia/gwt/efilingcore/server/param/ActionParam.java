/*
 * Holds an action's parameters both as a raw query string and as a lazily parsed name-to-value
 * map. Callers construct it with a query string or fill the map through mergeParams; getValue and
 * getValueEncoded call buildParams first, which parses the query string and lays merged entries on
 * top. Subclasses supply buildQueryString to turn the state back into text, and processorId
 * carries an identifier alongside.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class ActionParam <T extends ParamResponse> implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String processorId;

	protected Map<String, String> params = new HashMap<String, String>();

	protected String queryString;

	private boolean queryStringParsed;

	public ActionParam() {
	}
	
	public ActionParam(String queryString) {
		this.queryString = queryString;
	}

	/**
	 * @param info to merge to the params hash
	 * @return current instance for a chain call
	 */
	public ActionParam<T> mergeParams(Map<String,String> info) {
		if(params == null) params = new HashMap<String, String>();
		// Existing keys are overwritten by the values in info; a null info throws
		// NullPointerException.
		params.putAll(info);
		return this;
	}
	
	/**
	 * Returns this with entityInfo ignored; subclasses that need entity values must override it.
	 */
	public ActionParam<T> mergeEntityParams(Map<String,Object> entityInfo) {
		return this;
	}	
	
	protected String encoded(String param) throws UnsupportedEncodingException {
		return URLEncoder.encode(param, "UTF-8");
	}

	protected String decoded(String encoded) throws UnsupportedEncodingException {
		return URLDecoder.decode(encoded, "UTF-8");
	}

	protected Map<String, String> parseParam(String queryString) throws UnsupportedEncodingException {
		Map<String, String> result =  new HashMap<String, String>();
		String[] pairs = queryString.split("&");
		for (String pair : pairs) {
			// Only a pair with exactly one "=" keeps its value: "a=1&b&c=x%20y" gives a to "1", b
			// to "", c to "x y", while "d=1=2" and "e=" both map to "", and an empty string gives
			// one empty key.
			String[] kv = pair.split("=");
			if(kv.length == 2) {
				String value = decoded(kv[1]);
				result.put(kv[0], value);
			} else {
				result.put(kv[0], "");
			}
		}
		return result;
	}
	
	public abstract String buildQueryString();

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
	
	/**
	 * Parses queryString on the first read, or while the map is empty. Entries that mergeParams
	 * added before that read are laid over the parsed ones.
	 */
	public final Map<String, String> buildParams() throws UnsupportedEncodingException {
		// If the map is empty and queryString is null, parseParam throws NullPointerException on
		// split.
		if(params.isEmpty() || (queryString != null && !queryStringParsed)) {
			Map<String, String> merged = params;
			params = parseParam(queryString);
			// Merged entries win on equal keys: query "a=1" plus a merged a to "2" leaves a as
			// "2".
			params.putAll(merged);
			queryStringParsed = true;
		}
		return params;
	}
	
	public final String getValue(String name) throws UnsupportedEncodingException {
		buildParams();
		return params.get(name);
	}
	
	public final String getValueEncoded(String name) throws UnsupportedEncodingException {
		buildParams();
		// A name that is absent gives null, and encoding null throws NullPointerException instead
		// of returning null.
		return encoded(params.get(name));
	}

	public String getProcessorId() {
		return processorId;
	}

	public void setProcessorId(String processorId) {
		this.processorId = processorId;
	}
	
}
