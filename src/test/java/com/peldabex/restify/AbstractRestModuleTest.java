/*
 * Base Guice module for REST tests. configure binds the HTTP serialization writer and reader, lets
 * the subclass register its resources, then binds the authenticator and logger. The serveRest
 * methods bind a REST implementation under a name from GuiceRestify, record its request info in
 * RESTAPI, and bind RestServiceTest under that name to a test servlet class. The interceptor
 * variants also bind before or after interceptor classes under interceptor names and register them
 * with RESTAPI under the API name. Guice rejects a key bound twice, so each name may be served
 * only once.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.RESTAPI;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restify.server.guice.credential.AccessKeyRestApiAuthenticator;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiAuthenticator;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.RestApiLoggerImpl;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

import java.util.logging.Logger;

public abstract class AbstractRestModuleTest extends AbstractModule {

	private static final Logger log = Logger.getLogger(AbstractRestModuleTest.class.getName());

	@Override
	protected void configure() {
		// Guice collects every binding before it builds the injector, so resources registered next
		// can depend on serialization, authenticator or logger bindings whatever their order here.
		registerSerialization();

		registerResource();
		registerRestApiAuthenticator();
		registerLogger();

	}

	/**
	 * Subclasses override this and the other register methods to swap an implementation; the
	 * override replaces this binding rather than adding to it.
	 */
	protected void registerRestApiAuthenticator() {
		bind(RestApiAuthenticator.class).to(AccessKeyRestApiAuthenticator.class);

	}

	protected void registerSerialization() {
		// register serialization that writes its output for http requests
		bind(SerializationWriter.class). //
				annotatedWith(HttpSerializationWriter.class). //
				to(HttpRequestSerializationWriter.class);

		// Uses the same qualifier pattern as the writer, so injection points marked
		// @HttpSerializationReader receive the stream reader.
		bind(com.peldabex.restifycore.SerializationReader.class). //
				annotatedWith(HttpSerializationReader.class). //
				to(HttpSerializationStreamReader.class);

	}

	protected void registerLogger() {
		bind(RestApiLogger.class).to(RestApiLoggerImpl.class);
	}

	protected final void serveRest(Class servletClassTestImpl, Class restImplClazz) {
		String apiNamed = GuiceRestify.getApiNamed(restImplClazz);
		bindRestImplClass(apiNamed, restImplClazz);

		log.info("The REST API  running at http://[localhost] " + apiNamed);
		String servletPath = apiNamed + "/*";

		bind(RestServiceTest.class).annotatedWith(Names.named(apiNamed)).to(servletClassTestImpl);
	}

	/**
	 * Handles one interceptor per call. BEFORE takes beforeInteceptorClazz and any other type
	 * takes afterInteceptorClazz, so callers pass null for the unused one. RestServiceTest is then
	 * bound to the servlet once more, this time under the interceptor name.
	 */
	private final void _serveRestWithInterceptorBeforeAndAfter(RESTAPI.InterceptorType interceptorType, Class servletClassTestImpl,
			Class<?> restImplClazz, Class<?> beforeInteceptorClazz, Class<?> afterInteceptorClazz) {

		String interceptorApiNamed;

		// BEFORE reads the interface and request info from the service implementation, while the
		// AFTER path reads them from the interceptor class.
		if (interceptorType == RESTAPI.InterceptorType.BEFORE) {
			interceptorApiNamed = bindRestIterceptorClass(interceptorType, restImplClazz, beforeInteceptorClazz);
			log.info("____ The REST Interceptor BEFORE API  running at http://[localhost] " + interceptorApiNamed);
		} else {
			interceptorApiNamed = bindRestAfterIterceptorClass(interceptorType, restImplClazz, afterInteceptorClazz);
			log.info("The REST Interceptor AFTER API  running at http://[localhost] ____ " + interceptorApiNamed);
		}

		log.info("The REST Interceptor API  running at http://[localhost] " + interceptorApiNamed);
		String servletPath = interceptorApiNamed + "/*";

		bind(RestServiceTest.class).annotatedWith(Names.named(interceptorApiNamed)).to(servletClassTestImpl);
	}

	/**
	 * Calls serveRest first so the plain API binding exists; calling serveRest separately for the
	 * same class as well would bind it twice.
	 */
	protected final void serveRestWithInterceptorBefore(Class servletClass, Class<?> restImplClazz, Class<?> beforeInteceptorClazz) {
		serveRest(servletClass, restImplClazz);
		_serveRestWithInterceptorBeforeAndAfter(RESTAPI.InterceptorType.BEFORE, servletClass, restImplClazz, beforeInteceptorClazz, null);
	}

	protected final void serveRestWithInterceptorAfter(Class servletClass, Class<?> restImplClazz, Class<?> afterInteceptorClazz) {
		serveRest(servletClass, restImplClazz);
		_serveRestWithInterceptorBeforeAndAfter(RESTAPI.InterceptorType.AFTER, servletClass, restImplClazz, null, afterInteceptorClazz);
	}

	/**
	 * Binds the plain API once and then both interceptors, each under the name
	 * getInterceptorApiNamed gives for its type.
	 */
	protected final void serveRestWithInterceptorBeforeAndAfter(Class servletClass, Class<?> restImplClazz, Class<?> beforeInteceptorClazz,
			Class<?> afterInteceptorClazz) {
		serveRest(servletClass, restImplClazz);

		_serveRestWithInterceptorBeforeAndAfter(RESTAPI.InterceptorType.BEFORE, servletClass, restImplClazz, beforeInteceptorClazz, null);
		_serveRestWithInterceptorBeforeAndAfter(RESTAPI.InterceptorType.AFTER, servletClass, restImplClazz, null, afterInteceptorClazz);

	}

	/**
	 * Keyed on the REST API class GuiceRestify finds for the processor and qualified by the
	 * processor's URI from getUri.
	 */
	final protected void bindProcessor(Class processorClazz) {
		Class baseProcessorClazz = GuiceRestify.getRESTAPIClassFromThis(processorClazz);

		bind(baseProcessorClazz). //
				annotatedWith(Names.named(GuiceRestify.getUri(processorClazz))). //
				to(processorClazz);

	}

	protected final void bindRestImplClass(String apiNamed, Class restImplClazz) {
		Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(restImplClazz);

		String serviceIntfName = interfaceClass.getName();

		System.out.println("######### BIND  " + interfaceClass.getName() + "  of APINamed: " + ": " + apiNamed + " to " + restImplClazz);
		bind(interfaceClass).
				annotatedWith(Names.named(apiNamed)).to(restImplClazz);

		RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(restImplClazz);

		RESTAPI.register(apiNamed, serviceIntfName, reqInfo);
	}

	/**
	 * The interface and request info come from the service implementation, so the before
	 * interceptor is bound as another implementation of the service's interface under its own
	 * name.
	 */
	protected final String bindRestIterceptorClass(RESTAPI.InterceptorType interceptorType, Class<?> restImplClazz,
			Class<?> interceptorClazz) {
		String apiNamed = GuiceRestify.getApiNamed(restImplClazz);
		Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(restImplClazz);

		String serviceIntfName = interfaceClass.getName();

		String inteceptorAnnoNamed = GuiceRestify.getInterceptorApiNamed(interceptorType, restImplClazz);

		System.out.println("######### BIND  Interceptor " + interfaceClass.getName() + "  to " + "Interceptor API Named: " + ": " + inteceptorAnnoNamed);
		bind(interfaceClass).
				annotatedWith(Names.named(inteceptorAnnoNamed)).to(interceptorClazz);

		RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(restImplClazz);

		// registered under the api name, not the interceptor name
		RESTAPI.registerInterceptor(interceptorType, apiNamed, serviceIntfName, reqInfo);

		return inteceptorAnnoNamed;
	}

	protected final String bindRestAfterIterceptorClass(RESTAPI.InterceptorType interceptorType, Class<?> restImplClazz,
			Class<?> interceptorClazz) {
		String apiNamed = GuiceRestify.getApiNamed(restImplClazz);

		// Unlike the before variant, the interface and request info are taken from the interceptor
		// class itself, while the API name still comes from the service implementation.
		Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(interceptorClazz);
		String serviceIntfName = interfaceClass.getName();
		String inteceptorAnnoNamed = GuiceRestify.getInterceptorApiNamed(interceptorType, restImplClazz);

		System.out.println("######### BIND  After Interceptor " + interfaceClass.getName() + "  to " + "Interceptor API Named: " + ": " + inteceptorAnnoNamed);

		bind(interfaceClass).
				annotatedWith(Names.named(inteceptorAnnoNamed)).to(interceptorClazz);

		RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(interceptorClazz);

		RESTAPI.registerInterceptor(interceptorType, apiNamed, serviceIntfName, reqInfo);

		return inteceptorAnnoNamed;
	}

	/**
	 * Hook that configure calls after the serialization bindings; put serveRest calls here.
	 */
	protected abstract void registerResource();

}
