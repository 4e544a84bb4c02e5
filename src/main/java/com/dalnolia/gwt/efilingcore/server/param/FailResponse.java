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
		// The message is escaped for JSON, and a null message gives "message":"null".
		return content + "," + "\"message\":\"" + escape(message) + "\"}";
	}

	private static String escape(String s) {
		if (s == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	

}
