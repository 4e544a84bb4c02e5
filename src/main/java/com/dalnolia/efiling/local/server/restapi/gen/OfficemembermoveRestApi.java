/*
 * Moves clerk and court staff through the officemembermove endpoints. Each method writes its three
 * named parameters into the shared writer in signature order. It sends them as the query of a POST
 * with anonymous headers, logs the URL and reply, and decodes the reply into the updated staff
 * record. The clerk move returns ClerkStaff, and both court moves return CourtStaff: one targets a
 * queue given by name, the other an existing queue given by id. Calls on one instance must not
 * overlap because the writer is a field.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.ClerkStaff;
import com.dalnolia.gwt.efilingcore.shared.CourtStaff;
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

public class OfficemembermoveRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public OfficemembermoveRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		// For a hostUrl of "H" the base is "H/_api/officemembermove/", so "moveclerkstaff" lands
		// at "H/_api/officemembermove/moveclerkstaff".
		restApiUrl = hostUrl + "/_api/officemembermove";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new com.peldabex.restify.server.http.AnoRestHttpHeaderWriter(credentialWriter);
	}

	/**
	 * Requests go through this getter, so a subclass can swap the executor used by all three
	 * moves.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * For arguments 1, 2 and 3, the writer receives "clerkStaffId=" with 1, "otherClerkStaffId="
	 * with 2 and "newClerkLocationId=" with 3, in that order. All three are long, so swapped
	 * arguments still compile and would move the wrong record.
	 */
	public com.dalnolia.gwt.efilingcore.shared.ClerkStaff moveClerkStaff(long clerkStaffId, long otherClerkStaffId,
			long newClerkLocationId) {
		String _url = restApiUrl + "moveclerkstaff";

		try {
			serializationWriter.writeString("clerkStaffId=");
			serializationWriter.serialize(clerkStaffId, "long");

			serializationWriter.writeString("otherClerkStaffId=");
			serializationWriter.serialize(otherClerkStaffId, "long");

			serializationWriter.writeString("newClerkLocationId=");
			serializationWriter.serialize(newClerkLocationId, "long");

		} catch (SerializationException e) {
			// Nothing is posted if writing any of the three pairs fails.
			throw new RestApiException();
		}

		// The query is read from the writer before close, which ends its use for this call.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// The move is a POST even though every argument rides in the query string and no body is
		// built here.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// The reply is decoded as ClerkStaff, and the cast must name the same type or a
			// ClassCastException escapes past the catch.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.ClerkStaff", response_);

			return (com.dalnolia.gwt.efilingcore.shared.ClerkStaff) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Here a queue name string sits between two long ids: courtId, then queueName, then
	 * courtStaffId, in both the signature and the written query.
	 */
	public com.dalnolia.gwt.efilingcore.shared.CourtStaff moveCourtStaffToNewWorkingQueue(long courtId,
			java.lang.String queueName, long courtStaffId) {
		String _url = restApiUrl + "movecourtstafftonewworkingqueue";

		try {
			serializationWriter.writeString("courtId=");
			serializationWriter.serialize(courtId, "long");

			serializationWriter.writeString("queueName=");
			// The queue name is written with the string type tag while the ids use "long", so each
			// value is tagged by its own declared type.
			serializationWriter.serialize(queueName, "java.lang.String");

			serializationWriter.writeString("courtStaffId=");
			serializationWriter.serialize(courtStaffId, "long");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// Headers are built anew for this request from the anonymous credential writer.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaff", response_);

			return (com.dalnolia.gwt.efilingcore.shared.CourtStaff) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * The order differs from moveCourtStaffToNewWorkingQueue: courtStaffId comes first, then
	 * courtId and queueId. All are long, so callers must follow this order because the compiler
	 * cannot catch a swap.
	 */
	public com.dalnolia.gwt.efilingcore.shared.CourtStaff moveCourtStaffToOtherExistingQueue(long courtStaffId,
			long courtId, long queueId) {
		String _url = restApiUrl + "movecourtstafftootherexistingqueue";

		try {
			serializationWriter.writeString("courtStaffId=");
			serializationWriter.serialize(courtStaffId, "long");

			serializationWriter.writeString("courtId=");
			serializationWriter.serialize(courtId, "long");

			serializationWriter.writeString("queueId=");
			serializationWriter.serialize(queueId, "long");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// The move is posted, and the reply is decoded into the moved CourtStaff.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaff", response_);

			return (com.dalnolia.gwt.efilingcore.shared.CourtStaff) obj;

		} catch (SerializationException e) {
			// Any reply that cannot be decoded reaches the caller as RestApiException.
			throw new RestApiException();
		}
	}

}
