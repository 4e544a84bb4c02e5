/*
 * doGet and doPost both feed answer: the query string, or the body lines joined, becomes a
 * PaymentResponse, with a missing query string read as empty. A RuntimeException while parsing
 * gives a 400 with the exception text. Otherwise the plain-text reply is APPROVED or DECLINED, a
 * space, then the transaction id. The servlet is a singleton and keeps no per-request fields.
 */
package com.dalnolia.gwt.efilingcore.server;

import com.dalnolia.gwt.efilingcore.server.param.PaymentResponse;
import com.google.inject.Singleton;
import java.io.BufferedReader;
import java.io.IOException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The payment worker (/workers/payment): reads the payment gateway's reply, given as the query
 * string or as a form-encoded body, and answers whether the payment was approved.
 */
@Singleton
public class UserServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		answer(req.getQueryString(), resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		StringBuilder body = new StringBuilder();
		BufferedReader reader = req.getReader();
		// readLine drops line ends, so body lines are joined with no separator.
		for (String line; (line = reader.readLine()) != null;) {
			body.append(line);
		}
		answer(body.toString(), resp);
	}

	private void answer(String content, HttpServletResponse resp) throws IOException {
		PaymentResponse payment;
		try {
			payment = new PaymentResponse(content == null ? "" : content);
		} catch (RuntimeException e) {
			resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Not a payment reply: " + e);
			return;
		}
		resp.setContentType("text/plain");
		resp.getWriter().print((payment.isApproved() ? "APPROVED " : "DECLINED ") + payment.getTransactionId());
	}
}
