package com.compugov.accesstoken;

/** Stand-in for the compugov access token of the calling user. */
public interface UserAccessToken {
	String getUserAccessToken();
}
