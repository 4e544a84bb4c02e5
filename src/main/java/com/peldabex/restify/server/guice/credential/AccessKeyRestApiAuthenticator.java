package com.peldabex.restify.server.guice.credential;

import com.peldabex.restify.client.rest.AccessKeyCredential;
import com.peldabex.restifycore.CredentialReader;
import com.peldabex.restifycore.RestApiAuthenticator;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;

/**
 * Accepts an access-key credential whose encrypted part decrypts, with the secret kept for its
 * access key, to that same access key. The reader is looked up on use, so injectors that serve no
 * secured API need no keys.
 */
public class AccessKeyRestApiAuthenticator implements RestApiAuthenticator {

	@Inject
	private Injector injector;

	@Override
	public boolean authenticate(String authHeader) {
		int sep = authHeader.lastIndexOf(AccessKeyRestCredentialWriter.SEPARATOR);
		CredentialReader reader = injector.getInstance(Key.get(CredentialReader.class, AccessKeyCredential.class));
		return sep > 0 && authHeader.substring(0, sep).equals(reader.decryptCredential(authHeader));
	}
}
