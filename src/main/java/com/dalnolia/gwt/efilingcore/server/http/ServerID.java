/*
 * Reports the local machine's IP address and host name from InetAddress.getLocalHost, and holds a
 * settable override string.
 */
package com.dalnolia.gwt.efilingcore.server.http;

import java.net.InetAddress;

public class ServerID {

	private static final String SERVER_ID = "serverID";
	private String override;

	public final String getOverride() {
		return override;
	}

	public final void setOverride(String override) {
		this.override = override;
	}

	public static String getHostAddress() {
		InetAddress lan;
		// Any lookup failure is printed and leaves the empty string, so callers get "" instead of
		// an exception.
		String ret = "";
		try {
			lan = InetAddress.getLocalHost();
			ret = lan.getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String getHostName() {
		InetAddress lan;
		String ret = "";
		try {
			lan = InetAddress.getLocalHost();
			ret = lan.getHostName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
