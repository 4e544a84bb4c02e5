package com.peldabex.restify.server;

import com.peldabex.restifycore.RestInvocationTargetEx;
import com.peldabex.restifycore.SerializationReader;
import com.google.gson.Gson;
import com.google.gwt.user.client.rpc.IncompatibleRemoteServiceException;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.SerializationPolicy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The REST counterpart of GWT's RPC: decodes a REST call into the service method and its
 * arguments, invokes it and encodes the answer. An answer is JSON (a void method answers
 * nothing); an exception thrown by the service is answered as RestInvocationTargetEx JSON
 * ({"ex":"EX","exClazz":...,"cause":...}), which the generated clients rethrow.
 */
public final class REST {

	public interface InvokeResponseCallback {
		void onInvokeReponse(Object result);
	}

	private static final Map<String, Class<?>> PRIMITIVES = new HashMap<String, Class<?>>();
	static {
		for (Class<?> c : new Class<?>[] { boolean.class, byte.class, char.class, double.class, float.class, int.class,
				long.class, short.class, void.class }) {
			PRIMITIVES.put(c.getName(), c);
		}
	}

	private REST() {
	}

	public static RestRequest decodeRequest(RestRequestContent content, String intfName) {
		return decodeRequest(content, intfName, null);
	}

	/**
	 * Named parameters come from the query string; the one parameter without a name comes from
	 * the body, read by serializationReader (or by Gson when it is null).
	 */
	public static RestRequest decodeRequest(RestRequestContent content, String intfName,
			SerializationReader serializationReader) {
		RestRequestInfo info = RESTAPI.getRestRequestInfo(content.getApiNamed());
		String path = content.getMethodPath();
		if (info != null && path.endsWith("/") && !info.getMethods().containsKey(path)) {
			path = path.substring(0, path.length() - 1);
		}
		Method method = info == null ? null : info.getMethods().get(path);
		if (method == null) {
			throw new IncompatibleRemoteServiceException("Could not locate requested method '" + content.getMethodPath()
					+ "' in interface '" + intfName + "'");
		}
		String[] paramDefs = info.getParams().get(path);
		Object[] parameters = new Object[paramDefs.length];
		for (int i = 0; i < paramDefs.length; i++) {
			ObjectReturnedParamCallBack callBack = serializationReader == null
					? new ObjectReturnedParamCallBack(null, content)
					: new ObjectReturnedParamSerializationReaderCallBack(null, content, serializationReader);
			new ParamParser(paramDefs[i]).parse(callBack);
			parameters[i] = callBack.getResult();
		}
		return new RestRequest(method, parameters);
	}

	public static Class<?> getClassFromSerializedName(String serializedName, ClassLoader classLoader)
			throws ClassNotFoundException {
		Class<?> primitive = PRIMITIVES.get(serializedName);
		return primitive != null ? primitive : Class.forName(serializedName, false, classLoader);
	}

	public static String invokeAndEncodeResponse(Object target, Method serviceMethod, Object[] args,
			SerializationPolicy serializationPolicy, InvokeResponseCallback callback) throws SerializationException {
		Object result;
		try {
			result = serviceMethod.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			return new Gson().toJson(new RestInvocationTargetEx(cause.getClass().getName(), cause.getMessage()));
		} catch (IllegalAccessException e) {
			throw new SecurityException("Cannot access " + serviceMethod, e);
		}
		if (callback != null) {
			callback.onInvokeReponse(result);
		}
		return serviceMethod.getReturnType() == void.class ? "" : new Gson().toJson(result);
	}
}
