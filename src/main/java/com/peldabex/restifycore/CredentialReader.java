/*
 * Declares one method that maps an encrypted credential string to another string.
 */
package com.peldabex.restifycore;

public interface CredentialReader {
	
	public String decryptCredential(String encrypted);

}
