/*
 * GWT RPC contract served at the relative path "version" that returns a string-to-string map from
 * the server.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.HashMap;

@RemoteServiceRelativePath("version")
public interface FileService extends RemoteService {

	public HashMap<String, String> version();
}
