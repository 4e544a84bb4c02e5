package com.peldabex.restify.server.guice.credential;

import com.peldabex.restifycore.CredentialReader;
import com.peldabex.restifycore.credential.KeysProvider;
import com.google.inject.Inject;

/**
 * Reads what AccessKeyRestCredentialWriter writes: decrypts the credential with the secret key
 * kept for its access key. Gives null for an unknown access key or a credential that does not
 * decrypt.
 */
public class AccessKeyRestCredentialReader implements CredentialReader {

	private final KeysProvider keysProvider;

	@Inject
	public AccessKeyRestCredentialReader(KeysProvider keysProvider) {
		this.keysProvider = keysProvider;
	}

	@Override
	public String decryptCredential(String encrypted) {
		int sep = encrypted.lastIndexOf(AccessKeyRestCredentialWriter.SEPARATOR);
		String secretKey = sep < 0 ? null : keysProvider.findByAccessKey(encrypted.substring(0, sep));
		if (secretKey == null) {
			return null;
		}
		try {
			return new SecretKeyAESCipher(secretKey).decrypt(encrypted.substring(sep + 1));
		} catch (RuntimeException e) {
			return null;
		}
	}
}
