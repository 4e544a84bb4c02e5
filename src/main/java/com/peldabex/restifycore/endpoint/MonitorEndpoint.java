/*
 * WebEndpoint subclass adding only a serialization version id; CallbackEndpoints holds one as its
 * monitor.
 */
package com.peldabex.restifycore.endpoint;

public class MonitorEndpoint extends WebEndpoint {

	private static final long serialVersionUID = 1931141724006280682L;

	
}
