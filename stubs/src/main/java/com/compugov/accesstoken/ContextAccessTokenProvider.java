/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.accesstoken;

/** Provides the access token of the context a user works in. */
public interface ContextAccessTokenProvider {
}
