/*
 * Creates, stores and starts job records. startNewPipeline registers a root record.
 * registerNewJobRecord derives the root key, converts each argument to a value URI, stores the
 * record in PipelineStoreMap and then schedules it. scheduleJobRun calls run reflectively on root
 * jobs with their raw arguments.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import java.lang.reflect.Method;

public class PipelineDelegate {

	/**
	 * Passing no generator makes the record a root job; the returned key is the one storeJob
	 * assigns.
	 */
	public static String startNewPipeline(Job<?> jobInstance, Object...params) {
		JobRecord parentJobKey = null;
		JobRecord jobRecord = registerNewJobRecord(parentJobKey, jobInstance, params);
		return jobRecord.getKey();
	}

	public static JobRecord registerNewJobRecord(JobRecord generatorJob, Job<?> jobInstance, Object... params) {
		String rootKey;
		if (generatorJob == null) {
			rootKey = null;
		} else {
			// The child copies the generator's rootJobKey, or the generator's own key when the generator is the root.
			rootKey = generatorJob.getRootJobKey() != null ? generatorJob.getRootJobKey() : generatorJob.getKey();
		}

		JobRecord jobRecord = new JobRecord(rootKey, jobInstance.getClass().getName(), jobInstance, params);

		for (Object param : params) {
			Value<?> value;
			// Non-Value arguments, null included, are wrapped in ImmediateValue, so the parameter
			// list gets one entry for each argument.
			if (param != null && param instanceof Value) {
				value = (Value<?>) param;
			} else {
				value = new ImmediateValue<Object>(param);
			}
			registerValueParam(jobRecord, toValueUri(value));
		}
		// Storing comes first so that the key is assigned before a root job runs.
		PipelineStoreMap.storeJob(jobRecord);
		scheduleJobRun(jobRecord);
		return jobRecord;
	}

	/**
	 * Only an ImmediateValue is converted; any other Value, such as a FutureValue, yields null,
	 * and that null is still added to the parameter list.
	 */
	private static ValueUri toValueUri(Value<?> value) {
		ValueUri uri = null;
		if (value instanceof ImmediateValue) {
			ImmediateValue<?> iv = (ImmediateValue<?>) value;
			Object concreteValue = iv.getValue();
			uri = new ImmediateValueUri(concreteValue == null ? "null" : concreteValue.toString());
		}

		return uri;
	}

	private static void registerValueParam(JobRecord jobRecord, ValueUri value) {
		jobRecord.addParamValue(value);
	}

	private static void scheduleJobRun(JobRecord jobRecord) {
		// Only root jobs are run here; child records are stored but not run.
		if (jobRecord.getRootJobKey() == null) {
			Job<?> jobObject = jobRecord.getJobInstanceDeserialized();
			@SuppressWarnings("unused")
			Method runMethod = findAppropriateRunMethod(jobObject.getClass(), (Object[]) null);
			@SuppressWarnings("unused")
			Value<?> value;
			try {
				runMethod.setAccessible(true);
				// The arguments are the raw values given at registration, not their URIs. Any
				// failure, including a missing run method, is rethrown wrapped in a
				// RuntimeException.
				value = (Value<?>) runMethod.invoke(jobObject, jobRecord.getJobParams());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static void setJobRecord(Job<?> jobObject, JobRecord jobRecord) {
		invokePrivateJobMethod("setJobRecord", jobObject, jobRecord);
	}

	/**
	 * Builds the signature from each argument's runtime class, so a null argument throws
	 * NullPointerException.
	 */
	private static void invokePrivateJobMethod(String methodName, Job<?> jobObject, Object ... params) {
		Class[] signature = new Class[params.length];
		int index = 0;
		for (Object param : params) {
			signature[index++] = param.getClass();
		}
		invokePrivateJobMethod(methodName, jobObject, signature, params);
	}

	private static Method findAppropriateRunMethod(Class<?> klass, Object ... params) {
		Method runMethod = null;
		
		// getMethods lists public methods, inherited ones included, in no guaranteed order, so
		// when there are several run overloads the choice among them is not fixed.
		for (Method method : klass.getMethods()) {
			if ("run".equals(method.getName())) { // first "run" method, params are not matched
				runMethod = method;
				break;
			}
		}
		return runMethod;
	}

}
