package com.dalnolia.gwt.efilingcore.client.service;

/**
 * Login service for authenticating users
 * 
 */
public interface LoginService {

	/**
	 * authenticate user with password
	 * 
	 * @param username username, LDAP login, email, etc
	 * @param password system password
	 */
	public boolean authenticate(String username, String password);
}
