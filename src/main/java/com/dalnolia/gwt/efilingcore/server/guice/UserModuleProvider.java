/*
 * Provider that returns the same UserModule on every call to one provider instance: the
 * field-injected value, or one created on the first get() if the field is still null.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.shared.UserModule;
import com.google.inject.Inject;
import com.google.inject.Provider;

public class UserModuleProvider implements Provider<UserModule> {
	@Inject
	private UserModule userModule;

	@Override
	public UserModule get() {
		if (userModule == null) {
			userModule = new UserModule();
		}
		return userModule;
	}
}
