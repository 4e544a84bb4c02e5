package com.peldabex.restify.server;

import com.peldabex.restify.client.rest.Starter;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.SerializationPolicy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts activities: finds the @Starter method of an activity and invokes it as REST does.
 */
public final class RESTACTIVITY {

	private RESTACTIVITY() {
	}

	/**
	 * The first method marked @Starter on the class, its interfaces or its superclasses; null when
	 * there is none.
	 */
	public static Method getStarterMethod(Class<?> clazz) {
		for (Method method : clazz.getDeclaredMethods()) {
			if (method.isAnnotationPresent(Starter.class)) {
				return method;
			}
		}
		List<Class<?>> supers = new ArrayList<Class<?>>(Arrays.asList(clazz.getInterfaces()));
		if (clazz.getSuperclass() != null) {
			supers.add(clazz.getSuperclass());
		}
		for (Class<?> superType : supers) {
			Method method = getStarterMethod(superType);
			if (method != null) {
				return method;
			}
		}
		return null;
	}

	public static String invokeAndEncodeResponse(Object target, Method starterMethod, Object[] args,
			SerializationPolicy serializationPolicy) throws SerializationException {
		return REST.invokeAndEncodeResponse(target, starterMethod, args, serializationPolicy, null);
	}
}
