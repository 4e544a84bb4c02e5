/*
 * Gson adapter that writes a Docket as nothing but its name in a JSON string. Reading returns a
 * newly constructed Docket for any element, without looking at the element's content.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.gwt.efilingcore.shared.Docket;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import lombok.val;

public class DocketTextConverter implements JsonSerializer<Docket>, JsonDeserializer<Docket> {

	@Override
	public Docket deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		val doc = new Docket();
		return doc;
	}

	@Override
	public JsonElement serialize(Docket src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src.getName());
	}
}
