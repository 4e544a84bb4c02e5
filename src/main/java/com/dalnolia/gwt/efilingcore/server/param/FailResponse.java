package com.dalnolia.gwt.efilingcore.server.param;

import com.google.gson.GsonBuilder;

/**
 * Fixed failure status with a message, 
 * e.g. {"status":"FAIL","message":"..."}
 */
public class FailResponse extends SimpleResponse {

	private String content = "{\"status\":\"FAIL\"";
	
	private String message;

	public FailResponse() {
	}
	
	public FailResponse(String message) {
		this.message = message;
	}

	@Override
	public String getContent() {		
		// Gson writes the message as a JSON string, escaped; a null message gives "message":"null".
		return content + "," + "\"message\":" + new GsonBuilder().disableHtmlEscaping().create().toJson(String.valueOf(message)) + "}";
	}
	

}
