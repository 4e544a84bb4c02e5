/*
 * Asynchronous GWT counterpart of the RPC LoginService: each method mirrors a synchronous one,
 * including the inherited version, and its result (Void for logout) is delivered to the callback.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.dalnolia.gwt.efilingcore.shared.User;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;

public interface LoginServiceAsync {

	public void login(String username, String password, AsyncCallback<User> callback);
	
	public void logout(String javaSessionId, AsyncCallback<Void> callback);
	
	public void version(AsyncCallback<HashMap<String, String>> callback);
	
	public void ensuresUser(String javaSessionId, AsyncCallback<User> callback);
}
