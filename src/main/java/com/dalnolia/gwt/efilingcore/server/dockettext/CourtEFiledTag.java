/*
 * Reuses ProcessedTag's behaviour for the "[E-Filed:]" marker by supplying its own type.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class CourtEFiledTag extends ProcessedTag {

	private static Tag.Type<String> TYPE = new Tag.Type<String>(
			"[E-Filed:]");
	  
	@Override
	public Tag.Type<String> getAssociatedType() {
		return TYPE;
	}

}
