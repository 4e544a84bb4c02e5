/*
 * Parses a comma-separated list of code=trackingNumber pairs into ServiceMethod entries and
 * renders them back in the same form. The constructor stores the raw string and runs parse only
 * when that string is non-empty. parse splits on commas, then on '=', and hands each pair to
 * addServiceMethod, which fills serviceMethodList. toString and getServiceMethod read that list,
 * while getServices returns the original string unchanged, even after later addServiceMethod
 * calls.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

public class Services extends Domain {
	private static final long serialVersionUID = -5611215863837202853L;
	private List<ServiceMethod> serviceMethodList = new ArrayList<ServiceMethod>();
	protected String services = "";

	protected Services() {
	}

	public Services(String services) {
		this.services = services;
		if (!isEmpty()) parse();
	}

	public static Services valueOf(String services) {
		return new Services(services);
	}

	public String getServices() {
		return services;
	}

	@Override
	public String toString() {
		String rendered = "";
		for (ServiceMethod serviceMethod : serviceMethodList) {
			// A comma goes before every entry but the first, so the result has no leading or
			// trailing separator.
			if (!rendered.equals(""))
				rendered += ",";
			String service = serviceMethod + "=" + serviceMethod.getTrackingNumber();
			rendered += service;
		}
		return rendered;
	}

	public boolean isEmpty() {
		return (getServices() == null || getServices().equals(""));
	}

	private void parse() {
		String[] servicesList = services.split(",");
		for (String s : servicesList) {
			String[] ss = s.split("=");
			String seriveMethodCode = ss[0];
			// A segment without '=' leaves ss with one element, so this index throws
			// ArrayIndexOutOfBoundsException; text after a second '=' is dropped.
			String trackingNumber = ss[1];
			addServiceMethod(seriveMethodCode, trackingNumber);
		}
	}

	public void addServiceMethod(String serviceMethodCode, String trackingNumber) {
		ServiceMethod sm = new ServiceMethod();
		// Only the description is taken from the looked-up method; the new entry carries its own
		// tracking number.
		ServiceMethod smStatic = ServiceMethod.valueOf(serviceMethodCode);
		sm.setServiceMethodCodeDesc(smStatic.getServiceMethodCodeDesc());
		sm.setTrackingNumber(trackingNumber);
		serviceMethodList.add(sm);
	}

	public List<ServiceMethod> getServiceMethodList() {
		return serviceMethodList;
	}

	/**
	 * Returns the first entry for which equals accepts the given code, or null if none does.
	 */
	public ServiceMethod getServiceMethod(String serviceMethodCode) {
		ServiceMethod serviceMethod = null;
		for (ServiceMethod sm : serviceMethodList) {
			if (sm.equals(serviceMethodCode)) {
				serviceMethod = sm;
				break;
			}
		}
		return serviceMethod;
	}

}
