/*
 * Starts the efilingcore web app from src/main/webapp-efilingcore in an embedded Jetty server and
 * sends payment replies to /workers/payment, either as a query string or as a POST body, checking
 * the HTTP status and the text answer. The server and the base URL are static: they are set once
 * before any test runs and the server is stopped after all of them, so call only works after
 * startWebApp has run. One test checks SimpleActionParam merging directly, without HTTP.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import static org.junit.Assert.assertEquals;

import com.dalnolia.gwt.efilingcore.server.param.ActionParam;
import com.dalnolia.gwt.efilingcore.server.param.SimpleActionParam;
import com.dalnolia.gwt.efilingcore.server.param.SimpleResponse;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The efilingcore web app (its web.xml, GuiceServletConfig) answers at /workers/payment. */
public class PaymentWorkerTest {

	/**
	 * Shared by every test in the class; created in startWebApp and stopped in stopWebApp.
	 */
	private static Server server;
	/**
	 * Root URL of the web app, including the port chosen at start.
	 */
	private static String base;

	@BeforeClass
	public static void startWebApp() throws Exception {
		server = new Server();
		// No port is set, so Jetty picks a free one when the server starts.
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		server.addConnector(connector);
		WebAppContext app = new WebAppContext("src/main/webapp-efilingcore", "/efilingcore");
		// With parent loader priority the web app loads classes from the test class path first, so
		// it runs the same classes the test compiles against.
		app.setParentLoaderPriority(true);
		server.setHandler(app);
		server.start();
		// The actual port is only known after start, so this has to follow server.start().
		base = "http://localhost:" + connector.getLocalPort() + "/efilingcore";
	}

	@AfterClass
	public static void stopWebApp() throws Exception {
		server.stop();
	}

	/**
	 * Sends a GET when body is null. Otherwise it sends a POST, because HttpURLConnection switches
	 * to POST once output is enabled and written. It asserts the status before reading the reply
	 * and returns the reply body decoded as UTF-8.
	 */
	private static String call(String path, String body, int expectedStatus) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		if (body != null) {
			con.setDoOutput(true);
			try (OutputStream out = con.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		assertEquals(expectedStatus, con.getResponseCode());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// For an error status getInputStream throws, so the body has to be read from the error
		// stream instead.
		try (InputStream in = expectedStatus == 200 ? con.getInputStream() : con.getErrorStream()) {
			// Copies one byte at a time until read returns -1 at end of stream.
			for (int b; (b = in.read()) >= 0;) {
				bytes.write(b);
			}
		}
		return bytes.toString("UTF-8");
	}

	@Test
	public void paymentRepliesAreAnswered() throws Exception {
		// Status=1 with RC=0 gives the RCString followed by the TransactionID. The extra fields do
		// not appear in the answer.
		assertEquals("APPROVED 7788", call("/workers/payment?Status=1&RC=0&RCString=APPROVED&TransactionID=7788"
				+ "&ProcessorAuthCode=A1&TransDateStamp=20110301&UserPart1=45D01-1101-CT-00012", null, 200));
		// The same fields sent as a form body are read just like query parameters.
		assertEquals("DECLINED 7789", call("/workers/payment", "Status=1&RC=51&RCString=DECLINED&TransactionID=7789", 200));
		// Status=0 gives DECLINED even though RC and RCString say approved, and a missing
		// TransactionID prints as null.
		assertEquals("DECLINED null", call("/workers/payment", "Status=0&RC=0&RCString=APPROVED", 200));
	}

	@Test
	public void mergedParamsKeepTheQueryString() throws Exception {
		// The merged map adds a key while the keys parsed from the query string stay readable.
		ActionParam<SimpleResponse> param = new SimpleActionParam("RC=0&RCString=APPROVED")
				.mergeParams(Collections.singletonMap("TransactionID", "7788"));
		assertEquals("APPROVED", param.getValue("RCString"));
		assertEquals("7788", param.getValue("TransactionID"));
	}

	@Test
	public void aRequestWithoutAPaymentReplyIsRefused() throws Exception {
		// A request with no parameters at all must get status 400; the error body it returns is
		// not checked.
		call("/workers/payment", null, 400);
	}
}
