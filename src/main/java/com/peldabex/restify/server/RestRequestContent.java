package com.peldabex.restify.server;

import java.util.HashMap;
import java.util.Map;

/**
 * A REST call as it arrived: API name, method path, query parameters, headers (lower-case
 * names) and the body.
 */
public class RestRequestContent {

	private final String apiNamed;
	private final String methodPath;
	private final RestParam restParam;
	private final Map<String, String> header;
	private String content;

	public RestRequestContent(String apiNamed, String methodPath, RestParam restParam, Map<String, String> header) {
		this.apiNamed = apiNamed;
		this.methodPath = methodPath;
		this.restParam = restParam;
		this.header = header == null ? new HashMap<String, String>() : header;
	}

	public String getApiNamed() {
		return apiNamed;
	}

	public String getMethodPath() {
		return methodPath;
	}

	public RestParam getRestParam() {
		return restParam;
	}

	public Map<String, String> getHeader() {
		return header;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
