package com.peldabex.restify.server.guice.credential;

import com.peldabex.restifycore.credential.AESCipher;
import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * AES cipher over a Base64 secret key (16, 24 or 32 bytes once decoded).
 */
public class SecretKeyAESCipher extends AESCipher {

	@Inject
	public SecretKeyAESCipher(@Named("api.secretKey") String secretKey) {
		super(secretKey);
	}
}
