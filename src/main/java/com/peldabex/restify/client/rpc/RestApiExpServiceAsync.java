/*
 * Callback form of the synchronous service interface, for GWT clients. Each result arrives later
 * through the AsyncCallback instead of as a return value.
 */
package com.peldabex.restify.client.rpc;

import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.Map;

public interface RestApiExpServiceAsync {

	void ExecuteRestApi(String requestUrl, String httpMethod,
			Map<String, String> paramNameValueMap,
			AsyncCallback<RestApiResponse> callback);
	void populateRestApiExplorer(AsyncCallback<RestApiExplorer> callback);
}
