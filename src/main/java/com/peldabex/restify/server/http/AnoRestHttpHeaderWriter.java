package com.peldabex.restify.server.http;

import com.peldabex.restify.client.rest.AnonymousCredential;
import com.peldabex.restifycore.AbstractHttpHeaderWriter;
import com.peldabex.restifycore.CredentialWriter;
import com.google.inject.Inject;

/**
 * Headers of an anonymous REST call: the credential header is sent only when the writer gives a
 * non-empty credential.
 */
public class AnoRestHttpHeaderWriter extends AbstractHttpHeaderWriter {

	private final CredentialWriter credentialWriter;

	@Inject
	public AnoRestHttpHeaderWriter(@AnonymousCredential CredentialWriter credentialWriter) {
		this.credentialWriter = credentialWriter;
	}

	@Override
	protected String getCredential() {
		return credentialWriter.encryptCredential();
	}

	@Override
	public void writeCredential() {
		String credential = getCredential();
		if (credential != null && !credential.isEmpty()) {
			header.put(RestHttpHeaderWriter.AUTHENTICATION_HEADER, credential);
		}
	}
}
