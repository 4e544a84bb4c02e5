/*
 * Gson adapter for Joda DateTime. Serialization writes the text from DateUtil.formatForUrl as a
 * JSON string. Deserialization first parses the element's string with the DateTime constructor and
 * falls back to Gson's Date handling when that parse is rejected.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.gwt.efilingcore.server.DateUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

public class DateTimeTypeConverter implements JsonSerializer<DateTime>,
		JsonDeserializer<DateTime> {
	
	@Override
	public JsonElement serialize(DateTime src, Type srcType,
			JsonSerializationContext context) {
		String dt = DateUtil.formatForUrl(src);
		return new JsonPrimitive(dt);
	}

	@Override
	public DateTime deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		DateTime t;
		try
		{
			// Only an IllegalArgumentException from this parse triggers the fallback; any other
			// exception propagates to the caller.
			t = new DateTime(json.getAsString());
		}
		catch (IllegalArgumentException e)
		{
			// Not a parsable date string: fall back to Gson's Date deserialization
			Date d = context.deserialize(json, Date.class);
			t = new DateTime(d);
		}
		
		return t;
	}
}
