/*
 * Starts the restify web app from src/main/webapp in Jetty on a free loopback port, after setting
 * the api.accessKey and api.secretKey system properties that it reads at startup. Before each test
 * a client injector is built that binds HttpExecute to HttpExecuteImpl, and it is injected into
 * generated REST API clients aimed at the server. The tests cover round trips, exception mapping,
 * credential checks, interceptor output captured from System.out, a webhook post and raw GWT-RPC
 * requests. The server and the properties are static and shared by all tests, so values registered
 * by one test stay visible to the others.
 */
package com.peldabex.restify;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.Greeting2Service;
import com.peldabex.restify.client.rest.RestApiInterceptor;
import com.peldabex.restify.server.Greeting2ServiceImpl;
import com.peldabex.restify.server.RESTAPI;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restify.server.restapi.gen.BaseTestRestApi;
import com.peldabex.restify.server.restapi.gen.GreetRestApi;
import com.peldabex.restify.server.restapi.gen.GreetSecuredRestApi;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.SerializationException;
import com.google.gson.Gson;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.name.Names;
import com.google.inject.util.Modules;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * REST calls, credentials, interceptors, webhook and GWT-RPC against the restify web app as it
 * starts (src/main/webapp: GuiceFilter and GuiceServletConfig, keys from the api.* system
 * properties) in Jetty on a free loopback port,
 * called over HTTP by the generated clients with HttpExecuteImpl.
 */
public class RestifyWebAppTest extends BaseTestRestApi {

	/**
	 * Started once in startWebApp and stopped in stopWebApp.
	 */
	private static Server server;
	/**
	 * Base URL of the running server, including the port it was given.
	 */
	private static String host;
	/**
	 * A fresh client injector for each test, built in setup.
	 */
	private Injector client;

