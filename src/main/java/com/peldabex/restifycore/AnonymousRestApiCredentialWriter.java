/*
 * A credential writer whose encryptCredential always returns an empty string.
 */
package com.peldabex.restifycore;

public final class AnonymousRestApiCredentialWriter implements CredentialWriter {

	
	@Override
	public final String encryptCredential() {		
		return "";
	}

}
