/*
 * Contract for responses that expose their content as text; EmptyRespond always returns the empty
 * string.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import java.io.Serializable;

public interface ParamResponse extends Serializable {
	
	public String getContent();

	static public class EmptyRespond implements ParamResponse {
		@Override
		public String getContent() {
			return "";
		}
	}
	
}
