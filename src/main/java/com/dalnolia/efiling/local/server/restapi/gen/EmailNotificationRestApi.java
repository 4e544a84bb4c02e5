/*
 * Asks a remote service under hostUrl plus "/_api/emailNotification/" to send e-mails, using
 * anonymous credentials. Both methods put every message field into the URL query string through
 * the shared serializationWriter, body included. They then POST it, log the URL and the response,
 * and read back a boolean. sendEmailWithSender also rethrows an Exception when the server answers
 * with one instead of a result.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.peldabex.restify.server.http.AnoRestHttpHeaderWriter;
import com.peldabex.restifycore.AnonymousRestApiCredentialWriter;
import com.peldabex.restifycore.CredentialWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.RestApiLoggerImpl;
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;

public class EmailNotificationRestApi {

	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	/**
	 * No keys are taken, because requests carry anonymous credentials from the header writer built
	 * below.
	 */
	public EmailNotificationRestApi(final String hostUrl) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/emailNotification";
		if ( !this.restApiUrl.endsWith("/") )  {
			this.restApiUrl += "/";
		}
		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(this.credentialWriter);
	}

	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * POSTs to "send" with the recipients given as one emailAddresses String and returns the
	 * server's boolean reply.
	 */
	public boolean sendEmail(java.lang.String caseNumber, java.lang.String emailAddresses, java.lang.String subject,
			java.lang.String body) {

		String _url = this.restApiUrl +"send";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
			serializationWriter.writeString("emailAddresses=");
			serializationWriter.serialize(emailAddresses, "java.lang.String");
			serializationWriter.writeString("subject=");
			serializationWriter.serialize(subject, "java.lang.String");
			// The body is serialized into the URL itself, so its length adds directly to the
			// length of the request URL.
			serializationWriter.writeString("body=");
			serializationWriter.serialize(body, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("boolean", response_);
			// Casting Object to boolean unboxes a Boolean, so a null result throws
			// NullPointerException and another type throws ClassCastException, and neither is
			// turned into RestApiException.
			return (boolean) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * POSTs to "send2" with an explicit sender and a file path and name pair, and declares throws
	 * Exception because a server-sent exception is rethrown as it is.
	 */
	public boolean sendEmailWithSender(java.lang.String caseNumber, java.lang.String sender, java.lang.String recipients,
			java.lang.String subject, java.lang.String body, java.lang.String filePath, java.lang.String fileName)
			throws Exception {

		String _url = this.restApiUrl +"send2";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
			serializationWriter.writeString("sender=");
			serializationWriter.serialize(sender, "java.lang.String");
			serializationWriter.writeString("recipients=");
			serializationWriter.serialize(recipients, "java.lang.String");
			serializationWriter.writeString("subject=");
			serializationWriter.serialize(subject, "java.lang.String");
			serializationWriter.writeString("body=");
			serializationWriter.serialize(body, "java.lang.String");
			// Only the path and name strings are sent, and no file content is read or attached
			// here.
			serializationWriter.writeString("filePath=");
			serializationWriter.serialize(filePath, "java.lang.String");
			serializationWriter.writeString("fileName=");
			serializationWriter.serialize(fileName, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// Matching against Exception covers every checked and unchecked exception type the
			// reader can return.
			Class throwableClass = java.lang.Exception.class;
			Object obj = serializationReader.deserialize("boolean", response_);
			// the server may answer with a serialized exception instead of the result
			if ( throwableClass.isAssignableFrom(obj.getClass()) ) {
				// If the rethrown object is itself a SerializationException, the catch below turns
				// it into RestApiException.
				throw (java.lang.Exception)obj;
			}
			return (boolean) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
