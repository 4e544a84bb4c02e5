/*
 * Guice module that binds three client service interfaces to server implementations, so any
 * injection point for GreetingService, RestApiExpService or PlateService receives the matching
 * implementation class.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.client.GreetingService;
import com.peldabex.restify.client.PlateService;
import com.peldabex.restify.client.rpc.RestApiExpService;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.PlateServiceImpl;
import com.peldabex.restify.server.service.RestApiExpServiceImpl;
import com.google.inject.AbstractModule;

public class GwtServiceModule extends AbstractModule {
  @Override
  protected void configure() {
    // Bind Greeting service to be used in RemoteService 
    this.bind(GreetingService.class).to(GreetingServiceImpl.class);
    this.bind(RestApiExpService.class).to(RestApiExpServiceImpl.class);
    this.bind(PlateService.class).to(PlateServiceImpl.class);
  }
}
