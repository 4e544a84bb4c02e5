package com.peldabex.restify.server.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.name.Names;
import com.google.inject.servlet.GuiceServletContextListener;

/**
 * Main configuration - Uses GuiceServletContextListener to create Guice Injector
 */
public class GuiceServletConfig extends GuiceServletContextListener {
  /**
   * Installs RestApiCredentialModule, not RestApiModule, which repeats the same credential
   * bindings.
   */
  @Override
  protected Injector getInjector() {
    return Guice.createInjector(
        new GwtServiceModule(),
        new RestModule(),
        new RestApiClientModule(),
        new RestApiCredentialModule(),
        new FixedKeysProviderModule(),
        new AbstractModule() {
          @Override
          protected void configure() {
            // Supply String injection points annotated @Named("api.secretKey") and
            // @Named("api.accessKey"), from the system properties of the same names.
            this.bind(String.class).annotatedWith(Names.named("api.secretKey")).toInstance(System.getProperty("api.secretKey", "YOUR_SECRET_KEY"));
            this.bind(String.class).annotatedWith(Names.named("api.accessKey")).toInstance(System.getProperty("api.accessKey", "YOUR_ACCESS_KEY"));
          }
        },
        new ServletModule()
    );
  }
}
