package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.User;
import com.dalnolia.gwt.efilingcore.shared.UserModule;

/**
 * Binder service to generate default {@link UserModule}.
 * 
 *
 */
public interface ModuleBinderService {

	/**
	 * Takes a User and yields that user's default UserModule.
	 */
	UserModule bind(User user);
}
