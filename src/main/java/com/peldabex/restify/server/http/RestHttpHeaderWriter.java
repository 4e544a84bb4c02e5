package com.peldabex.restify.server.http;

import com.peldabex.restify.client.rest.AccessKeyCredential;
import com.peldabex.restifycore.AbstractHttpHeaderWriter;
import com.peldabex.restifycore.CredentialWriter;
import com.google.inject.Inject;

/**
 * Headers of a secured REST call: the credential goes in "x-restapi-authentication".
 */
public class RestHttpHeaderWriter extends AbstractHttpHeaderWriter {

	static final String AUTHENTICATION_HEADER = "x-restapi-authentication";

	private final CredentialWriter credentialWriter;

	@Inject
	public RestHttpHeaderWriter(@AccessKeyCredential CredentialWriter credentialWriter) {
		this.credentialWriter = credentialWriter;
	}

	@Override
	protected String getCredential() {
		return credentialWriter.encryptCredential();
	}

	@Override
	public void writeCredential() {
		header.put(AUTHENTICATION_HEADER, getCredential());
	}
}
