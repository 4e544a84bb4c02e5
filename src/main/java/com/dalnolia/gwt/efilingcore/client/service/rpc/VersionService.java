/*
 * GWT RPC contract at the relative path "version" that returns a string-to-string map; the RPC
 * LoginService extends it.
 */
package com.dalnolia.gwt.efilingcore.client.service.rpc;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.HashMap;

@RemoteServiceRelativePath("version")
public interface VersionService extends RemoteService {
	
	public HashMap<String, String> version();
}
