/*
 * Parameter class that rebuilds its query string from the parsed map, encoding each value in
 * UTF-8.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class SimpleActionParam extends ActionParam<SimpleResponse> {

	public SimpleActionParam(String queryString) {
		super(queryString);
	}

	@Override
	public String buildQueryString() {
		StringBuilder sb = new StringBuilder();
		try {
			Map<String, String> tmp = buildParams();
			// Order follows HashMap iteration, not the input: "b=x y&a=1" may come back as
			// "a=1&b=x+y".
			for (String key : tmp.keySet()) {
				sb.append(key).append("=")
						.append(getValueEncoded(key)).append("&");
			}
			String ret = sb.toString();
			// Removes the separator left after the last pair.
			if(ret.endsWith("&")) {
				ret = ret.substring(0, ret.length() - 1);
			}
			return ret;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}
}
