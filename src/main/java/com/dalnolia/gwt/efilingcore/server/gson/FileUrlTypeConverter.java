/*
 * Converts FileUrl to and from a bare JSON string that holds only its url; JSONUtil registers it.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FileUrlTypeConverter 
	implements JsonSerializer<FileUrl>, JsonDeserializer<FileUrl> {
	@Override
	public JsonElement serialize(FileUrl src, Type srcType, JsonSerializationContext context) {
		// Only the url survives serialization; name and path are dropped.
		return new JsonPrimitive(src.getUrl());
	}

	@Override
	public FileUrl deserialize(JsonElement json, Type type, JsonDeserializationContext context)
			throws JsonParseException {
		FileUrl.GsFileUrl url;
		// If the constructor throws IllegalArgumentException, the converter falls back to a
		// GsFileUrl built from an empty string instead of failing the parse. Exceptions of other
		// types are not caught.
		try {
			url = new FileUrl.GsFileUrl(json.getAsString());
		} catch(IllegalArgumentException exc) {
			url = new FileUrl.GsFileUrl("");
		}

		return url;
	}

}
