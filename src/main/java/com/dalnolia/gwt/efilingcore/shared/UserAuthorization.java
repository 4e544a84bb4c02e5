/*
 * Contract exposing an auth token, an int authorization result and the User.
 */
package com.dalnolia.gwt.efilingcore.shared;

@SuppressWarnings("serial")
public interface UserAuthorization {

	public  String getAuthToken();
	public  int isAuthorized();
	public  User getUser();

}
