package com.peldabex.restify.server.guice;

import com.peldabex.restify.server.webhook.WebhookExecutor;
import com.peldabex.restifycore.WebhookExecute;

/**
 * Just a class that can be added to REST modules
 *
 */
public class WebhookModule extends AbstractRestModule{

  @Override
  protected void registerResource() {
    // Only binds WebhookExecute to WebhookExecutor; no resource is served by this module.
    bind(WebhookExecute.class).to(WebhookExecutor.class);
  }
}
