package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.GwtGuiceRemoteServlet;

/** Servlets configuration - Here GWT remote servlets are configured */
public class ServletModule extends com.google.inject.servlet.ServletModule {
  /**
   * The superclass is fully qualified because this class has the same name as Guice's. All three
   * paths use one servlet.
   */
  @Override
  protected void configureServlets() {
    this.serve("/restify/greet").with(GwtGuiceRemoteServlet.class);
    this.serve("/restify/restapiexp").with(GwtGuiceRemoteServlet.class);
    this.serve("/restify/login").with(GwtGuiceRemoteServlet.class);//bind gwt login servlet
  }
}
