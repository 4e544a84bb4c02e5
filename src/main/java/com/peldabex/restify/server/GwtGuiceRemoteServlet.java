/*
 * Overrides GWT-RPC dispatch. The payload is decoded without a fixed service interface. The object
 * that serves the call is looked up in the Guice injector by the interface that declares the
 * called method, and then it is invoked and its result encoded. Because the servlet is a
 * singleton, one instance and its injector handle every call.
 */
package com.peldabex.restify.server;

import com.google.gwt.user.client.rpc.IncompatibleRemoteServiceException;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.RPC;
import com.google.gwt.user.server.rpc.RPCRequest;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

/**
 * GWT-RPC servlet whose services come from Guice: the call goes to the instance bound to the
 * called method's service interface.
 */
@Singleton
public class GwtGuiceRemoteServlet extends RemoteServiceServlet {

	private static final long serialVersionUID = 1L;

	@Inject
	private Injector injector;

	@Override
	public String processCall(String payload) throws SerializationException {
		try {
			// Passing null as the interface lets a request name any service; this servlet supplies
			// the serialization policy.
			RPCRequest rpcRequest = RPC.decodeRequest(payload, null, this);
			onAfterRequestDeserialized(rpcRequest);
			// Each service interface must be something Guice can build, otherwise getInstance
			// throws and the call fails.
			Object service = injector.getInstance(rpcRequest.getMethod().getDeclaringClass());
			return RPC.invokeAndEncodeResponse(service, rpcRequest.getMethod(), rpcRequest.getParameters(),
					rpcRequest.getSerializationPolicy(), rpcRequest.getFlags());
		} catch (IncompatibleRemoteServiceException ex) {
			// A call that does not match a known service or method is logged and answered with an
			// encoded failure instead of being thrown.
			log("An IncompatibleRemoteServiceException was thrown while processing this call.", ex);
			return RPC.encodeResponseForFailure(null, ex);
		}
	}
}
