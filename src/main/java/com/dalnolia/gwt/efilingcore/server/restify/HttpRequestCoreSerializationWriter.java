/*
 * Request serialization writer from restifycore whose only override supplies the Gson from
 * GSONRestifyUtil, so outgoing payloads use that Gson's settings.
 */
package com.dalnolia.gwt.efilingcore.server.restify;

import com.dalnolia.gwt.efilingcore.server.gson.GSONRestifyUtil;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.google.gson.Gson;

import java.io.Serializable;

public class HttpRequestCoreSerializationWriter extends
		HttpRequestSerializationWriter implements Serializable{
	private static final long serialVersionUID = 1L;
	
	@Override
	protected Gson getGson() {
		Gson jsonSerializer = GSONRestifyUtil.getGSON();
		return jsonSerializer;
	}

}
