/*
 * Declares steps that write the content type and the credential, then return the header map.
 */
package com.peldabex.restifycore;

import java.util.Map;

public interface HttpHeaderWriter {
	
	public void writeContentType();

	public void writeCredential();

	public Map<String, String> toHeaders();

}
