package com.peldabex.restify.server.guice.credential;

import com.peldabex.restifycore.credential.KeysProvider;
import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * Knows one key pair: the configured secret key for the configured access key.
 */
public class FixedKeysProvider implements KeysProvider {

	private final String accessKey;
	private final String secretKey;

	@Inject
	public FixedKeysProvider(@Named("api.accessKey") String accessKey, @Named("api.secretKey") String secretKey) {
		this.accessKey = accessKey;
		this.secretKey = secretKey;
	}

	@Override
	public String findByAccessKey(String accessKey) {
		return this.accessKey.equals(accessKey) ? secretKey : null;
	}
}
