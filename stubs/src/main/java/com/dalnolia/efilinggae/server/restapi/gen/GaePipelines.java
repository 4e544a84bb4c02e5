package com.dalnolia.efilinggae.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.activity.Job;
import com.dalnolia.gwt.efilingcore.shared.activity.JobStatus;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the App Engine e-filing app's pipeline store, kept in this JVM: each started
 * pipeline is one job, finished at once (the stand-in has no work of its own to run), under a new key.
 */
class GaePipelines {
	private static final Map<String, JobStatus> PIPELINES = new ConcurrentHashMap<String, JobStatus>();

	static String start() {
		JobStatus status = new JobStatus();
		status.addJob(new Job(JobStatus.State.FINALIZED));
		String key = UUID.randomUUID().toString();
		PIPELINES.put(key, status);
		return key;
	}

	/** The pipeline of the key, or an empty status for an unknown key. */
	static JobStatus status(String key) {
		JobStatus status = PIPELINES.get(key);
		return status == null ? new JobStatus() : status;
	}
}
