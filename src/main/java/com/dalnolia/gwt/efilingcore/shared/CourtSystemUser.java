/*
 * Exposes one court system user id as a string, read and written through this pair.
 */
package com.dalnolia.gwt.efilingcore.shared;

public interface CourtSystemUser {

	String getCourtSystemUser();
	void setCourtSystemUser(String courtviewID);

}
