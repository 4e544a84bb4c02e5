package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.http.HttpExecuteImpl2;
import com.peldabex.restifycore.HttpExecute;

/**
 * Client-side module: any HttpExecute injection point resolves to HttpExecuteImpl2.
 */
public class RestApiClientModule extends AbstractRestModule {
  protected void registerResource() {
    bind(HttpExecute.class).to(HttpExecuteImpl2.class);
  }

}
