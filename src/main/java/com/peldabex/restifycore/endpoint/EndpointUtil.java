/*
 * Static helpers that build an Endpoint from a class name plus key, and that normalise a URI's
 * ending.
 */
package com.peldabex.restifycore.endpoint;

public final class EndpointUtil {
	
	public static Endpoint createJavaPackageEndpoint(Class<?> clazz, String key) {
		Endpoint endP = new Endpoint(clazz.getName(), key);
		return endP;
	}
	
	public static String formatUri(String uri) {
		// For example "a/b" becomes "a/b/", while "a/b/" is returned unchanged; a null uri throws
		// NullPointerException.
		return !uri.endsWith("/") ? uri.concat("/") : uri;
	}

}
