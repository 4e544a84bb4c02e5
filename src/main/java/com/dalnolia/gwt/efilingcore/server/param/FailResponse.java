package com.dalnolia.gwt.efilingcore.server.param;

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
		// The message is inserted as it is, so a null message gives "message":"null".
		return content + "," + "\"message\":\"" + message + "\"}";
	}
	

}
