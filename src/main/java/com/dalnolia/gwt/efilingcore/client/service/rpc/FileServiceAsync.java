/*
 * Asynchronous GWT counterpart of FileService; the version map arrives through the callback.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;

public interface FileServiceAsync {

	public void version(AsyncCallback<HashMap<String, String>> callback);
}
