/*
 * Sends a returned object to a webhook URL over HTTP and reads the reply back as a Comment.
 * returnCall turns the WebhookUrl into a URL string and hands off to postWebhook. postWebhook
 * writes an event parameter and the object into the injected serialization writer, posts the
 * writer's body to the URL with the writer's text appended as a query string, then closes the
 * writer and deserializes the response. The writer is one injected field reused across calls, and
 * close is called after each post.
 */
package com.peldabex.restify.server.webhook;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.peldabex.restifycore.WebhookExecute;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.peldabex.restifycore.endpoint.EndpointUtil;
import com.peldabex.restifycore.webhook.WebhookUrl;
import com.google.gson.Gson;
import com.google.inject.Inject;

public class WebhookExecutor implements WebhookExecute {
		
	/**
	 * Set through the constructor; the other collaborators are field-injected, so they are null
	 * until injection completes after construction.
	 */
	private HttpExecute httpExecute;
	@Inject
	private RestApiLogger loggerRestApi;
	@Inject @SecuredHeaderWriter
	private HttpHeaderWriter headerWriter;
	@Inject @HttpSerializationReader
	private SerializationReader serializationReader;
	@Inject @HttpSerializationWriter
	private SerializationWriter serializationWriter;
	
	@Inject
	public WebhookExecutor(HttpExecute httpExecute) {
		this.httpExecute = httpExecute;
	}
	
	public <T> T execute(Object returnObject, Endpoint callbackEndpoint, Class<T> classOfT) {
				
		return (T) returnObject;
	}

	@Override
	public <T> T returnCall(Object returnObject, Class<T> classOfT, WebhookUrl webhookUrl, String event) {
		Gson gson = new Gson();
		  gson.toJson(returnObject,classOfT);
		// The caller gets back the same object it passed in; the Comment parsed from the webhook
		// reply is not used here.
		postWebhook(returnObject, event, webhookUrl.toUrl());
		return (T) returnObject;
	}

	public Comment postWebhook(Object returnObj,String event, String restApiUrl) {
		String _url = EndpointUtil.formatUri(restApiUrl);
		try {
			// The event goes in as event= followed by the event text, which toString supplies
			// below as the query string; the object goes through writeObjectAsBodyContent, whose
			// output getBody supplies as the POST body.
			serializationWriter.writeString("event=");
			serializationWriter.serialize(event, String.class.getName());
			serializationWriter.writeObjectAsBodyContent(returnObj);
		} catch (SerializationException e1) {
			throw new RestApiException();
		}
		// get Request URL
		_url += "?" + serializationWriter.toString();
		// Post Request to Url
		String response_ = getHttpExecute().executePostWithBodyRequest(
				serializationWriter.getBody(), _url, headerWriter.toHeaders());
		// Closed only after both toString and getBody have been read, since both come from the
		// same writer state.
		serializationWriter.close();
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		Comment c = null;
		try {
			// A SerializationException from the reader becomes a RestApiException that carries no
			// cause.
			Object obj = (Comment) serializationReader.deserialize(Comment.class.getName(), response_);
			c = (Comment)obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		return c;
	}

	/**
	 * Protected accessor, so a subclass can override which HttpExecute posts the webhook.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}
}
