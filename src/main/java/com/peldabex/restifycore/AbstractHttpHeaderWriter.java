/*
 * Builds outgoing headers: toHeaders puts a fixed Content-Type value, lets the subclass's
 * writeCredential add its entries, and returns the same map on every call.
 */
package com.peldabex.restifycore;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractHttpHeaderWriter implements HttpHeaderWriter {

	// headers collected by toHeaders()
	protected Map<String, String> header = new HashMap<String, String>();

	public AbstractHttpHeaderWriter(){}

	public void writeContentType() {
		header.put("Content-Type", "charset=UTF-8");

	}

	abstract protected String getCredential();

	@Override
	public final Map<String, String> toHeaders() {
		
		writeContentType();
		writeCredential();		
		return header;
	}
}
