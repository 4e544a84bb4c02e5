/*
 * Holds the record of one job in a pipeline: its class name, its root job's key, the URIs of its
 * parameters and result, and a detailed state that getJobState maps onto the coarser JobInfo
 * states. The live job instance and its raw arguments are transient, so they exist only on a
 * record built by the constructor, not in its stored JSON form.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import com.dalnolia.gwt.efilingcore.client.entity.Entity;
import com.google.gson.Gson;

public class JobRecord extends Entity implements JobInfo {

    private static final long serialVersionUID = 2039480429091157908L;
    
    private JobUri uri;
	private String rootJobKey;
	private String clazz;
	private ParamValueUriList params = new ParamValueUriList();
	private ValueUri result;
	private String errorMessage;

	public enum State {
		WAITING_TO_RUN,
		WAITING_TO_FINALIZE,
		FINALIZED,
		STOPPED,
		RETRY;
	};
	private State state;
	private transient Object[] jobParams;

	// Transient data
	private transient Job<?> jobInstance;
	
	/**
	 * Create a new JobRecord.
	 *
	 * @param rootJobKey The key of the root job in the same pipeline as the new
	 * job, or null to indicate that the new job is the root job.
	 */
	public JobRecord(String rootJobKey, String clazz, Job<?> jobInstance, Object...params) {
		this.rootJobKey = rootJobKey;
		this.clazz = clazz;
		this.jobInstance = jobInstance;
		this.jobParams = params;
		// Every new record starts in WAITING_TO_RUN, which getJobState reports as RUNNING.
		state = State.WAITING_TO_RUN;
	}
	
	@Override
	public JobInfo.State getJobState() {
		JobInfo.State s;
		// Both waiting states report RUNNING, and CREATED is never produced. A STOPPED record
		// whose errorMessage is null reads as STOPPED_BY_REQUEST; otherwise it reads as
		// STOPPED_BY_ERROR.
		switch (state) {
			case WAITING_TO_RUN:
			case WAITING_TO_FINALIZE:
				s = JobInfo.State.RUNNING;
				break;
			case FINALIZED:
				s = JobInfo.State.COMPLETED_SUCCESSFULLY;
				break;
			case STOPPED:
				s = (errorMessage == null) ?JobInfo.State.STOPPED_BY_REQUEST : JobInfo.State.STOPPED_BY_ERROR;
				break;
			case RETRY:
				s = JobInfo.State.WAITING_TO_RETRY;
				break;
			// Reached only if a constant is added to State without a matching case here.
			default:
				throw new RuntimeException("Unrecognized state: " + state);
		}
		return s;
	}

	@Override
	public Object getOutput() {
		return null;
	}

	@Override
	public String getError() {
		return null;
	}
	
	public JobUri getUri() {
		return uri;
	}
	
	/**
	 * True exactly when rootJobKey is null, as it is for records created through startNewPipeline.
	 */
	public boolean isRootJob() {
		return getRootJobKey() == null;
	}
	public void setUri(JobUri uri) {
		this.uri = uri;
	}

	public String getRootJobKey() {
		return rootJobKey;
	}

	public void setRootJobKey(String rootJobKey) {
		this.rootJobKey = rootJobKey;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	
	public ParamValueUriList getParams() {
		return this.params;
	}

	public void setParams(ParamValueUriList params) {
		this.params = params;
	}
	
	/**
	 * Appends in call order, so parameter URIs stay aligned with the argument positions.
	 */
	public void addParamValue(ValueUri value) {
		this.params.addValueUri(value);
	}

	public ValueUri getResult() {
		return result;
	}

	public void setResult(ValueUri result) {
		this.result = result;
	}

	/**
	 * Returns the instance given to the constructor. A record without one, such as a record
	 * rebuilt from JSON, still yields null.
	 */
	public synchronized Job<?> getJobInstanceDeserialized() {
		if (null == jobInstance) {
			try {
				Gson gson = new Gson();
				// restoring the job from its stored form is not implemented
				jobInstance = null;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return jobInstance;
	}

	/**
	 * The raw arguments as given to the constructor. They are transient, and scheduleJobRun passes
	 * them unchanged to run for root jobs.
	 */
	public Object[] getJobParams() {
		return jobParams;
	}

}
