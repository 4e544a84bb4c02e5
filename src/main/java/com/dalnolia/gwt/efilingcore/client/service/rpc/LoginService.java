/*
 * GWT RPC contract served at "login": it logs in by name and password, logs out or fetches the
 * User by session id, and inherits version.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.dalnolia.gwt.efilingcore.shared.User;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

@RemoteServiceRelativePath("login")
public interface LoginService extends RemoteService, VersionService {

	public User login(String username, String password);

	public void logout(String javaSessionId);
	
	public User ensuresUser(String javaSessionId);
}
