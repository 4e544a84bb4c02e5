package com.peldabex.restify.server.guice.credential;

import com.peldabex.restifycore.CredentialReader;
import com.peldabex.restifycore.credential.KeysProvider;
import com.google.inject.Inject;
import com.google.inject.Injector;

/**
 * Reads what AccessKeyRestCredentialWriter writes: decrypts the credential with the secret key
 * kept for its access key. Gives null for an unknown access key or a credential that does not
 * decrypt. The KeysProvider is looked up on use, so client injectors need none.
 */
public class AccessKeyRestCredentialReader implements CredentialReader {

	@Inject
	private Injector injector;

	@Override
	public String decryptCredential(String encrypted) {
		int sep = encrypted.lastIndexOf(AccessKeyRestCredentialWriter.SEPARATOR);
		String secretKey = sep < 0 ? null
				: injector.getInstance(KeysProvider.class).findByAccessKey(encrypted.substring(0, sep));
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
