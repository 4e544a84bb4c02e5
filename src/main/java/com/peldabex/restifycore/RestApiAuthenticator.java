/*
 * Decides from a raw authorization header value whether to return true.
 */
package com.peldabex.restifycore;

public interface RestApiAuthenticator {
    boolean authenticate(String authHeader);
}
