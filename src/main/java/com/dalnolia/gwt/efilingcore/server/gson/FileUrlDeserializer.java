package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import java.lang.reflect.Type;

/**
 * Reads a FileUrl from its url, given as a string or as the "url" member of the object that
 * FileUrlSerializer writes; the url's scheme picks the kind (gs://, nas://, other). Writes it as
 * FileUrlSerializer does, so that a field annotated with this adapter round-trips.
 */
public class FileUrlDeserializer extends FileUrlSerializer implements JsonDeserializer<FileUrl> {

	@Override
	public FileUrl deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		JsonElement url = json.isJsonObject() ? json.getAsJsonObject().get("url") : json;
		return url == null || url.isJsonNull() ? null : FileUrl.UtilFileUrl.create(url.getAsString());
	}
}
