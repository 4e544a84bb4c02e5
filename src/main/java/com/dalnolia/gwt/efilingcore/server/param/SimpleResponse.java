/*
 * Response carrying the content text it was built with; the no-argument form leaves content null.
 */
package com.dalnolia.gwt.efilingcore.server.param;

public class SimpleResponse extends BaseResponse {
	
	private String content;
	
	public SimpleResponse() {
	}

	public SimpleResponse(String content) {
		this.content = content;
	}
	
	@Override
	public String getContent() {
		return content;
	}

}
