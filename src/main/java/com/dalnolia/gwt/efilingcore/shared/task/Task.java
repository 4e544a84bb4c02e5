/*
 * Holds a task's backend name and delay, and turns the task into Properties keyed by its runtime
 * class name. toProperties sets that type entry first and then calls addProperties, the hook
 * subclasses override to add their own fields.
 */
package com.dalnolia.gwt.efilingcore.shared.task;

import com.dalnolia.gwt.efilingcore.shared.Domain;

import java.util.Properties;

public class Task extends Domain {
	/**
	 * Key for the concrete class name; a subclass instance stores its own fully qualified class
	 * name here, not Task's.
	 */
	protected static final String TASK_TYPE_PARAMETER = "taskType";
	private static final long serialVersionUID = 1L;

	private String OnBackend;
	/**
	 * Boxed Long, so it stays null until setDelaySeconds is called.
	 */
	private Long delaySeconds;

	public String getOnBackend() {
		return this.OnBackend;
	}

	public void setOnBackend(String onBackend) {
		this.OnBackend = onBackend;
	}

	public Properties toProperties() {
		Properties properties = new Properties();
		properties.setProperty(TASK_TYPE_PARAMETER, getClass().getName());
		addProperties(properties);
		return properties;
	}

	/**
	 * Empty here. Because it runs after the type entry is set, an override that writes under
	 * taskType replaces the class name.
	 */
	protected void addProperties(Properties properties) {

	}

	public Long getDelaySeconds() {
		return delaySeconds;
	}

	public void setDelaySeconds(Long delaySeconds) {
		this.delaySeconds = delaySeconds;
	}
}
