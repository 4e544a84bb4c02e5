/*
 * Round-trips three Comment objects through Gson. The list is written to JSON and printed, then
 * parsed back using a TypeToken for List<Comment>, which gives Gson the element type so the
 * entries come back as Comment objects. Each comment's text is then printed.
 */
package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.client.Comment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TestTypeTokenGson {
	public static void main(String[] args){
		List<Comment> comments = new ArrayList<Comment>();
		comments.add(new Comment("test1"));
		comments.add(new Comment("test2"));
		comments.add(new Comment("test3"));
		Type commentListType = new TypeToken<List<Comment>>() {}.getType();
		Gson gson = new Gson();
		String json = gson.toJson(comments);
		System.out.println(json);
		System.out.println("-------------------------------------------------------");
		List<Comment> parsedComments = gson.fromJson(json, commentListType);
		for(Comment comment : parsedComments)
			System.out.println(comment.getComment());
	}
}
