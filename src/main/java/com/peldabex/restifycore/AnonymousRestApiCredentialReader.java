/*
 * A credential reader that ignores its input and always returns an empty string.
 */
package com.peldabex.restifycore;

public final class AnonymousRestApiCredentialReader implements CredentialReader {

	
	@Override
	public String decryptCredential(String encrypted) {		
		return "";
	}

}
