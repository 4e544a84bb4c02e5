package com.peldabex.restify.server;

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

/**
 * Guice singleton servlet: services, interceptors, the reader and the authenticator are fetched
 * from the injector on each request, not cached in fields.
 */
@Singleton
public class RestServiceServlet extends AbstractRestServiceServlet {

	private static final long serialVersionUID = 1L;
	
	@Inject
	private Injector injector;
	

	@Override
	protected void processPost(HttpServletRequest request, HttpServletResponse response) throws Throwable {
		
		RestRequestContent requestPayload = readContent(request);
		
		checkRestCrendential(requestPayload);
		
		onBeforeRequestDeserialized(requestPayload);
		
		interceptBeforeCall(requestPayload);
		
		// The after-interceptor receives the service's result through this callback, so it runs
		// inside the invocation rather than after encoding.
		String responsePayload = processCall(requestPayload, new REST.InvokeResponseCallback() {
			@Override
			public void onInvokeReponse(Object result) {
				interceptAfterCall(requestPayload, result);
			}
		});

		onAfterResponseSerialized(responsePayload);

		writeResponse(request, response, responsePayload);
	}

	/**
	 * Decodes the payload again and calls the same method on the instance bound under the
	 * before-interceptor name. Its return value is discarded, and exceptions are only logged, so
	 * the service call still proceeds.
	 */
	protected void interceptBeforeCall(RestRequestContent payload) {

		try {

			final RestRequest rpcRequest;
			
			String apiNamed = payload.getApiNamed();
			
			if (RESTAPI.isBeforeInterceptorRegistered(apiNamed)) {
				
				String restApiIntfName = RESTAPI.getServiceIntfName(payload.getApiNamed());
				
				rpcRequest = REST.decodeRequest(payload, restApiIntfName, getSerializationReader());

				Class<?> clazz = REST.getClassFromSerializedName(restApiIntfName,
						this.getClass().getClassLoader());
				
				Object target = getBeforeInterceptorInstance(clazz);
				
				REST.invokeAndEncodeResponse(target, rpcRequest.getMethod(),
						rpcRequest.getParameters(), LegacySerializationPolicy
								.getInstance(),
						null);
			}
			

		} catch (Exception ex) {
			log("IncompatibleRemoteServiceException in the processCall(String) method.", ex);
		}
	}
	
	/**
	 * Exceptions here are logged and swallowed, so a failing after-interceptor never changes the
	 * response already being encoded.
	 */
	protected void interceptAfterCall(RestRequestContent requestPayload, Object responseResult) {

		try {

			final RestRequest rpcRequest;
			
			String apiNamed = requestPayload.getApiNamed();
			
			if (RESTAPI.isAfterInterceptorRegistered(apiNamed)) {
				
				String restApiIntfName = RESTAPI.getServiceIntfName(requestPayload.getApiNamed());
				
				rpcRequest = REST.decodeRequest(requestPayload, restApiIntfName, getSerializationReader());
				
				String serviceMethodPath = requestPayload.getMethodPath();
		        // Resolved by API name and method path, not by the decoded service method, because
		        // the interceptor method takes one extra parameter.
		        Method method = RESTAPI.getAfterInterceptorMethod(apiNamed, serviceMethodPath);
		        
		        // Registering parameter + responseResult
				
				Object[] args = new Object[rpcRequest.getParameters().length + 1];
				for (int i = 0; i < rpcRequest.getParameters().length; ++i) {

					Object arg = rpcRequest.getParameters()[i];

					args[i] = arg;
				}
				args[rpcRequest.getParameters().length] = responseResult;
				
				String restApiAfterIntfName = RESTAPI.getServiceIntfAfterInterceptorName(requestPayload.getApiNamed());

				Class<?> afterInterceptorClazz = REST.getClassFromSerializedName( restApiAfterIntfName, this.getClass().getClassLoader() );
				Object target = getAfterInterceptorInstance( afterInterceptorClazz );
				
				REST.invokeAndEncodeResponse(target, method, args, LegacySerializationPolicy.getInstance(), null);
			}
			

		} catch (Exception ex) {
			log("IncompatibleRemoteServiceException in the processCall(String) method.", ex);
		}
	}

	/**
	 * 
	 * @return a string which encodes either the method's return, or the
	 *         exception if there was a problem in dispatching the method
	 */
	public String processCall(RestRequestContent payload, REST.InvokeResponseCallback invokeResponseCallback) throws SerializationException {

		String serializedResponse;

		try {

			String serviceIntfName = RESTAPI.getServiceIntfName(payload.getApiNamed());
			
			final RestRequest rpcRequest = REST.decodeRequest(payload,
					serviceIntfName,getSerializationReader());

			    Class<?> clazz = REST.getClassFromSerializedName(
			        serviceIntfName, this.getClass().getClassLoader());
			    
				Object target = getServiceInstance( clazz, payload.getApiNamed() );

			return REST.invokeAndEncodeResponse(target, rpcRequest.getMethod(),
					rpcRequest.getParameters(), LegacySerializationPolicy
							.getInstance(), invokeResponseCallback);

		} catch (Exception ex) {
			// Any failure is returned to the client as an encoded exception rather than a servlet
			// error. A SerializationException from encoding the failure itself propagates.
			log("IncompatibleRemoteServiceException in the processCall(String) method.", ex);
			serializedResponse = RPC.encodeResponseForFailure(null, ex);
		}

		return serializedResponse;
	}

