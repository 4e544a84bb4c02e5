/*
 * Copies selected headers from an incoming request map into an output map. toHeaders runs
 * readContentType and readCredential; each looks up one key in requestHeader, copies the value
 * into header when present, and then toHeaders returns header itself. Set requestHeader before
 * calling toHeaders. Nothing here clears header, so entries from earlier calls stay in it.
 */
package com.peldabex.restifycore;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class AbstractHttpHeaderReader implements HttpHeaderReader {
	
	private static final java.util.logging.Logger log = Logger
			.getLogger(AbstractHttpHeaderReader.class.getName());

	// incoming request headers to read from
	protected Map<String, String> requestHeader = new HashMap<String, String>();

	// headers collected by toHeaders()
	protected Map<String, String> header = new HashMap<String, String>();

	@Override
	public void readContentType() {
		
		String contentType = read("Content-Type");
		if (contentType != null) {
			header.put("Content-Type", contentType);
		}

	}

	@Override
	public void readCredential() {

		String credential = read("x-Authentication");
		if (credential != null) {
			header.put("x-Authentication", credential);
		}

	}

	/**
	 * With the default HashMap the lookup matches keys exactly, so Content-Type and content-type
	 * are different keys.
	 */
	protected final String read(String key) {
		String value = requestHeader.get(key);		
		return value;
	}

	public void setRequestHeader(Map<String,String> requestHeader){
		this.requestHeader = requestHeader;
	}
	
	@Override
	public final Map<String, String> toHeaders() {
		
		readContentType();
		readCredential();		
		return header;
	}

}
