/*
 * Turns each method call into an HTTP request to the greet REST API under the host URL, then turns
 * the text reply back into a Java value. Every method builds its URL from restApiUrl plus a fixed
 * path. Methods with parameters write name prefixes and serialized values into the shared
 * serializationWriter, append its text after a question mark, then close it. The request goes
 * through getHttpExecute with headers from headerWriter, the URL and raw reply are logged, and
 * serializationReader decodes the reply by the return type's class name. Any
 * SerializationException while writing or reading is rethrown as a RestApiException.
 */
package com.peldabex.restify.server.restapi.gen;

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

public class GreetRestApi implements Serializable {
	
	@Inject
	private RestApiLogger loggerRestApi;
	
	/**
	 * Kept as given; the calls here use only the derived restApiUrl.
	 */
	private String hostUrl;

	/**
	 * Base for every endpoint; when set by the string constructor it ends with a slash, so each
	 * method appends its path without one.
	 */
	private String restApiUrl;
	
	@Inject
	private HttpExecute httpExecute;
	
	/**
	 * Headers for every request come from the writer bound under the AnonymousHeaderWriter
	 * qualifier.
	 */
	@Inject
	@AnonymousHeaderWriter
	private HttpHeaderWriter headerWriter;
	
	/**
	 * One writer instance serves all calls on this object; each method writes its parameters into
	 * it and reads its text back before closing it.
	 */
	@Inject
	@HttpSerializationWriter
	private SerializationWriter serializationWriter;
	
	@Inject
	@HttpSerializationReader
	private SerializationReader serializationReader;
	
	/**
	 * Leaves hostUrl and restApiUrl null.
	 */
	public GreetRestApi() {
	}
	
