package com.peldabex.restify.server.guice;

import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;

/**
 * Client-side module: any HttpExecute injection point resolves to HttpExecuteImpl.
 */
public class RestApiClientModule extends AbstractRestModule {
  protected void registerResource() {
    bind(HttpExecute.class).to(HttpExecuteImpl.class);
  }

}
