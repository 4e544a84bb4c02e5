/*
 * Runs a REST request in-process for tests. doPost and doGet both go through processPost, which
 * checks the optional authentication header, runs any registered before-interceptor, and invokes
 * the service bound in Guice under the request's API name. The encoded reply is kept for
 * getResponse. The after-interceptor runs through the callback handed to
 * REST.invokeAndEncodeResponse and receives the call's parameters plus its result. As a Guice
 * singleton, each injector holds one instance, so response always reflects the latest call made
 * through it.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.REST;
import com.peldabex.restify.server.RESTAPI;
import com.peldabex.restify.server.RESTServletUtils;
import com.peldabex.restify.server.RestRequest;
import com.peldabex.restify.server.RestRequestContent;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.RestApiAuthenticator;
import com.peldabex.restifycore.SerializationReader;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.RPC;
import com.google.gwt.user.server.rpc.RPCServletUtils;
import com.google.gwt.user.server.rpc.impl.LegacySerializationPolicy;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class RestServiceServletTest implements RestServiceTest {

	private static final long serialVersionUID = 1L;

	@Inject
	private Injector injector;
	
	/**
	 * Encoded reply of the most recent processPost; it keeps its earlier value (null at first) if
	 * a step before processCall throws.
	 */
	private String response;

	@Override
	public void doPost(final RestRequestContent restContent) throws Throwable {
		processPost(restContent);
	}
	
	@Override
	public void doGet(RestRequestContent restContent) throws Throwable {
		// GET is handled exactly like POST, so both verbs get the same credential check,
		// interceptors and call.
		doPost(restContent);
	}

	/**
	 * Order matters: a rejected credential or a failing before-interceptor throws before
	 * processCall, so the service is not invoked and response is left unchanged.
	 */
	protected void processPost(final RestRequestContent restContent) throws Throwable {
		checkRestCrendential(restContent);
		interceptBeforeCall(restContent);
		response = processCall(restContent, new REST.InvokeResponseCallback() {
			@Override
			public void onInvokeReponse(Object result) {
				interceptAfterCall(restContent, result);
			}
		});
	}

	/**
	 * Decodes the request against the service interface and invokes the same method on the
	 * before-interceptor bound for it, discarding the encoded result. Any failure is rethrown as a
	 * RuntimeException carrying only the message, which aborts processPost.
	 */
	protected void interceptBeforeCall(RestRequestContent payload) {
		try {
			// APIs without a registered before-interceptor skip all decoding.
			if(!RESTAPI.isBeforeInterceptorRegistered(payload.getApiNamed())) {
				return;
			}
			String serviceIntfName = RESTAPI.getServiceIntfName(payload.getApiNamed());
			RestRequest req = REST.decodeRequest(payload, serviceIntfName);
			Class<?> clazz = REST.getClassFromSerializedName(serviceIntfName, this.getClass().getClassLoader());
			Object target = getBeforeInterceptorInstance(clazz);
		
			REST.invokeAndEncodeResponse(target, req.getMethod(), req.getParameters(), 
					LegacySerializationPolicy.getInstance(), null);
		} catch (Exception ex) {
			throw new RuntimeException(ex.getLocalizedMessage());
		}
		finally {
		}
	}
	
	/**
	 * Unlike the before hook, an exception here is printed and not rethrown, so it does not
	 * propagate out of the call that produced the result.
	 */
	protected void interceptAfterCall(RestRequestContent requestPayload, Object responseResult) {
		try {
			String apiNamed = requestPayload.getApiNamed();
			if(!RESTAPI.isAfterInterceptorRegistered(apiNamed)) {
				return;
			}
			
			String restApiIntfName = RESTAPI.getServiceIntfName(requestPayload.getApiNamed());
			
			// This decode passes the Guice-bound HTTP serialization reader, unlike the other two
			// decodes in this class.
			RestRequest req = REST.decodeRequest(requestPayload, restApiIntfName, getSerializationReader());
			String serviceMethodPath = requestPayload.getMethodPath();
			// The method is looked up by API name and method path, because the argument list built
			// below is one element longer than the request's.
			Method method = RESTAPI.getAfterInterceptorMethod(apiNamed, serviceMethodPath);
			
			// the call's parameters followed by its result
			Object [] args = new Object[req.getParameters().length + 1];
			// For example, parameters ("a", 3) and result r give args {"a", 3, r}, length 3.
			for(int i=0; i<req.getParameters().length; i++) {
				args[i] = req.getParameters()[i];
			}
			args[req.getParameters().length] = responseResult;
	
			String restApiAfterIntfName = RESTAPI.getServiceIntfAfterInterceptorName(requestPayload.getApiNamed());
			// The interceptor class comes from its own registered interface name, not the
			// service's.
			Class<?> afterInterceptorClazz = REST.getClassFromSerializedName(restApiAfterIntfName, this.getClass().getClassLoader());
			Object target = getAfterInterceptorInstance(afterInterceptorClazz);
		
			REST.invokeAndEncodeResponse(target, method, args, LegacySerializationPolicy.getInstance(), null);
		} catch (Exception ex) {
			System.out.println("Error " + ex);
		}
		finally {
		}
	}
				   
	private final SerializationReader getSerializationReader(){
		return injector.getInstance(Key.get(SerializationReader.class, HttpSerializationReader.class));
	}
	
	/**
	 * Decodes the request, resolves the named service instance and invokes it. Any Exception along
	 * the way becomes a GWT RPC failure payload via RPC.encodeResponseForFailure, so callers get
	 * an encoded string instead of an exception.
	 */
	public String processCall(RestRequestContent payload, REST.InvokeResponseCallback invokeResponseCallback) throws SerializationException {
		try {
			String response;
			try {
				String serviceIntfName = RESTAPI.getServiceIntfName(payload.getApiNamed());
				RestRequest req = REST.decodeRequest(payload, serviceIntfName);
				Class<?> clazz = REST.getClassFromSerializedName(serviceIntfName, this.getClass().getClassLoader());
				Object target = getServiceInstance(clazz, payload.getApiNamed());

				response = REST.invokeAndEncodeResponse(target, req.getMethod(), req
						.getParameters(), LegacySerializationPolicy.getInstance(), invokeResponseCallback);
			} catch (Exception ex) {
				response = RPC.encodeResponseForFailure(null, ex);
			}
			return response;
		} finally {
		}
	}

	/**
	 * Services are bound per API name, so one interface can have several implementations told
	 * apart by Names.named.
	 */
	private Object getServiceInstance(Class<?> clazz, String apiNamed) {
		return injector.getInstance(Key.get(clazz, Names.named(apiNamed)));  
	}
	
	private final Object getBeforeInterceptorInstance(Class<?> clazz)
			 {
		// Interceptors are bound under a name GuiceRestify derives from the interceptor type and
		// class.
		String beforeIntNamed = GuiceRestify.getInterceptorApiNamed(RESTAPI.InterceptorType.BEFORE, clazz);
		return injector.getInstance(Key.get(clazz, Names.named(beforeIntNamed)));  
	}

	private final Object getAfterInterceptorInstance(Class<?> clazz)
			 {
		String beforeIntNamed = GuiceRestify.getInterceptorApiNamed(RESTAPI.InterceptorType.AFTER, clazz);
		return injector.getInstance(Key.get(clazz, Names.named(beforeIntNamed)));  
	}
	
	private final RestApiAuthenticator getRestApiAuthenticator() {
		return injector.getInstance(RestApiAuthenticator.class); 
	}
	
	/**
	 * Only requests carrying x-restapi-authentication are checked. A request without the header
	 * passes, and a header the authenticator rejects raises SecurityException.
	 */
	protected void checkRestCrendential(RestRequestContent payload)
			throws SecurityException {
		String authenticationHeader = payload.getHeader().get("x-restapi-authentication");
		if(authenticationHeader!=null) {
			boolean authenticated = getRestApiAuthenticator().authenticate(authenticationHeader);
			if(!authenticated) {
				throw new SecurityException("Blocked request without REST-API header (XSRF attack?)");
			}
		}
	}
	
	protected void onAfterResponseSerialized(String serializedResponse) {
	}

	protected void onBeforeRequestDeserialized(RestRequestContent serializedRequest) {
	}

	protected RestRequestContent readContent(HttpServletRequest request)
			throws ServletException, IOException {
		return RESTServletUtils.readContentAsRestifyRest(request);
		
	}
	
	protected boolean shouldCompressResponse(HttpServletRequest request,
			HttpServletResponse response, String responsePayload) {
		// Compress if the payload exceeds the uncompressed length limit.
		return RPCServletUtils.exceedsUncompressedContentLengthLimit(
				responsePayload);
	}

	/**
	 * Null until a processCall has completed on this instance.
	 */
	@Override
	public String getResponse() {
		return response;
	}
}
