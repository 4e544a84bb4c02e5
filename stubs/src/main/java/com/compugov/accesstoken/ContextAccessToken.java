package com.compugov.accesstoken;

/** Stand-in for the compugov access token of the calling context (court, firm ...). */
public interface ContextAccessToken {
	String getContextAccessToken();
}
