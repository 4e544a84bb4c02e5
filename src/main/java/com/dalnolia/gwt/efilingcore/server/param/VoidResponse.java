/*
 * Response with no content; getContent always returns the empty string.
 */
package com.dalnolia.gwt.efilingcore.server.param;

public class VoidResponse extends BaseResponse {

	@Override
	public String getContent() {
		return "";
	}

}
