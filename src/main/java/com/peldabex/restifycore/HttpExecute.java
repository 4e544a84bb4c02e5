/*
 * Declares the HTTP operations the code uses: GET, POST with and without a body, URL encoding of a
 * parameter, and uploading a file to a URL, each returning a string.
 */
package com.peldabex.restifycore;

import java.util.Map;

public interface HttpExecute {

	String executeGetRequest(String urlString, Map<String, String> headers);

	String executePostRequest(String urlString, Map<String, String> headers);

	String executePostWithBodyRequest(String body, String urlString,
			Map<String, String> headers);

	String encoded(String param);

	String uploadFilePart(String uploadUrl,String filename);
	
}
