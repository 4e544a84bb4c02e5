/*
 * Domain subclass that holds a job URI, a root job key and a class name, and declares no
 * accessors.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

import com.dalnolia.gwt.efilingcore.shared.Domain;

public class JobOrder extends Domain {
	
	private static final long serialVersionUID = 8013197324818626461L;
	private JobUri uri;
	private String rootJobKey;
	private String clazz;
	
}
