/*
 * Serializable holder for one monitor endpoint, read and written through a getter and setter; it
 * is null until set.
 */
package com.peldabex.restifycore.endpoint;

import java.io.Serializable;

public class CallbackEndpoints implements Serializable {
	
	private static final long serialVersionUID = 3336017106704366203L;
	
	private MonitorEndpoint monitor;
	
	public MonitorEndpoint getMonitor() {
		return monitor;
	}
	
	public void setMonitor(MonitorEndpoint monitor) {
		this.monitor = monitor;
	}

}
