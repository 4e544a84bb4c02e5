/*
 * Routes the client's HTTP calls to in-process test servlets instead of the network. The
 * constructor builds one server injector from RestModuleTest, the credential modules and the
 * client's own access and secret keys, so the server checks credentials against the same pair the
 * client writes with. Every execute method funnels into dispatch, which splits the URL into API
 * name, method path and query, lower-cases the header names and hands a RestRequestContent to the
 * RestServiceTest bound under that API name. A URL without "/_api/" or any failure in lookup or
 * handling yields an empty string.
 */
package com.peldabex.restify.server.http;

import com.peldabex.restify.RestModuleTest;
import com.peldabex.restify.RestServiceTest;
import com.peldabex.restify.server.RestParam;
import com.peldabex.restify.server.RestRequestContent;
import com.peldabex.restify.server.guice.FixedKeysProviderModule;
import com.peldabex.restify.server.guice.RestApiCredentialModule;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Named;
import com.google.inject.name.Names;

import java.util.HashMap;
import java.util.Map;

/**
 * Test transport: hands each REST call in-process to the test servlet that RestModuleTest binds
 * for its API name, on a server that knows the client's key pair. A call that fails answers
 * nothing, as no JSON comes back from a failed HTTP call.
 */
public class HttpExecuteTestImpl implements HttpExecute {

	/**
	 * Marker that starts the API name; its length is where dispatch starts looking for the slash
	 * that ends the name.
	 */
	private static final String API = "/_api/";

	/**
	 * Built once per instance; dispatch takes a servlet from it on every call.
	 */
	private final Injector server;

	@Inject
	public HttpExecuteTestImpl(@Named("api.accessKey") final String accessKey, @Named("api.secretKey") final String secretKey) {
		server = Guice.createInjector(new RestModuleTest(), new RestApiCredentialModule(), new FixedKeysProviderModule(),
				new AbstractModule() {
					@Override
					protected void configure() {
						bind(String.class).annotatedWith(Names.named("api.accessKey")).toInstance(accessKey);
						bind(String.class).annotatedWith(Names.named("api.secretKey")).toInstance(secretKey);
					}
				});
	}

	@Override
	public String executeGetRequest(String urlString, Map<String, String> headers) {
		// GET and plain POST both pass a null body and no verb, so the servlet always receives
		// doPost with empty content.
		return dispatch(null, urlString, headers);
	}

	@Override
	public String executePostRequest(String urlString, Map<String, String> headers) {
		return dispatch(null, urlString, headers);
	}

	@Override
	public String executePostWithBodyRequest(String body, String urlString, Map<String, String> headers) {
		return dispatch(body, urlString, headers);
	}

	@Override
	public String encoded(String param) {
		// Delegates to the production encoder so test URLs are encoded the same way.
		return new HttpExecuteImpl().encoded(param);
	}

	@Override
	public String uploadFilePart(String uploadUrl, String filename) {
		return null;
	}

	private String dispatch(String body, String urlString, Map<String, String> headers) {
		int api = urlString.indexOf(API);
		if (api < 0) {
			return "";
		}
		// The limit of 2 keeps any later '?' inside the query part.
		String[] pathAndQuery = urlString.substring(api).split("\\?", 2);
		// For ".../_api/greet/hello?a=1" the path is "/_api/greet/hello", the slash is found at
		// 11, so the API name is "/_api/greet" (prefix included) and the method path "hello".
		int slash = pathAndQuery[0].indexOf('/', API.length());
		String apiNamed = slash < 0 ? pathAndQuery[0] : pathAndQuery[0].substring(0, slash);
		// Without a slash after the name, as in ".../_api/greet", the method path is "".
		String methodPath = slash < 0 ? "" : pathAndQuery[0].substring(slash + 1);
		Map<String, String> header = new HashMap<String, String>();
		// Header names that differ only in case collapse to one key; which value survives depends
		// on the map's iteration order.
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			header.put(entry.getKey().toLowerCase(), entry.getValue());
		}
		RestRequestContent content = new RestRequestContent(apiNamed, methodPath,
				new RestParam(pathAndQuery.length > 1 ? pathAndQuery[1] : null), header);
		content.setContent(body == null ? "" : body);
		try {
			// A name with no binding makes getInstance throw, which the catch below turns into "".
			RestServiceTest servlet = server.getInstance(Key.get(RestServiceTest.class, Names.named(apiNamed)));
			servlet.doPost(content);
			return servlet.getResponse();
		} catch (Throwable e) {
			e.printStackTrace();
			return "";
		}
	}
}
