/*
 * Tests the evently greeting service on a Guice injector built fresh before each test. The
 * injector comes from the base class's modules plus test modules that bind GreetSecuredRestApi to
 * its test version and "test.host" to localhost. The test fetches GreetingEventlyService from that
 * injector and adds a comment through it.
 */
package com.peldabex.restify.server.restapi.gen.evently;

import com.peldabex.restify.RestApiClientTest;
import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.GreetingEventlyService;
import com.peldabex.restify.server.guice.WebhookModule;
import com.peldabex.restify.server.restapi.gen.BaseTestRestApi;
import com.peldabex.restify.server.restapi.gen.GreetSecuredRestApi;
import com.peldabex.restify.server.restapi.gen.GreetSecuredRestApiTest;
import com.peldabex.restifycore.webhook.WebhookUrl;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.name.Names;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestGreetEvently extends BaseTestRestApi {
	
	/**
	 * Static, so one injector is shared by all instances and each setup replaces it.
	 */
	static Injector injector;
	static final WebhookUrl WEBHOOK_URL = new WebhookUrl();

	/**
	 * JUnit 4 makes a new test instance per method, so this list starts empty each time.
	 */
	private List<Module> MODULES = new ArrayList<Module>();
	
	@Override
	@Before
	public void setup() {
		super.setup();

		MODULES.addAll(BASE_MODULES);
		MODULES.addAll(setupTestModules());

		// Guice fails here if two modules bind the same key.
		injector = Guice.createInjector(MODULES);
	}

	
	protected List<Module> setupTestModules() {
		List<Module> modules = new ArrayList<Module>();
		modules.add(new RestApiClientTest());
		modules.add(new WebhookModule());
		modules.add(new AbstractModule() {
			@Override
			protected void configure() {
				// Calls for GreetSecuredRestApi get the test implementation instead.
				bind(GreetSecuredRestApi.class).to(GreetSecuredRestApiTest.class);
				bind(String.class).annotatedWith(Names.named("test.host")).toInstance("http://localhost");
			}
		});
		return modules;
	}


	private GreetingEventlyService getGreetEventlyRestApi() {
		return injector.getInstance(GreetingEventlyService.class);
	}

	private void assertResponse(Object response) {
		System.out.println(response);
		Assert.assertTrue(response != null);
		// Fails on null and on a response whose text contains "//EX".
		Assert.assertTrue(!response.toString().contains("//EX"));
	}

	@Test
	public void testAddCommentEvently() {

		GreetingEventlyService addEvently =  getGreetEventlyRestApi();
		// Sends id 123 and a default WebhookUrl shared by all tests; there is no assertion, so the
		// test passes unless the call throws.
		addEvently.addCommentEvently(123, new Comment("Test Add Evently"), WEBHOOK_URL);
 
	}
	
}
