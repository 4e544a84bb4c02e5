/*
 * Acts as the before-call interceptor for Greeting2Service: greetServer logs its argument and
 * returns the "Success" string from AbstractInterceptor instead of a greeting. The other methods
 * mirror the service's sample behaviour, keeping registered names in an unsynchronized instance
 * list and stamping comments with current(). Greeting2ServiceAfterInterceptorImpl extends this
 * class, so these methods also serve as its before-call half.
 */
package com.peldabex.restify.server;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.Greeting2Service;
import com.peldabex.restifycore.endpoint.CallbackEndpoints;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Greeting2ServiceInterceptor extends AbstractInterceptor implements Greeting2Service {

	private List<String> registrants = new ArrayList<String>();

	
	@Override
	public String greetServer(String input) throws IllegalArgumentException {
		System.out.println("*************** INTERCEPTED **************");
		System.out.println("Interceptor for greetServer param:: " + input);
		// The input is logged but neither validated nor escaped, and no greeting is built.
		return returnSuccess();
	}


	private String escapeHtml(String html) {
		return html == null ? null : html.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}

	public String register(String name) {
		registrants.add(name);
		return name;
	}

	public List<String> listNames() {
		// Hands out the live list, so changes a caller makes to it show up in later getName and
		// getSubName calls.
		return registrants;
	}

	@Override
	public String getName(int num) {
		// On an empty list "RESTAPI" is added and kept, which makes index 0 valid; any index at or
		// above the size throws IndexOutOfBoundsException.
		if(registrants.size() == 0) {
			registrants.add("RESTAPI");
		}
		return registrants.get(num);
	}
	
	@Override
	public String getSubName(int num, int start, int len) {
		if(registrants.size() == 0) {
			registrants.add("RESTAPI");
		}
		String nam = registrants.get(num);
		// For the default entry, getSubName(0, 3, 4) yields "TAPI", the characters at positions 3
		// to 6.
		return nam.substring(start, start + len);
	}

	private static String current() {
		DateFormat df = new SimpleDateFormat();

		return df.format(new Date());
	}

	@Override
	public Comment addComment(int postId, Comment comment) {
		// Prefixes the incoming text with the formatted time and " - SERVER: "; a null comment
		// argument throws NullPointerException at getComment().
		Comment result = new Comment(current() + " - SERVER: " + comment.getComment());
		return result;
	}

	public CallbackEndpoints addCommentCallback(int id, Comment comment) {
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
		// Always throws, so callers of this method exercise the exception path.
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
