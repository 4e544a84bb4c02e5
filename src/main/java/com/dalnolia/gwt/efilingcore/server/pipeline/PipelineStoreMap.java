/*
 * Keeps job records in memory as Gson JSON strings in a static synchronized map. A root record
 * gets a new GUID key; any other record is stored under its root job's key, so a later record with
 * the same key replaces the stored JSON. storeJob then writes the key back onto the record.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import com.dalnolia.gwt.efilingcore.storage.GUIDGenerator;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PipelineStoreMap {
	
	// in-memory job store, key -> JobRecord as JSON
	private static Map<String, String> jobMap = Collections.synchronizedMap(new HashMap<String, String>());
	
	public static void storeJob(JobRecord jobRecord) {
		String key = jobRecord.getRootJobKey();
		if (jobRecord.isRootJob()) {
			key = nextKey();
		}
		
		Gson gson = new Gson();
		// Gson skips transient fields by default, so the job instance and raw arguments are not
		// stored. The JSON is taken before setKey, so it does not carry the key assigned by this
		// call.
		jobMap.put(key, gson.toJson(jobRecord));
		
		jobRecord.setKey(key);
	}

	private static String nextKey() {
		return GUIDGenerator.nextGUID();
	}
	
	public static void printOutMap() {
		System.out.println("Key                                            JobRecord        ");
		System.out.println("---------------------------------------------------------------------------");
		// Iterating over a synchronized map needs its lock held by hand, or concurrent puts could
		// break the iteration.
		synchronized (jobMap) {
			for (String key : jobMap.keySet()) {
				String json = jobMap.get(key);
				System.out.println(key + "                            " + json);
			}
		}
	}

}
