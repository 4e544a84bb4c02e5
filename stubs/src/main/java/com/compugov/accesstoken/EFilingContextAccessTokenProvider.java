/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.accesstoken;

/** The context access token provider of the e-filing portal. */
public class EFilingContextAccessTokenProvider implements ContextAccessTokenProvider {
}
