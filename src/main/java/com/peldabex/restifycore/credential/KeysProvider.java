package com.peldabex.restifycore.credential;

public interface KeysProvider {

  /**
   * Find the key based on the provided access key.
   * 
   * @param accessKey the access key
   * 
   * @return the secret key
   */
  String findByAccessKey(String accessKey);
}
