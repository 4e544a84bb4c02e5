/*
 * Response that carries the given content text and returns it unchanged from getContent.
 */
package com.dalnolia.gwt.efilingcore.server.param;

public class ImmediateResponse extends BaseResponse {
	
	private String content;
	
	public ImmediateResponse() {
	}

	public ImmediateResponse(String content) {
		this.content = content;
	}
	
	@Override
	public String getContent() {
		return content;
	}

}
