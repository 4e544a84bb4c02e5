/*
 * Gson adapter that writes a Document as a bare JSON string holding its file name. It reads such a
 * string back into a new Document in which only the file name is set.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import lombok.val;

public class DocumentTextConverter implements JsonSerializer<Document>, JsonDeserializer<Document> {

	@Override
	public Document deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		val doc = new Document();
		// The element must be a JSON primitive. An object or array makes getAsJsonPrimitive throw
		// IllegalStateException, so a Document written with all its fields cannot be read by this
		// adapter.
		doc.setFileName(json.getAsJsonPrimitive().getAsString());
		return doc;
	}

	@Override
	public JsonElement serialize(Document src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src.getFileName());
	}
}
