/*
 * Two-way string transform contract, implemented here by AESCipher.
 */
package com.peldabex.restifycore.credential;

public interface Cipher {

	public String encrypt(String strToEncrypt);
	public String decrypt(String strToDecrypt);
	
}
