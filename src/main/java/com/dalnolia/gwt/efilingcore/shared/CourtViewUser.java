/*
 * Exposes a court view id as a string, read and written through this pair.
 */
package com.dalnolia.gwt.efilingcore.shared;

public interface CourtViewUser {

	String getCourtViewID();
	void setCourtViewID(String courtviewID);

}
