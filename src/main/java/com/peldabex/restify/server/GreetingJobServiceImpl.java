/*
 * Builds a timestamped comment and hands it to the injected WebhookExecutor with the "onAdded"
 * event name, returning whatever returnCall gives back.
 */
package com.peldabex.restify.server;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.webhook.Constant;
import com.peldabex.restify.server.webhook.WebhookExecutor;
import com.peldabex.restifycore.webhook.WebhookUrl;
import com.google.inject.Inject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GreetingJobServiceImpl {

    
    public Comment addComment(String comment, WebhookUrl callback) {
        Comment result = new Comment(current() + " - SERVER:: Body Comment: " + comment);
        // webhookExecutor is set by Guice field injection, so an instance created with plain new
        // reaches this call with a null executor and throws NullPointerException.
        return getWebhookExecutor().returnCall(result, Comment.class, callback, Constant.EVENT_NAME);
    }
    
    @Inject
    private WebhookExecutor webhookExecutor;

    WebhookExecutor getWebhookExecutor() {
        return webhookExecutor;
    }

    
    private static String current() {
        DateFormat df = new SimpleDateFormat();

        return df.format(new Date());
    }

    
}
