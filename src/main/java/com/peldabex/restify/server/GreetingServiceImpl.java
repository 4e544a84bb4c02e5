/*
 * Implements GreetingService as a GWT-RPC servlet holding the sample operations: greeting a
 * validated and HTML-escaped name, keeping a list of registered names, echoing comments with a
 * server timestamp, and returning fixed values or a thrown exception. register, listNames, getName
 * and getSubName synchronize on the instance, which guards the registrant list across concurrent
 * requests. The comment methods build new Comment objects from the private current() timestamp and
 * never change their arguments.
 */
package com.peldabex.restify.server;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.GreetingService;
import com.peldabex.restify.shared.FieldVerifier;
import com.peldabex.restifycore.endpoint.CallbackEndpoints;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.google.inject.Singleton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One instance serves GWT-RPC and REST, so registered names are kept between calls.
 */
@Singleton
public class GreetingServiceImpl extends RemoteServiceServlet implements GreetingService {

	private List<String> registrants = new ArrayList<String>();

	public String greetServer(String input) throws IllegalArgumentException {
		// Verify that the input is valid.
		if (!FieldVerifier.isValidName(input)) {
			// If the input is not valid, throw an IllegalArgumentException back to
			// the client.
			throw new IllegalArgumentException("Name must be at least 4 characters long");
		}

		String serverInfo = "GAE SERVER ";
		String userAgent = "User-Agent";

		// Escape data from the client to avoid cross-site script
		// vulnerabilities.
		input = escapeHtml(input);
		userAgent = escapeHtml(userAgent);

		// Validation runs on the raw input and escaping happens only after it passes, so rejected
		// names never reach the reply.
		return new Date() + " - Hello, " + input + "!" + "I am running " + serverInfo + "." + " It looks like you are using" + userAgent;
	}

	/**
	 * Escape an html string. Escaping data received from the client helps to prevent cross-site script vulnerabilities.
	 * 
	 * @param html
	 *            the html string to escape
	 * @return the escaped string
	 */
	private String escapeHtml(String html) {
		// replaceAll takes regular expressions, but &, < and > have no special meaning there, so
		// each is matched literally; & is handled first so the entities added for < and > stay
		// intact.
		return html == null ? null : html.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}

	public synchronized String register(String name) {
		registrants.add(name);
		return name;
	}

	public synchronized List<String> listNames() {
		// The copy is made while holding the lock, so later registrations don't appear in it and
		// callers can't modify the stored list.
		return new ArrayList<String>(registrants);
	}

	@Override
	public synchronized String getName(int num) {
		// Seeds "RESTAPI" on the first lookup against an empty list; the entry stays, so, for
		// example, register("Bob") afterwards puts Bob at index 1.
		if(registrants.size() == 0) {
			registrants.add("RESTAPI");
		}
		return registrants.get(num);
	}
	
	@Override
	public synchronized String getSubName(int num, int start, int len) {
		if(registrants.size() == 0) {
			registrants.add("RESTAPI");
		}
		String nam = registrants.get(num);
		// Takes substring(start, start + len); a large len can overflow to a negative end index,
		// which also throws StringIndexOutOfBoundsException.
		return nam.substring(start, start + len);
	}

	private static String current() {
		DateFormat df = new SimpleDateFormat();

		return df.format(new Date());
	}

	@Override
	public Comment addComment(int postId, Comment comment) {
		// The result text is the formatted time, then " - SERVER: ", then the incoming text;
		// addCommentBody differs only in its " - SERVER:: Body Comment: " marker.
		Comment result = new Comment(current() + " - SERVER: " + comment.getComment());
		return result;
	}

	public CallbackEndpoints addCommentCallback(int postId, Comment comment) {
		return null;
	}

	@Override
	public Comment addCommentBody(int postId, Comment comment) {
		Comment result = new Comment(current() + " - SERVER:: Body Comment: " + comment.getComment());
		return result;
	}

	@Override
	public int getPrimitiveInt() {
		return 123;
	}

	@Override
	public void doVoidCall(String comment) {
		System.out.println("doVoidCall for " + comment);
		
	}

	@Override
	public List<Comment> comments() {
	    Comment result1 = new Comment("SERVER Comment: " + System.currentTimeMillis());
		Comment result2 = new Comment("SERVER Comment: " + System.currentTimeMillis());
		Comment result3 = new Comment("SERVER Comment: " + System.currentTimeMillis());
		return Arrays.asList(result1, result2, result3);
	}
	
	
	
	@Override
	public boolean negate(boolean bool) {
		return !bool;
	}

	@Override
	public String greetException() {
		throw new RuntimeException("Exception from Server");
	}

   

    public CallbackEndpoints commentsCallback() {
        return null;
    }

	@Override
	public void voidPostMethod(String requestData) {
		
	}
	
   
    public static void main(String[] args) {
        String s = "VERIZON WIRELESS IS NOT BEING SUED. IT IS THE DEFENDANT'S WHO IS BEING SUED NEWEST PLACE OF EMPLOYMENT...THUS WE SHOULD NOT BE GENERATING A SUMMONS IN THE NAME OF VERIZON WIRELESS AND CERTAINLY SHOULD NOT BE LISTING VERIZON WIRELESS IN THE \"DEFENDANT\" AREA OF A SUMMONS EITHER";
        
        System.out.println(s.toLowerCase());
    }

}
