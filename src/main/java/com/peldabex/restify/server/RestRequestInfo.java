package com.peldabex.restify.server;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * What GuiceRestify reads off a REST API: its name, whether it is secured, and per method path
 * the service method, its parameter strings and the after-interceptor method.
 */
public class RestRequestInfo {

	private final String apiNamed;
	private boolean securedBy;
	private Map<String, Method> methods;
	private Map<String, String[]> params;
	private Map<String, Method> afterInterceptorMethods;

	public RestRequestInfo(String apiNamed) {
		this.apiNamed = apiNamed;
	}

	public String getApiNamed() {
		return apiNamed;
	}

	public boolean isSecuredBy() {
		return securedBy;
	}

	public void setSecuredBy(boolean securedBy) {
		this.securedBy = securedBy;
	}

	public Map<String, Method> getMethods() {
		return methods;
	}

	public void setMethods(Map<String, Method> methods) {
		this.methods = methods;
	}

	public Map<String, String[]> getParams() {
		return params;
	}

	public void setParams(Map<String, String[]> params) {
		this.params = params;
	}

	public Map<String, Method> getAfterInterceptorMethods() {
		return afterInterceptorMethods;
	}

	public void setAfterInterceptorMethods(Map<String, Method> afterInterceptorMethods) {
		this.afterInterceptorMethods = afterInterceptorMethods;
	}
}
