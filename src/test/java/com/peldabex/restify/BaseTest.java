/*
 * Test helpers that build a RestRequestContent from an API name, method name, query string and
 * headers. The overload that takes content builds through the static one and then sets the body.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.RestParam;
import com.peldabex.restify.server.RestRequestContent;

import java.util.Map;

public class BaseTest {

	protected RestRequestContent createRestRequestContent(String apiNamed, String methodName, String queryString, String content, Map<String, String> header) {
		RestRequestContent reqContent = createRestRequestContent(apiNamed, methodName, queryString, header);
		reqContent.setContent(content);

		return reqContent;
	}

	public static RestRequestContent createRestRequestContent(String apiNamed, String methodName,
			String queryString, Map<String, String> header) {

		// The raw query string, such as "a=1&b=2", is handed to RestParam.
		RestParam param = new RestParam(queryString);
		return new RestRequestContent(apiNamed, methodName, param, header);
	}

}
