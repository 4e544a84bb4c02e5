/*
 * GWT RPC async counterpart of GreetingEventlyService: each method returns void and takes the
 * synchronous arguments followed by an AsyncCallback typed to the boxed result.
 */
package com.peldabex.restify.client;

import com.peldabex.restifycore.webhook.WebhookUrl;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface GreetingEventlyServiceAsync {

	public void greetServer(String name, AsyncCallback<String> callback)
			throws IllegalArgumentException;
	public void listNames(AsyncCallback<List<String>> callback);
	/**
	 * wh keeps its synchronous position after comment, and the callback comes last, as GWT RPC
	 * requires for async methods.
	 */
	public void addCommentEvently(int greetId, Comment comment,WebhookUrl wh, AsyncCallback<Comment> callback);
	public void addCommentBody(int greetId, Comment comment, AsyncCallback<Comment> callback);
	public void voidPostMethod(String name_0, AsyncCallback<Void> callback) ;
	public void negate(boolean booleParam, AsyncCallback<Boolean> callback);
	public void greetException(AsyncCallback<String> callback);	
	public void register(String name, AsyncCallback<String> callback) ;
	/**
	 * The int result is boxed to Integer; likewise negate uses Boolean and the void methods use
	 * Void.
	 */
	public void getPrimitiveInt(AsyncCallback<Integer> callback) ;
	public void getName(int id, AsyncCallback<String> callback) ;
	public void getSubName(int id, int start, int len, AsyncCallback<String> callback) ;
	public void doVoidCall(String name_0, AsyncCallback<Void> callback) ;
	public void comments(AsyncCallback<List<Comment>> callback);
}