	@BeforeClass
	public static void startWebApp() throws Exception {
		// The keys come from the base test class, so the client and the server share the same
		// credentials.
		System.setProperty("api.accessKey", TEST_ACCESS_KEY);
		System.setProperty("api.secretKey", TEST_SECRET_KEY);
		// Port 0 on the loopback address: the port is free and not reachable from outside the
		// machine.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
		webApp.setParentLoaderPriority(true);
		server.setHandler(webApp);
		server.start();
		// A server built from an address has one ServerConnector, and its real port is only known
		// after start.
		host = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stopWebApp() throws Exception {
		server.stop();
		// Cleared after stop so later tests in the JVM don't inherit the keys.
		System.clearProperty("api.accessKey");
		System.clearProperty("api.secretKey");
	}

	@Override
	@Before
	public void setup() {
		super.setup();
		client = clientInjector(Modules.combine(BASE_MODULES));
	}

	/**
	 * Adds the HttpExecuteImpl binding so injected clients make real HTTP calls to the server.
	 */
	private static Injector clientInjector(Module modules) {
		return Guice.createInjector(modules, new AbstractModule() {
			@Override
			protected void configure() {
				bind(HttpExecute.class).to(HttpExecuteImpl.class);
			}
		});
	}

	private <T> T client(Injector injector, T restApi) {
		// injectMembers fills the client's injected fields, such as the HttpExecute and the keys,
		// without Guice creating the client itself.
		injector.injectMembers(restApi);
		return restApi;
	}

	/**
	 * The server runs in the same JVM, so its console output lands in the captured buffer too.
	 * System.out is restored in finally even if the call throws.
	 */
	private static String captureOut(Runnable call) {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			call.run();
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	@Test
	public void restCallRoundTrip() {
		GreetRestApi greet = client(client, new GreetRestApi(host));
		Assert.assertTrue(greet.greetServer("World").contains("Hello, World!"));
		// nanoTime makes the name unique, since the server keeps registered names across tests.
		String name = "Ada " + System.nanoTime();
		Assert.assertEquals(name, greet.register(name));
		Assert.assertTrue(greet.listNames().contains(name));
		// The registered name is found by its index in the list; for a name starting with "Ada",
		// the arguments 1 and 2 give "da".
		Assert.assertEquals("da", greet.getSubName(greet.listNames().indexOf(name), 1, 2));
		// a value may end with "=", as Base64 does
		Assert.assertEquals("QWRh==", greet.register("QWRh=="));
		// A comment sent in the query and one sent in the body are marked differently by the
		// server.
		Assert.assertTrue(greet.addComment(1, new Comment("in query")).getComment().endsWith("SERVER: in query"));
		Assert.assertTrue(greet.addCommentBody(1, new Comment("in body")).getComment().endsWith("Body Comment: in body"));
	}

	@Test
	public void serviceExceptionReachesClientAsDeclared() throws Exception {
		try {
			// A name of three characters is refused on the server, and the client rethrows an
			// IllegalArgumentException with the server's message.
			client(client, new GreetRestApi(host)).greetServer("ABC");
			Assert.fail("greetServer must refuse a short name");
		} catch (IllegalArgumentException ex) {
			Assert.assertEquals("Name must be at least 4 characters long", ex.getMessage());
		}
		try {
			// The reply names StringBuilder as its exception class, which is not an exception, so
			// deserializing must fail with a SerializationException.
			new HttpSerializationStreamReader().deserialize("java.lang.String", "{\"ex\":\"EX\",\"exClazz\":\"java.lang.StringBuilder\",\"cause\":\"x\"}");
			Assert.fail("a reply may name only an exception class");
		} catch (SerializationException ex) {
		}
	}

	@Test
	public void securedApiTakesOnlyItsCredential() throws Exception {
		Assert.assertTrue(client(client, new GreetSecuredRestApi(host)).greetServer("Keyholder").contains("Hello, Keyholder!"));

		// Overrides only the secret-key binding of BASE_MODULES with a different value, leaving
		// the rest unchanged, so the request carries a wrong credential.
		Injector wrongSecret = clientInjector(Modules.override(BASE_MODULES).with(new AbstractModule() {
			@Override
			protected void configure() {
				bind(String.class).annotatedWith(Names.named("api.secretKey")).toInstance("ZmZmE3SmFAh7UfC0BrStCT==");
			}
		}));
		GreetSecuredRestApi wrongKey = client(wrongSecret, new GreetSecuredRestApi(host));
		try {
			wrongKey.greetServer("Intruder");
			Assert.fail("a wrong credential must be refused");
		} catch (RuntimeException refused) {
		}
		// A plain request with no credential at all gets status 500.
		HttpURLConnection noKey = (HttpURLConnection) new URL(host + "/_api/greetSecured/hello?greeting=Intruder").openConnection();
		Assert.assertEquals(500, noKey.getResponseCode());
	}

	@Test
	public void interceptorsRunAroundSecuredCalls() {
		final GreetSecuredRestApi secured = client(client, new GreetSecuredRestApi(host));
		String out = captureOut(new Runnable() {
			public void run() {
				secured.greetServer("Intercepted");
			}
		});
		// Checks the order: the before-interceptor line comes first, then the after-interceptor
		// line, then the greeting printed after it.
		int before = out.indexOf("Interceptor for greetServer param:: Intercepted");
		int after = out.indexOf("AFTERInterceptor for greetServer Result: ");
		Assert.assertTrue(out, before >= 0 && after > before && out.indexOf("Hello, Intercepted!", after) > after);

		// AfterOnTheClass carries the AFTER interceptor annotation at class level, so greetServer
		// must show up among its after-interceptor methods.
		Map<String, Method> afterOnTheClass = GuiceRestify.getRestRequestInfo(AfterOnTheClass.class).getAfterInterceptorMethods();
		Assert.assertTrue(afterOnTheClass.toString(), afterOnTheClass.values().stream().anyMatch(m -> m.getName().equals("greetServer")));
	}

	@RestApiInterceptor(interceptorType = RESTAPI.InterceptorType.AFTER)
	public static class AfterOnTheClass extends Greeting2ServiceImpl implements Greeting2Service {
		private static final long serialVersionUID = 1L;
	}

	@Test
	public void eventlyCommentIsPostedToTheWebhook() throws Exception {
		// The body maps "key" to the webhook URL; the evently endpoint posts the comment result
		// there.
		Map<String, String> webhookUrl = Collections.singletonMap("key", host + "/_api/webhook/handle/comment");
		// The comment is sent as URL-encoded JSON in the query.
		final String url = host + "/_api/greetEvently/greet/comment?greetId=7&comment="
				+ URLEncoder.encode(new Gson().toJson(new Comment("hooked")), "UTF-8");
		final String body = new Gson().toJson(webhookUrl);
		// A one-element array carries the answer out of the anonymous Runnable, whose captured
		// locals must be final.
		final String[] answer = new String[1];
		String out = captureOut(new Runnable() {
			public void run() {
				answer[0] = new HttpExecuteImpl().executePostWithBodyRequest(body, url, new HashMap<String, String>());
			}
		});
		// The answer is trimmed before parsing.
		Assert.assertTrue(answer[0], new Gson().fromJson(answer[0].trim(), Comment.class).getComment().endsWith("Body Comment: hooked"));
		Assert.assertTrue(out, out.contains("Inside addComment event:: onAdded"));
		Assert.assertTrue(out, out.contains("Return object is ") && out.contains("Body Comment: hooked"));
	}

	@Test
	public void gwtRpcThroughGuice() throws Exception {
		String answer = greetingRpc("greetServer");
		Assert.assertTrue(answer, answer.startsWith("//OK") && answer.contains("Hello, GWT User!"));
		answer = greetingRpc("greetNobody");
		// greetNobody is not a method of the service, so the server answers with an //EX reply
		// naming IncompatibleRemoteServiceException.
		Assert.assertTrue(answer, answer.startsWith("//EX") && answer.contains("IncompatibleRemoteServiceException"));
	}

	private String greetingRpc(String method) throws Exception {
		// Posts a hand-built GWT-RPC payload to the service path of the web app.
		HttpURLConnection rpc = (HttpURLConnection) new URL(host + "/restify/greet").openConnection();
		rpc.setDoOutput(true);
		rpc.setRequestProperty("Content-Type", "text/x-gwt-rpc; charset=utf-8");
		// GWT's RemoteServiceServlet rejects requests without an X-GWT-Permutation header.
		rpc.setRequestProperty("X-GWT-Permutation", "HOSTED");
		// The payload has a string table followed by indexes into it, naming the module base, the
		// service interface, the method and one String argument. Only the method name changes
		// between calls.
		rpc.getOutputStream().write(("7|0|6|" + host + "/restify/|0|com.peldabex.restify.client.GreetingService|" + method
				+ "|java.lang.String/2004016611|GWT User|1|2|3|4|1|5|6|").getBytes("UTF-8"));
		// A delimiter of \A, the start of input, makes Scanner return the whole reply as one
		// token.
		return new Scanner(rpc.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}
