/*
 * Defines the greet API twice over: @RestApi names it greet for the REST layer, and RemoteService
 * with relative path greet makes it a GWT RPC interface paired with GreetingServiceAsync.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.Callback;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

@RestApi(name = "greet")
@RemoteServiceRelativePath("greet")
public interface GreetingService extends RemoteService {

	/**
	 * Only greetServer and listNames fix the verb to GET; the other annotated methods use the
	 * annotation default.
	 */
	@RestMethod(httpMethod = "GET",path = "hello")
	String greetServer(@Named("greeting") String name) throws IllegalArgumentException;

	@RestMethod(httpMethod = "GET",path = "names")
	List<String> listNames();

	@RestMethod(path = "negate")
	boolean negate(@Named("boolparam") boolean booleParam);

	@RestMethod(path = "greet/exception")	
	String greetException() throws RuntimeException;

	@RestMethod(path = "greet/comment")
	@Callback
	Comment addComment(@Named("greetId") int greetId, @Named("comment") Comment comment);

	@RestMethod(path = "greet/commentbody")
	Comment addCommentBody(@Named("greetId") int greetId, Comment comment);

	@RestMethod(path = "int")
	public int getPrimitiveInt();

	@RestMethod(path = "name")
	public String getName(@Named("id") int id);

	@RestMethod(path = "name/sub")
	public String getSubName(@Named("id") int id, @Named("start") int start,
			@Named("len") int len);

	@RestMethod(path = "void")
	public void doVoidCall(@Named("name") String name);

	@RestMethod(path = "register")
	public String register(@Named("name") String name);

	public void voidPostMethod(@Named("message") String name);

	@RestMethod(path = "comments")
	@Callback
	List<Comment> comments();
}
