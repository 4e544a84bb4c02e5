/*
 * Declares steps that read the content type and the credential, then return the resulting header
 * map.
 */
package com.peldabex.restifycore;

import java.util.Map;

public interface HttpHeaderReader {

	public void readContentType();

	public void readCredential();

	public Map<String, String> toHeaders();

}
