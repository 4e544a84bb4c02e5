/*
 * Writes a FileUrl as a JSON object that holds only its non-null name, path and url properties.
 * Absent values are omitted rather than written as null, so a FileUrl with all three null becomes
 * {}.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FileUrlSerializer implements JsonSerializer<FileUrl> {

	@Override
	public JsonElement serialize(FileUrl src, Type typeOfSrc,
			JsonSerializationContext context) {
		JsonObject jObj = new JsonObject();
		if (src.getName() != null){ 
			jObj.addProperty("name", src.getName());
		}
		if (src.getPath() != null)
			jObj.addProperty("path", src.getPath());
		if (src.getUrl() != null)
			jObj.addProperty("url", src.getUrl());
		return jObj;

	}

}
