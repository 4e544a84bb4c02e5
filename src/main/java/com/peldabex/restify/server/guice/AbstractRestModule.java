/*
 * Base Guice servlet module that binds serialization, REST implementation classes, interceptors,
 * an authenticator and a logger, and maps URL patterns to servlets. configureServlets fixes the
 * order of these steps, and subclasses add their endpoints by overriding registerResource and
 * calling the serve helpers from it. Each helper binds a REST API interface under a Names.named
 * key derived by GuiceRestify, records request info in the static RESTAPI registry, and then maps
 * the same name to a servlet. Because every bind and serve call must happen while Guice runs this
 * module, the helpers are only usable from within registerResource.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.RESTAPI;
import com.peldabex.restify.server.RESTAPI.InterceptorType;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restify.server.guice.credential.AccessKeyRestApiAuthenticator;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiAuthenticator;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.RestApiLoggerImpl;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.google.inject.name.Names;
import com.google.inject.servlet.ServletModule;

import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;

public abstract class AbstractRestModule extends ServletModule {

    private static final Logger log = Logger.getLogger(AbstractRestModule.class.getName());

    /**
     * Final so subclasses cannot change the order; serialization bindings exist before any
     * resource is served, and registerResource runs before the authenticator and logger are bound.
     */
    @Override
    protected final void configureServlets() {
        registerSerialization();
        this.registerResource();
        this.registerRestApiAuthenticator();
        this.registerLogger();
    }

    /**
     * Default authenticator; a subclass overrides this to bind its own, since binding
     * RestApiAuthenticator a second time elsewhere would give Guice a duplicate binding.
     */
    protected void registerRestApiAuthenticator() {
        bind(RestApiAuthenticator.class).to(AccessKeyRestApiAuthenticator.class);
    }

    protected void registerLogger() {
        bind(RestApiLogger.class).to(RestApiLoggerImpl.class);
    }

    /**
     * The qualifier annotations keep these bindings apart from any unqualified SerializationWriter
     * or SerializationReader binding.
     */
    protected void registerSerialization() {
        bind(SerializationWriter.class).
                annotatedWith(HttpSerializationWriter.class).to(HttpRequestSerializationWriter.class);

        bind(SerializationReader.class).
                annotatedWith(HttpSerializationReader.class).to(HttpSerializationStreamReader.class);

    }

    /**
     * Empty hook where subclasses call serveRest, serveAndBind or the interceptor variants.
     */
    protected void registerResource() {

    }

    /**
     * Every class in clazzes is bound but gets no route; only the URI of servletProcessorClazz is
     * mapped to servletClass.
     */
    protected final void serveAndBind(Class<? extends HttpServlet> servletClass, Class servletProcessorClazz, Class... clazzes) {
        for (Class clazz : clazzes) {
            this.bindProcessor(clazz);
        }
        this.bindProcessor(servletProcessorClazz);
        serve(GuiceRestify.getUri(servletProcessorClazz)).
                with(servletClass);
    }

    protected final void serveRest(Class<? extends HttpServlet> servletClass, Class restImplClazz) {
        String apiNamed = GuiceRestify.getApiNamed(restImplClazz);
        this.bindRestImplClass(apiNamed, restImplClazz);

        log.info("The REST API  running at http://[localhost]" + " " + apiNamed);
        String servletPath = apiNamed + "/*";
        this._serve(apiNamed, servletPath, servletClass);
    }

    /**
     * serve with two patterns maps the exact name and every subpath under it to the same servlet
     * class.
     */
    private void _serve(String apiNamed, String servletPath, Class<? extends HttpServlet> servletClass) {
        serve(apiNamed, servletPath).with(servletClass);
    }

    /**
     * Only one of the two interceptor classes is read, chosen by interceptorType; callers pass
     * null for the unused one.
     */
    private final void _serveRestWithInterceptorBeforeAndAfter(InterceptorType interceptorType,
                                                               Class<? extends HttpServlet> servletClass,
                                                               Class<?> restImplClazz, Class<?> beforeInteceptorClazz, Class<?> afterInteceptorClazz) {

        String interceptorApiNamed;
        // BEFORE takes the interface and request info from the implementation class, while AFTER
        // takes both from the interceptor class itself.
        if (interceptorType == InterceptorType.BEFORE) {
            interceptorApiNamed = this.bindRestIterceptorClass(interceptorType, restImplClazz, beforeInteceptorClazz);
        } else {
            interceptorApiNamed = this.bindRestAfterIterceptorClass(interceptorType, restImplClazz, afterInteceptorClazz);
        }

        // The interceptor gets its own route under its own name, separate from the route serveRest
        // maps for the implementation.
        log.info("The REST Interceptor API  running at http://[localhost]" + " " + interceptorApiNamed);
        String servletPath = interceptorApiNamed + "/*";
        this._serve(interceptorApiNamed, servletPath, servletClass);
    }

    /**
     * serveRest runs first, so the implementation is already bound; calling serveRest separately
     * for the same class as well would bind the same key twice and Guice would reject it.
     */
    protected final void serveRestWithInterceptorBefore(Class<? extends HttpServlet> servletClass, Class<?> restImplClazz, Class<?> beforeInteceptorClazz) {
        serveRest(servletClass, restImplClazz);

        this._serveRestWithInterceptorBeforeAndAfter(InterceptorType.BEFORE,
                servletClass,
                restImplClazz,
                beforeInteceptorClazz,
                null);
    }

    protected final void serveRestWithInterceptorAfter(Class<? extends HttpServlet> servletClass, Class<?> restImplClazz, Class<?> afterInteceptorClazz) {
        serveRest(servletClass, restImplClazz);
        this._serveRestWithInterceptorBeforeAndAfter(InterceptorType.AFTER,
                servletClass, restImplClazz, null, afterInteceptorClazz);
    }

    /**
     * Runs the BEFORE and AFTER steps one after the other, each binding its interceptor under the
     * name getInterceptorApiNamed gives for that type.
     */
    protected final void serveRestWithInterceptorBeforeAndAfter(Class<? extends HttpServlet> servletClass,
                                                                Class<?> restImplClazz, Class<?> beforeInteceptorClazz, Class<?> afterInteceptorClazz) {
        serveRest(servletClass, restImplClazz);
        this._serveRestWithInterceptorBeforeAndAfter(InterceptorType.BEFORE,
                servletClass,
                restImplClazz,
                beforeInteceptorClazz,
                null);

        this._serveRestWithInterceptorBeforeAndAfter(InterceptorType.AFTER,
                servletClass, restImplClazz, null, afterInteceptorClazz);
    }

    /**
     * The key pairs the REST API interface found from processorClazz with its URI, so several
     * processors can share one interface under different names.
     */
    protected final void bindProcessor(Class processorClazz) {
        Class baseProcessorClazz = GuiceRestify.getRESTAPIClassFromThis(processorClazz);
        bind(baseProcessorClazz).
                annotatedWith(Names.named(GuiceRestify.getUri(processorClazz))).
                to(processorClazz);
    }

    /**
     * The name qualifier lets many implementations of one interface coexist; RESTAPI.register then
     * files the request info under the same name and the interface's class name.
     */
    protected final void bindRestImplClass(String apiNamed, Class restImplClazz) {
        Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(restImplClazz);
        String serviceIntfName = interfaceClass.getName();
        System.out.println("######### BIND  " + interfaceClass.getName() + "  to API Named: : " + apiNamed);
        bind(interfaceClass).
                annotatedWith(Names.named(apiNamed)).
                to(restImplClazz);

        RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(restImplClazz);
        RESTAPI.register(apiNamed, serviceIntfName, reqInfo);
    }

    /**
     * Binds the interceptor to the implementation's interface under an interceptor-specific name,
     * so it does not clash with the implementation bound by bindRestImplClass; RESTAPI stores it
     * under the API name of the implementation.
     */
    protected final String bindRestIterceptorClass(InterceptorType interceptorType, Class<?> restImplClazz, Class<?> interceptorClazz) {
        String apiNamed = GuiceRestify.getApiNamed(restImplClazz);
        Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(restImplClazz);
        String serviceIntfName = interfaceClass.getName();

        String inteceptorAnnoNamed = GuiceRestify.getInterceptorApiNamed(interceptorType, restImplClazz);

        System.out.println("######### BIND  Interceptor " + interfaceClass.getName() + "  to Interceptor API Named: : " + inteceptorAnnoNamed);
        bind(interfaceClass).
                annotatedWith(Names.named(inteceptorAnnoNamed)).
                to(interceptorClazz);

        RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(restImplClazz);
        RESTAPI.registerInterceptor(interceptorType, apiNamed, serviceIntfName, reqInfo);
        return inteceptorAnnoNamed;
    }

    /**
     * Unlike the BEFORE variant, the interface and request info come from interceptorClazz, so the
     * AFTER interceptor must itself carry a REST API interface GuiceRestify can find; only
     * apiNamed still comes from restImplClazz.
     */
    protected final String bindRestAfterIterceptorClass(InterceptorType interceptorType, Class<?> restImplClazz, Class<?> interceptorClazz) {

        String apiNamed = GuiceRestify.getApiNamed(restImplClazz);
        Class interfaceClass = GuiceRestify.getRESTAPIClassFromThis(interceptorClazz);
        String serviceIntfName = interfaceClass.getName();

        String inteceptorAnnoNamed = GuiceRestify.getInterceptorApiNamed(interceptorType, restImplClazz);

        System.out.println("######### BIND  AFTER Interceptor " + interfaceClass.getName() + "  to Interceptor API Named: : " + inteceptorAnnoNamed);
        bind(interfaceClass).
                annotatedWith(Names.named(inteceptorAnnoNamed)).
                to(interceptorClazz);

        RestRequestInfo reqInfo = GuiceRestify.getRestRequestInfo(interceptorClazz);
        RESTAPI.registerInterceptor(interceptorType, apiNamed, serviceIntfName, reqInfo);
        return inteceptorAnnoNamed;
    }
}
