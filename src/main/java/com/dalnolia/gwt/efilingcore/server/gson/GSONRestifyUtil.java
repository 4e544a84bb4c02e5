/*
 * Builds a fresh Gson on every call that handles FileUrl and Storable values with the adapters
 * registered here. Fields chosen by EntityExcludeStrategy are skipped.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.server.EntityExcludeStrategy;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.Storable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GSONRestifyUtil {
	// return the Gson 
	public static Gson getGSON() {
		GsonBuilder gsonB = new GsonBuilder();
		// Gson stores instance creators apart from serializers and deserializers, so the later
		// FileUrl registrations do not drop this one.
		gsonB.registerTypeAdapter(FileUrl.class, new FileUrlInstanceCreator2());
		gsonB.registerTypeAdapter(FileUrl.class, new FileUrlDeserializer());
		gsonB.registerTypeAdapter(FileUrl.class, new FileUrlSerializer());

		// Storable values are created as SimpleStorable, whose uri field carries its own
		// @JsonAdapter.
		gsonB.registerTypeAdapter(Storable.class, new StorableInstanceCreator());
		
		gsonB.setExclusionStrategies(new EntityExcludeStrategy());
				

		Gson gson = gsonB.create();
		return gson;
	}
	
}