	private final Object getServiceInstance(Class<?> clazz, String apiNamed) {
		// Services are keyed by interface plus API name, so several APIs can bind the same
		// interface.
		return injector.getInstance(Key.get(clazz, Names.named(apiNamed)));
	}
	
	private final Object getBeforeInterceptorInstance(Class<?> clazz) {
		String beforeIntNamed = GuiceRestify.getInterceptorApiNamed(RESTAPI.InterceptorType.BEFORE, clazz);
		return injector.getInstance(Key.get(clazz, Names.named(beforeIntNamed)));
	}
	
	private final Object getAfterInterceptorInstance(Class<?> clazz) {
		String beforeIntNamed = GuiceRestify.getInterceptorApiNamed(RESTAPI.InterceptorType.AFTER, clazz);
		return injector.getInstance(Key.get(clazz, Names.named(beforeIntNamed)));
	}

	/**
	 * Checks that a permutation strong name is transmitted on the
	 * thread-local {@link HttpServletRequest} for this request. Subclasses
	 * can override this method to implement an alternate security strategy.
	 * 
	 * @throws SecurityException
	 *             if the permutation strong name was missing.
	 */
	protected void checkPermutationStrongName() throws SecurityException {
		if (getPermutationStrongName() == null) {
			throw new SecurityException("Blocked request without GWT permutation header" + " (XSRF attack?)");
		}
	}

	/**
	 * Only APIs marked as secured need the header. Others pass whether or not it is present.
	 */
	protected void checkRestCrendential(RestRequestContent payload) throws SecurityException  {
		
		boolean isRestApiSecuredBy = RESTAPI.isRestApiSecuredBy(payload.getApiNamed());
		// Looked up by this exact lowercase key in the payload's header map.
		String authenticationHeader = (String) payload.getHeader().get("x-restapi-authentication");
		
		if (isRestApiSecuredBy) {
			
			// A missing header is rejected before the authenticator is consulted.
			if (authenticationHeader == null) {
				throw new SecurityException("Attemp to access secured REST-API. "
						+ "Blocked request without REST-API header (XSRF attack?)");
			}
			
			boolean authenticated = getRestApiAuthenticator().authenticate(authenticationHeader);

			if (!authenticated) {
				throw new SecurityException("Blocked request without REST-API header (XSRF attack?)");
			}
			
		}
	}

	private final SerializationReader getSerializationReader() {
		// Requires a SerializationReader bound with the HttpSerializationReader annotation.
		return injector.getInstance(Key.get(SerializationReader.class, HttpSerializationReader.class));
	}
	
	private final RestApiAuthenticator getRestApiAuthenticator() {
		return injector.getInstance(RestApiAuthenticator.class);
	}

	/**
	 * Gets the strong name of the GWT permutation that the client is using. This
	 * value is transmitted to the server in the request headers.
	 * 
	 * @return the strong name to use for the current request, or
	 *         <code>null</code> if no strong name is transmitted
	 */
	protected final String getPermutationStrongName() {
		// Reads the thread-local request, so this is only meaningful while a request is being
		// handled.
		return getThreadLocalRequest().getHeader("X-GWT-Permutation");
	}
	
	protected void onAfterResponseSerialized(String serializedResponse) {
			
	}
	
	protected void onBeforeRequestDeserialized(RestRequestContent payload) {

		String serviceIntfName = 
			RESTAPI.getServiceIntfName(payload.getApiNamed());
	}

    protected boolean shouldCompressResponse(HttpServletRequest request,
            HttpServletResponse response, String responsePayload) {
          /*
           * Compress only if it makes sense to compress (since extremely small
           * messages do not gain anything from compression).
           */
          return RPCServletUtils.exceedsUncompressedContentLengthLimit(responsePayload);
        }

	/**
	 * Reads the contents of the received {@link HttpServletRequest}.
	 * 
	 * @param request
	 *            object that the servlet container passed to the doPost method
	 * @return the restful request content specific for the operation
	 * @throws ServletException
	 *             if the request is invalid
	 * @throws IOException
	 */
	protected RestRequestContent readContent(HttpServletRequest request) throws ServletException, IOException {
		return RESTServletUtils.readContentAsRestifyRest(request);
	}

	// Gzip only when the browser accepts it and the payload is worth compressing.
	private void writeResponse(HttpServletRequest request, HttpServletResponse response, String responsePayload)
			throws IOException {
		boolean gzipEncode = RPCServletUtils.acceptsGzipEncoding(request)
				&& shouldCompressResponse(request, response, responsePayload);
		RPCServletUtils.writeResponse(getServletContext(), response, responsePayload, gzipEncode);
	}
         
}
