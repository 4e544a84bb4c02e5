/*
 * GWT RPC contract served at the relative path "restapiexp". One call fetches the API description,
 * and the other executes a request and returns its response.
 */
package com.peldabex.restify.client.rpc;

import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.Map;

@RemoteServiceRelativePath("restapiexp")
public interface RestApiExpService extends RemoteService {
	public RestApiExplorer populateRestApiExplorer();
	public RestApiResponse ExecuteRestApi(String requestUrl, String httpMethod, Map<String, String> paramNameValueMap);
}
