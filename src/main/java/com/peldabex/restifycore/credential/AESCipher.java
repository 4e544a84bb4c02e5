/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, taking the key as Base64
 * text in secretKey. Each call decodes the key again, so a key changed through setSecretKey
 * applies to the next call. Ciphertext travels as Base64 text, and any failure is logged and
 * rethrown as a RuntimeException.
 */
package com.peldabex.restifycore.credential;

import java.security.Key;
import java.util.logging.Logger;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public abstract class AESCipher implements Cipher {

	static final String ALGORITHM = "AES";
	static final String TRANSFORM = "AES/ECB/PKCS5PADDING";

	private static final Logger log = Logger.getLogger(AESCipher.class.getName());

	protected String secretKey;

	/**
	 * Leaves secretKey null, so setSecretKey must run first. Otherwise getKey's
	 * NullPointerException is caught and rethrown as a RuntimeException.
	 */
	protected AESCipher(){
		
	}
	
	public AESCipher(String secretKey) {
		this.secretKey = secretKey;
	}

	@Override
	public String encrypt(String strToEncrypt) {
		try {
			Key key = getKey();
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORM);
			SecretKeySpec secretKey = new SecretKeySpec(key.getEncoded(), "AES");
			cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey);
			// getBytes uses the platform default charset, as does new String in decrypt. Both
			// sides must share that charset for non-ASCII text to round-trip.
			byte[] encryptedString = Base64.encodeBase64(cipher.doFinal(strToEncrypt.getBytes()));
			return new String(encryptedString);
		} catch (Exception ex) {
			log.severe("unable to encrypt credential " + ex.getMessage());
			throw new RuntimeException("unable to encrypt credential " + ex.getMessage());
		}
	}

	/**
	 * The decoded key length picks the AES variant: 16, 24 or 32 bytes give AES-128, 192 or 256.
	 * Any other length makes cipher.init throw InvalidKeyException, which the callers wrap.
	 */
	private final Key getKey() {
		byte[] symKeyData = Base64.decodeBase64(secretKey.getBytes());
		Key key = new SecretKeySpec(symKeyData, ALGORITHM);
		return key;
	}

	@Override
	public String decrypt(String strToDecrypt) {
		try {
			Key key = getKey();
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORM);
			SecretKeySpec secretKey = new SecretKeySpec(key.getEncoded(), "AES");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
			// The input is Base64-decoded before doFinal. Bad padding or a wrong key makes doFinal
			// throw, and that ends in the RuntimeException below.
			String decryptedString = new String(cipher.doFinal(Base64.decodeBase64(strToDecrypt.getBytes())));
			return decryptedString;
		} catch (Exception e) {
			log.severe("Error while decrypting. Error: " + e.getMessage());
			throw new RuntimeException("Error while decrypting. Error: " + e.getMessage());
		}
	}


	/**
	 * Package-private, so only classes in this package can replace the key.
	 */
	void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

}
