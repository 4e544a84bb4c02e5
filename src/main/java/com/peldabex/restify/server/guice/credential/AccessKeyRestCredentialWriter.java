package com.peldabex.restify.server.guice.credential;

import com.peldabex.restifycore.CredentialWriter;
import com.peldabex.restifycore.credential.Cipher;
import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * Writes the access-key credential: "accessKey:" followed by the access key encrypted with the
 * secret key, so the server can find the secret by the access key and check it.
 */
public class AccessKeyRestCredentialWriter implements CredentialWriter {

	static final char SEPARATOR = ':';

	private final Cipher cipher;
	private final String accessKey;

	@Inject
	public AccessKeyRestCredentialWriter(Cipher cipher, @Named("api.accessKey") String accessKey) {
		this.cipher = cipher;
		this.accessKey = accessKey;
	}

	@Override
	public String encryptCredential() {
		return accessKey + SEPARATOR + cipher.encrypt(accessKey);
	}
}
