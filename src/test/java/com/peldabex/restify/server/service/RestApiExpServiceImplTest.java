/*
 * Captures the explorer JSON that GUICERESTEXPFACTORY prints for DocketTextServiceImpl by swapping
 * System.out, keeps the text after the "JSON:" marker and writes it as dockettextrestapi.json into
 * a temporary folder. It then starts the e-filing local server, sets user.dir, restapiexp.host and
 * both key properties, and takes RestApiExpService from GuiceServletConfig's injector. The listing
 * must contain loadDocketByDocketId with the expected path, verb and first parameter, and
 * executing it must find docket 7001 and report DocketNotFoundException for docket 1. The finally
 * blocks restore System.out, stop the server and reset every property the test changed.
 */
package com.peldabex.restify.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolia.efiling.local.server.DocketTextServiceImpl;
import com.dalnolia.efiling.local.server.EfilingLocalServer;
import com.peldabex.restify.client.rpc.RestApiExpService;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.peldabex.restify.server.codemodel.GUICERESTEXPFACTORY;
import com.peldabex.restify.server.guice.GuiceServletConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The explorer JSON that GUICERESTEXPFACTORY prints for the stand-in's dockettext
 * service is read back by RestApiExpServiceImpl (from the folder the app starts in), and a listed
 * method executes against the e-filing local stand-in, the explorer's host pointed at it by the
 * "restapiexp.host" setting, with the access-key credential of the restify app's keys.
 */
public class RestApiExpServiceImplTest {

	/**
	 * Its host and port name no server that this test starts.
	 */
	private static final String REST_API_URL = "http://beta.court-portal.example:8888/efilinglocal/_api";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsAndExecutesDockettextMethods() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 here match the UTF-8 decoding of the captured bytes below.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			GUICERESTEXPFACTORY.main(new String[] { DocketTextServiceImpl.class.getName() });
		} finally {
			// Restored in finally so a failing generator does not leave the rest of the run
			// writing into the buffer.
			System.setOut(out);
		}
		String json = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// Without the marker indexOf gives -1, so the substring starts at 4 and drops only the
		// first four characters.
		json = json.substring(json.indexOf("JSON:") + "JSON:".length());
		Files.write(new File(tmp.getRoot(), "dockettextrestapi.json").toPath(), json.getBytes(StandardCharsets.UTF_8));

		String userDir = System.getProperty("user.dir");
		Server standIn = EfilingLocalServer.start(0);
		// These four properties are set after the server has started and before the service is
		// created below.
		System.setProperty("user.dir", tmp.getRoot().getPath());
		// Removing the context path leaves only the scheme, host and port of the started server.
		System.setProperty("restapiexp.host", EfilingLocalServer.url(standIn).replace(EfilingLocalServer.CONTEXT_PATH, ""));
		System.setProperty("api.accessKey", "efilinglocal-access");
		System.setProperty("api.secretKey", "c3JbzpVaaT7hy8SvnfE3LQ==");
		try {
			// The anonymous subclass adds service() to reach getInjector(); the call works because
			// the expression has the anonymous type.
			RestApiExpService service = new GuiceServletConfig() {
				RestApiExpService service() {
					return getInjector().getInstance(RestApiExpService.class);
				}
			}.service();

			RestApiExplorer.Method load = null;
			// The last method with that name wins; with none, load stays null and the next
			// assertion throws NullPointerException.
			for (RestApiExplorer.Method method : service.populateRestApiExplorer().getMethod()) {
				if (method.getName().equals("loadDocketByDocketId")) {
					load = method;
				}
			}
			assertEquals("dockettext/getdocketbydocketid", load.getPath());
			assertEquals("GET", load.getHttpMethod());
			assertEquals("docketId", load.getParameter()[0].getName());

			String url = REST_API_URL + "/" + load.getPath();
			RestApiResponse found = service.ExecuteRestApi(url, "GET", Collections.singletonMap("docketId", "7001"));
			assertEquals(200, found.getResponseCode());
			assertTrue(found.getResponse(), found.getResponse().contains("Complaint on note and mortgage filed."));

			RestApiResponse unknown = service.ExecuteRestApi(url, "GET", Collections.singletonMap("docketId", "1"));
			assertTrue(unknown.getResponse(), unknown.getResponse().contains("DocketNotFoundException"));
		} finally {
			// Stopped before the properties are reset, so the server is down even when an
			// assertion above failed.
			standIn.stop();
			System.setProperty("user.dir", userDir);
			System.clearProperty("restapiexp.host");
			System.clearProperty("api.accessKey");
			System.clearProperty("api.secretKey");
		}
	}
}
