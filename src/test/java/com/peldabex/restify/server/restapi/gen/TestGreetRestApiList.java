package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.RestApiClientTest;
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

public class TestGreetRestApiList extends BaseTestRestApi {

    static Injector injector;

    @Override
    @Before
    public void setup() {
        super.setup();
        BASE_MODULES.addAll(setupRestApiClientModules());
        injector = Guice.createInjector(BASE_MODULES);
    }

    protected static List<Module> setupRestApiClientModules() {
        List<Module> modules = new ArrayList<Module>();
        modules.add(new RestApiClientTest());
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                bind(GreetRestApi.class).to(GreetRestApiTest.class);
                bind(String.class).annotatedWith(Names.named("test.host")).toInstance("http://localhost");
            }
        });
        return modules;
    }


    /**
     * The binding resolves to GreetRestApiTest.
     */
    private GreetRestApi getGreetRestApi() {
        return injector.getInstance(GreetRestApi.class);
    }
    
    @Test
    public void testGet() {
        String response = getGreetRestApi().getName(0);
        assertResponse(response);
    }

    @Test
    public void testGetList() {
        // Passes as long as the call completes without throwing; the returned list is not checked.
        getGreetRestApi().comments();
    }

    private void assertResponse(Object response) {
        System.out.println(response);
        Assert.assertTrue(response != null);
        // A response fails this check when it is null or its text contains the marker "//EX".
        Assert.assertTrue(!response.toString().contains("//EX"));
    }

}
