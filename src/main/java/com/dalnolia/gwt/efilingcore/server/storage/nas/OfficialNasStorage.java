/*
 * Inherits all NAS upload behaviour and adds only a NAMED identifier constant.
 */
package com.dalnolia.gwt.efilingcore.server.storage.nas;

public class OfficialNasStorage extends BaseNasStorage {

	public static final String NAMED = "NAS-StorageOFFICIAL";

}
