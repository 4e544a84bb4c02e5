/*
 * Base for responses whose content is query-string-style text. Subclasses supply getContent;
 * getParamValue has buildParams parse that content into the params map once and then reads single
 * values from it, each decoded as UTF-8.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseResponse implements ParamResponse {

	protected Map<String, String> params;

	protected String decoded(String encoded) throws UnsupportedEncodingException {
		return URLDecoder.decode(encoded, "UTF-8");
	}

	protected final Map<String, String> parseParam(String queryString) throws UnsupportedEncodingException {
		Map<String, String> result =  new HashMap<String, String>();
		// Same pair rules as ActionParam.parseParam: only a pair with exactly one "=" keeps its
		// decoded value, any other maps to "".
		String[] pairs = queryString.split("&");
		for (String pair : pairs) {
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

	public String buildQueryString() {
		// The empty string parses to one empty key with an empty value, so this returns "=".
		ActionParam<SimpleResponse> param = new SimpleActionParam("");
		return param.buildQueryString();
	}

	protected Map<String, String> buildParams() throws UnsupportedEncodingException {
		// Parsed only from the first getContent result; later content is not seen, and null
		// content throws NullPointerException in split.
		if(params == null) {
			params = parseParam(getContent());
		}
		return params;
	}
	
	protected final String getParamValue(String name) throws UnsupportedEncodingException {
		buildParams();
		return params.get(name);
	}
	
}
