package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.RestApiClientTest;
import com.peldabex.restify.client.Comment;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.name.Names;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class TestGreetRestApi extends BaseTestRestApi {

    /**
     * Shared by all instances; each setup replaces it, and getGreetRestApi reads whichever
     * injector was built last.
     */
    static Injector injector;

    /**
     * Each test instance starts with its own empty list. The static injector is rebuilt in every
     * setup.
     */
    private List<Module> MODULES = new ArrayList<Module>();

    @Override
    @Before
    public void setup() {
        // Called first so that BASE_MODULES is read only after the base setup has run.
        super.setup();
        MODULES.addAll(BASE_MODULES);
        MODULES.addAll(setupTestModules());
        // Guice fails here with a CreationException if the base and test modules bind the same key
        // twice.
        injector = Guice.createInjector(MODULES);
    }

	protected List<Module> setupTestModules() {
		List<Module> modules = new ArrayList<Module>();
		// The returned list holds two modules, and each call builds new ones.
		modules.add(new RestApiClientTest());
	    modules.add(new AbstractModule() {
	        @Override
	        protected void configure() {
	            // Binding the subclass makes Guice use its constructor, which takes the
	            // "test.host" URL.
	            bind(GreetRestApi.class).to(GreetRestApiTest.class);
	            bind(String.class).annotatedWith(Names.named("test.host")).toInstance("http://127.0.0.1:8888");
	        }
	    });
	    return modules;
	}    
    private GreetRestApi getGreetRestApi() {
        // Resolved through the binding in setupTestModules, so callers get a GreetRestApiTest.
        return injector.getInstance(GreetRestApi.class);
    }
    
    public void doRegister(){
    	String response = getGreetRestApi().register("Register Hello from GreetRestApi");
    	assertResponse(response);
    }

    public void testGet() {
        String response = getGreetRestApi().getName(0);
        assertResponse(response);
    }

    public void testPrimitiveInt() {
        int response = getGreetRestApi().getPrimitiveInt();
        // The int is boxed to an Integer, so the null check cannot fail here; only the "//EX" text
        // check matters.
        assertResponse(response);
    }

    @Test
    public void testBoolean() {
        // Only checks that a reply came back, not that it is the negation of false.
        boolean response = getGreetRestApi().negate(false);
        assertResponse(response);
    }

    @Test
    public void testGreetException(){
        try{
            String response = getGreetRestApi().greetException();
            // fail throws an AssertionFailedError, which is an Error and not a RuntimeException,
            // so the catch below does not swallow it and the test fails when no exception is
            // thrown.
            Assert.fail("should throw RuntimeException here");
        }
        catch(RuntimeException ex){
            System.out.println(""+ex);
        }
    }
    @Test
    public void doGreetServer(){
        String response = getGreetRestApi().greetServer("GreetRestApi");
        assertResponse(response);
        // The returned text must not start with a quote, which means the reader has unwrapped the
        // serialized string.
        Assert.assertTrue(!response.startsWith("\""));
    }
    @Test
    public void testVoidPostMethod(){
        String response = getGreetRestApi().greetServer("GreetRestApi");
        assertResponse(response);
        Assert.assertTrue(!response.startsWith("\""));
    }
    @Test
    public void doGreetServerWithIllegalException(){
        GreetRestApi restApi = getGreetRestApi();
        try{
            // "ABC" is expected to make the server reject the greeting. The return inside the
            // catch skips the fail below.
            String response = restApi.greetServer("ABC");
        }
        catch(IllegalArgumentException iex){
            // This only prints, so any IllegalArgumentException passes the test whatever its
            // message.
            assertExResponse(iex);
            return;
        }
        // Reached only when greetServer returns normally.
        Assert.fail("Must Throw IllegalAccessException");
    }
    @Test
    public void doAddComment(){
        Comment response = getGreetRestApi().addComment(0,new Comment("Comment From REST API Java Client"));
        assertResponse(response);
    }
    @Test
    public void doAddCommentBody(){
        Comment response = getGreetRestApi().addCommentBody(0,new Comment("Comment From REST API in Body Response Java Client"));
        assertResponse(response);
    }
    
    public void testGetList() {
        // The result is not checked, so this passes unless the call throws.
        getGreetRestApi().comments();
    }
    private void assertResponse(Object response) {
        System.out.println(response);
        Assert.assertTrue(response != null);
        // A response whose text contains "//EX" fails the check.
        Assert.assertTrue(!response.toString().contains("//EX"));
    }
    private void assertExResponse(Throwable ex) {
        // Writes to standard error and asserts nothing.
        System.err.println(ex);
    }

}
