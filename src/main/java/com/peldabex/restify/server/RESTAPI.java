package com.peldabex.restify.server;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the served REST APIs, keyed by API name ("/_api/<name>"): the service interface,
 * its request info, and the interceptors registered around it. Modules register while they are
 * configured, so registering a name again replaces the earlier entry.
 */
public final class RESTAPI {

	public enum InterceptorType {
		BEFORE, AFTER
	}

	private static final Map<String, String> SERVICE_INTF = new ConcurrentHashMap<String, String>();
	private static final Map<String, RestRequestInfo> SERVICE_INFO = new ConcurrentHashMap<String, RestRequestInfo>();
	private static final Map<String, String> BEFORE_INTF = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> AFTER_INTF = new ConcurrentHashMap<String, String>();
	private static final Map<String, RestRequestInfo> AFTER_INFO = new ConcurrentHashMap<String, RestRequestInfo>();

	private RESTAPI() {
	}

	public static void register(String apiNamed, String intfName, RestRequestInfo info) {
		SERVICE_INTF.put(apiNamed, intfName);
		SERVICE_INFO.put(apiNamed, info);
	}

	public static void registerInterceptor(InterceptorType type, String apiNamed, String intfName, RestRequestInfo info) {
		if (type == InterceptorType.BEFORE) {
			BEFORE_INTF.put(apiNamed, intfName);
		} else {
			AFTER_INTF.put(apiNamed, intfName);
			AFTER_INFO.put(apiNamed, info);
		}
	}

	static RestRequestInfo getRestRequestInfo(String apiNamed) {
		return SERVICE_INFO.get(apiNamed);
	}

	public static String getServiceIntfName(String apiNamed) {
		return SERVICE_INTF.get(apiNamed);
	}

	public static String getServiceIntfAfterInterceptorName(String apiNamed) {
		return AFTER_INTF.get(apiNamed);
	}

	public static boolean isBeforeInterceptorRegistered(String apiNamed) {
		return BEFORE_INTF.containsKey(apiNamed);
	}

	public static boolean isAfterInterceptorRegistered(String apiNamed) {
		return AFTER_INTF.containsKey(apiNamed);
	}

	public static Method getAfterInterceptorMethod(String apiNamed, String methodPath) {
		return AFTER_INFO.get(apiNamed).getAfterInterceptorMethods().get(methodPath);
	}

	public static boolean isRestApiSecuredBy(String apiNamed) {
		RestRequestInfo info = SERVICE_INFO.get(apiNamed);
		return info != null && info.isSecuredBy();
	}
}
