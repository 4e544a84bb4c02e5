/*
 * Builds a fresh Gson on every call in which FileUrl values travel as plain url strings through
 * FileUrlTypeConverter. Joda DateTime values go through DateTimeTypeConverter, and
 * EntityExcludeStrategy decides which fields are skipped.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.server.EntityExcludeStrategy;
import com.dalnolia.gwt.efilingcore.server.docket.DateTimeTypeConverter;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

public class JSONUtil {
	public static Gson getGSON() {
		GsonBuilder gsonB = new GsonBuilder();
		gsonB.registerTypeAdapter(FileUrl.class, new FileUrlInstanceCreator());
		gsonB.registerTypeAdapter(FileUrl.class, new StorableInstanceCreator());
		gsonB.registerTypeAdapter(FileUrl.class,
				new FileUrlTypeConverter());
		gsonB.registerTypeAdapter(DateTime.class,
				new DateTimeTypeConverter());
		gsonB.setExclusionStrategies(new EntityExcludeStrategy());
		Gson gson = gsonB.create();
		return gson;
	}
	
}
