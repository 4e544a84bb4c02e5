/*
 * GET is forwarded to doPost, so both verbs take one path. The request is stored in a per-thread
 * slot, the subclass's processPost is called, and the slot is cleared afterward. Subclasses read
 * the current request through getThreadLocalRequest while processPost runs.
 */
package com.peldabex.restify.server;

import com.google.gwt.user.server.rpc.RPCServletUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the REST servlets: GET and POST both go to processPost, with the request kept
 * thread-locally; any failure answers 500.
 */
public abstract class AbstractRestServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * The field is transient because ThreadLocal is not serializable. One servlet instance serves
	 * every thread, and each thread sees only its own request.
	 */
	private final transient ThreadLocal<HttpServletRequest> perThreadRequest = new ThreadLocal<HttpServletRequest>();

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			perThreadRequest.set(request);
			processPost(request, response);
		} catch (Throwable e) {
			// Catching Throwable turns even Errors from processPost into GWT's generic failure
			// response instead of letting them reach the container.
			RPCServletUtils.writeResponseForUnexpectedFailure(getServletContext(), response, e);
		} finally {
			// The slot is cleared in finally so that a pooled thread does not keep a stale request
			// for its next call.
			perThreadRequest.remove();
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected abstract void processPost(HttpServletRequest request, HttpServletResponse response) throws Throwable;

	protected final HttpServletRequest getThreadLocalRequest() {
		return perThreadRequest.get();
	}
}