	public GreetRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		
		restApiUrl = hostUrl + "/_api/greet";
		if (!restApiUrl.endsWith("/"))
			restApiUrl += "/";
	}
	
	/**
	 * Every request goes through this getter rather than the field, so a subclass can override it
	 * to supply another executor.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}
	

	public java.lang.String greetException() throws RuntimeException {
		String _url = restApiUrl + "greet/exception";


		// Sent as POST with no parameters, so the writer is not touched.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		// Logging follows the request, so the URL and raw reply are recorded even when decoding
		// then fails.
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.lang.String.class.getName(), response_);
    		// A decoded RuntimeException is thrown to the caller instead of being returned; any
    		// other result is cast to String.
    		if (RuntimeException.class.isAssignableFrom(retvalue_.getClass()))
    			throw (java.lang.RuntimeException) retvalue_;
    		else return (java.lang.String) retvalue_;
    	} catch (SerializationException e_) {
    		// The SerializationException itself is not passed on; callers see only a
    		// RestApiException.
    		throw new RestApiException();
    	}
		
	}

	
	
	public boolean negate(boolean boolparam) {
		String _url = restApiUrl + "negate";

    	try {
    		// The parameter name and "=" are written just before the value, so the writer text
    		// holds boolparam= followed by the serialized boolean.
    		serializationWriter.writeString("boolparam=");
    		serializationWriter.serialize(boolparam, boolean.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		// Closed only after its text has been copied into _url.
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(boolean.class.getName(), response_);
    		// The Boolean result is unboxed to boolean on return.
    		return (java.lang.Boolean) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public com.peldabex.restify.client.Comment addCommentBody(int greetId,
			com.peldabex.restify.client.Comment comment) {
		String _url = restApiUrl + "greet/commentbody";

    	try {
			serializationWriter.writeString("greetId=");
			serializationWriter.serialize(greetId, int.class.getName());
			// Unlike addComment, the comment goes into the request body, while only greetId stays
			// in the query.
			serializationWriter.writeObjectAsBodyContent(comment);
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();

		// The body is read from the writer here, so close comes after the request in this method
		// instead of before it.
		String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
		serializationWriter.close();
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(com.peldabex.restify.client.Comment.class.getName(), response_);
    		return (com.peldabex.restify.client.Comment) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}

	}

	
	
	public java.util.List commentsCallback() {
		// Same POST shape as comments but on the __callback path; the reply is decoded as a raw
		// List.
		String _url = restApiUrl + "comments/__callback";

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.util.List.class.getName(), response_);
    		return (java.util.List) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public int getPrimitiveInt() {
		String _url = restApiUrl + "int";


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(int.class.getName(), response_);
    		// Decoded under the int class name and unboxed from Integer on return.
    		return (java.lang.Integer) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public java.lang.String getSubName(int id, int start,
			int len) {
		String _url = restApiUrl + "name/sub";

    	try {
			// Pairs are written in the order id, start, len, each name prefix directly before its
			// value.
			serializationWriter.writeString("id=");
			serializationWriter.serialize(id, int.class.getName());
			serializationWriter.writeString("start=");
			serializationWriter.serialize(start, int.class.getName());
			serializationWriter.writeString("len=");
			serializationWriter.serialize(len, int.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.lang.String.class.getName(), response_);
    		return (java.lang.String) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public void doVoidCall(java.lang.String name) {
		String _url = restApiUrl + "void";

		try {
    		serializationWriter.writeString("name=");
    		serializationWriter.serialize(name, java.lang.String.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		// The reply is discarded: this call neither logs nor decodes it.
		getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
	}

	
	
	public java.lang.String register(java.lang.String name) {
		String _url = restApiUrl + "register";

		try {
    		serializationWriter.writeString("name=");
    		serializationWriter.serialize(name, java.lang.String.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.lang.String.class.getName(), response_);
    		return (java.lang.String) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public java.lang.String greetServer(java.lang.String greeting) throws IllegalArgumentException {
		String _url = restApiUrl + "hello";

		try {
    		serializationWriter.writeString("greeting=");
    		serializationWriter.serialize(greeting, java.lang.String.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		// Sent as GET, unlike most other calls here, which use POST.
		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.lang.String.class.getName(), response_);
    		// As in greetException, a decoded IllegalArgumentException is thrown rather than
    		// returned.
    		if (IllegalArgumentException.class.isAssignableFrom(retvalue_.getClass()))
    			throw (java.lang.IllegalArgumentException) retvalue_;
    		else return (java.lang.String) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public com.peldabex.restify.client.Comment addCommentCallback(int greetId,
			com.peldabex.restify.client.Comment comment) {
		String _url = restApiUrl + "greet/comment/__callback";

		try {
    		serializationWriter.writeString("greetId=");
    		serializationWriter.serialize(greetId, int.class.getName());
    		serializationWriter.writeString("comment=");
    		// Here the whole Comment is serialized into the query string after comment=, not into
    		// a body.
    		serializationWriter.serialize(comment, com.peldabex.restify.client.Comment.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(com.peldabex.restify.client.Comment.class.getName(), response_);
    		return (com.peldabex.restify.client.Comment) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public com.peldabex.restify.client.Comment addComment(int greetId,
			com.peldabex.restify.client.Comment comment) {
		// Same request as addCommentCallback apart from the path.
		String _url = restApiUrl + "greet/comment";

		try {
    		serializationWriter.writeString("greetId=");
    		serializationWriter.serialize(greetId, int.class.getName());
    		serializationWriter.writeString("comment=");
    		serializationWriter.serialize(comment, com.peldabex.restify.client.Comment.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(com.peldabex.restify.client.Comment.class.getName(), response_);
    		return (com.peldabex.restify.client.Comment) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public java.util.List listNames() {
		String _url = restApiUrl + "names";

		// GET with no parameters; the decoded reply is returned as an untyped List.
		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.util.List.class.getName(), response_);
    		return (java.util.List) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public java.lang.String getName(int id) {
		// Single id parameter, sent by POST.
		String _url = restApiUrl + "name";

    	try {
			serializationWriter.writeString("id=");
			serializationWriter.serialize(id, int.class.getName());
		} catch (SerializationException e_) {
			throw new RestApiException();
		}
    	_url += "?";
    	_url += serializationWriter.toString();
		serializationWriter.close();


		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.lang.String.class.getName(), response_);
    		return (java.lang.String) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
	public java.util.List comments() {
		String _url = restApiUrl + "comments";

		// POST with no parameters to the comments path.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);
		
		try {
    		Object retvalue_ = serializationReader.deserialize(java.util.List.class.getName(), response_);
    		return (java.util.List) retvalue_;
    	} catch (SerializationException e_) {
    		throw new RestApiException();
    	}
		
	}

	
	
}
