package com.dalnolia.gwt.efilingcore.server.docket;

/**
 * Resolves an official NAS document from its identifier.
 */
public interface HasNasOfficialDocument {
	/**
	 * @param uuid identifier to be used to identify a blob in NAS.
	 */
	String getNasOfficialDocument(final String uuid);
}
