package com.dalnolia.gwt.efilingcore.storage;

import java.util.UUID;

/**
 * Unique ids for stored files and pipeline records.
 */
public class GUIDGenerator {

	public static String nextGUID() {
		return UUID.randomUUID().toString();
	}
}
