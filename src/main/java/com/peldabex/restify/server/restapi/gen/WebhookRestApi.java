/*
 * Sends a comment, tagged with an event name, to the webhook endpoint under a host URL as a POST
 * request. The one-argument constructor fixes the base URL; the no-argument constructor leaves it
 * null, so a call made on such an instance has no usable address. addCommentEvently writes the
 * event and the comment through the injected serialization writer. It appends the writer's text as
 * the query string, posts the writer's body with the anonymous headers, then closes the writer.
 * The same writer instance is used for every call on this object.
 */
package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.rest.AnonymousHeaderWriter;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.google.inject.Inject;

import java.io.Serializable;

public class WebhookRestApi implements Serializable {

	@Inject
    private HttpExecute httpExecute;
	
	@Inject
    @HttpSerializationWriter
    private SerializationWriter serializationWriter;

    @Inject
    @HttpSerializationReader
    private SerializationReader serializationReader;
 
    @Inject
    @AnonymousHeaderWriter
    private HttpHeaderWriter headerWriter;

	@Inject
    private RestApiLogger loggerRestApi ;

	private String hostUrl;

	private String restApiUrl;

    public WebhookRestApi() {
    }
    
    public WebhookRestApi(final String hostUrl) {
		super();
		this.hostUrl = hostUrl;
		
		restApiUrl = hostUrl + "/_api/webhook";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl+= "/" ;
		}		
	}
	
    protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	public void addCommentEvently(String event, Comment comment) {
		String _url = restApiUrl + "handle/comment";

		try {
		serializationWriter.writeString("event=");
		serializationWriter.serialize(event, "java.lang.String");
		serializationWriter.writeObjectAsBodyContent( comment);
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url+= "?" + serializationWriter.toString();

		// The finally block closes the writer even when the post throws.
		try {
			getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
		} finally {
			serializationWriter.close();
		}
	}
}
