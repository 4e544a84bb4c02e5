/*
 * Declares one method that produces a credential string from no input.
 */
package com.peldabex.restifycore;

public interface CredentialWriter {
	
	public String encryptCredential();

}
