/*
 * Asynchronous GWT counterpart of VersionService that delivers the version map through a callback.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;

public interface VersionServiceAsync {

	public void version(AsyncCallback<HashMap<String, String>> callback);
}
