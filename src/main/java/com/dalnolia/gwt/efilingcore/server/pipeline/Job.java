/*
 * Base class for pipeline jobs: subclasses supply a run method, and inside it futureCall registers
 * child jobs through PipelineDelegate under the job record this instance runs with. The static
 * immediate method wraps a constant so it can be passed where a Value is expected.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import java.io.Serializable;

/**
 * Methods for Job execution
 * 
 * @param <E>
 */
public abstract class Job<E> implements Serializable {

    private static final long serialVersionUID = 1L;
    
	/**
	 * When this job registers children, this record is passed as the generator, so each child
	 * takes its root job key from it.
	 */
	private JobRecord thisJobRecord;
	private PipelineDelegate pipelineDelegate = new PipelineDelegate(); // delegate for register jobs

	// invoked reflectively by PipelineDelegate
	private void setJobRecord(JobRecord jobRecord) {
		this.thisJobRecord = jobRecord;
	}

	protected <T> FutureValue<T> futureCall(Job0<T> jobInstance) {
		return futureCallUnchecked(jobInstance);
	}

	protected <T, T1> FutureValue<T> futureCall(Job1<T, T1> jobInstance, Value<T1> v1) {
		return futureCallUnchecked(jobInstance, v1);
	}

	@SuppressWarnings("unchecked")
	protected <T> FutureValue<T> futureCallUnchecked(Job<?> jobInstance, Object... params) {
		PipelineDelegate.registerNewJobRecord(thisJobRecord, jobInstance, params);

		return null;
	}

	public static <F> ImmediateValue<F> immediate(F value) {
		return new ImmediateValue<F>(value);
	}

}
