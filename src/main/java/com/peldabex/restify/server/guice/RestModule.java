package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.Greeting2ServiceAfterInterceptorImpl;
import com.peldabex.restify.server.Greeting2ServiceImpl;
import com.peldabex.restify.server.Greeting2ServiceInterceptor;
import com.peldabex.restify.server.GreetingServiceEventlyImpl;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.RestServiceServlet;
import com.peldabex.restify.server.webhook.WebhookServiceImpl;

public class RestModule extends AbstractRestModule{

  /**
   * Registers all REST resources served by RestServiceServlet.
   */
  @Override
  protected void registerResource() {
    // All four resources share RestServiceServlet. Only Greeting2ServiceImpl is registered with
    // interceptors: Greeting2ServiceInterceptor before and Greeting2ServiceAfterInterceptorImpl after.
    serveRest(RestServiceServlet.class, GreetingServiceImpl.class);
    serveRestWithInterceptorBeforeAndAfter(RestServiceServlet.class, Greeting2ServiceImpl.class, Greeting2ServiceInterceptor.class, Greeting2ServiceAfterInterceptorImpl.class);
    serveRest(RestServiceServlet.class, GreetingServiceEventlyImpl.class);
    serveRest(RestServiceServlet.class, WebhookServiceImpl.class);
  }
}
