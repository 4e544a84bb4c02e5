/*
 * Stream reader from restifycore whose only override supplies the Gson from GSONRestifyUtil, so
 * incoming payloads are parsed with that Gson's settings.
 */
package com.dalnolia.gwt.efilingcore.server.restify;

import com.dalnolia.gwt.efilingcore.server.gson.GSONRestifyUtil;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.google.gson.Gson;

import java.io.Serializable;

public class HttpSerializationCoreStreamReader extends HttpSerializationStreamReader implements Serializable{
	private static final long serialVersionUID = 1L;

	@Override
	protected Gson getGson() {
		Gson jsonSerializer = GSONRestifyUtil.getGSON();
		return jsonSerializer;
	}

	
	
}
