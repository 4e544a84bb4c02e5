/*
 * Async twin that GWT RPC pairs with GreetingService by name: each method returns void and adds an
 * AsyncCallback last. Results are boxed, so getPrimitiveInt takes AsyncCallback<Integer> and
 * negate takes AsyncCallback<Boolean>.
 */
package com.peldabex.restify.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface GreetingServiceAsync {

	/**
	 * Keeps the synchronous throws clause; GWT RPC reports server failures through the callback's
	 * onFailure.
	 */
	public void greetServer(String name, AsyncCallback<String> callback)
			throws IllegalArgumentException;
	public void listNames(AsyncCallback<List<String>> callback);
	public void addComment(int greetId, Comment comment, AsyncCallback<Comment> callback);
	public void addCommentBody(int greetId, Comment comment, AsyncCallback<Comment> callback);
	public void voidPostMethod(String name_0, AsyncCallback<Void> callback) ;
	public void negate(boolean booleParam, AsyncCallback<Boolean> callback);
	public void greetException(AsyncCallback<String> callback);	
	public void register(String name, AsyncCallback<String> callback) ;
	public void getPrimitiveInt(AsyncCallback<Integer> callback) ;
	public void getName(int id, AsyncCallback<String> callback) ;
	public void getSubName(int id, int start, int len, AsyncCallback<String> callback) ;
	public void doVoidCall(String name_0, AsyncCallback<Void> callback) ;
	public void comments(AsyncCallback<List<Comment>> callback);

}
