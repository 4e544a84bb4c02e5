/*
 * Address that also carries the ways it is served, kept in a Services object whose service method
 * list backs getServiceMethods, addServiceMethod and toString.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.List;

public class ServiceAddress extends Address implements Serviceable {

	private static final long serialVersionUID = -7048272800323955664L;

	private Services services = new Services("");

	public ServiceAddress() {
	}

	/**
	 * Copies the city, three address lines, state and zip; the new address starts with its own new
	 * Services rather than anything from the source.
	 */
	public ServiceAddress(Address a) {
		this();
		setCity(a.getCity());
		setLine1(a.getLine1());
		setLine2(a.getLine2());
		setLine3(a.getLine3());
		setState(a.getState());
		setZip(a.getZip());
	}

	@Override
	public String toString() {
		String s = super.toString();
		// Casts each raw list element to ServiceMethod, so an element of any other type throws
		// ClassCastException; each method goes on its own tab-indented line.
		for (int i = 0; i < getServiceMethods().size(); i++) {
			ServiceMethod sm = (ServiceMethod) getServiceMethods().get(i);
			s += "\n\t" + sm;
		}
		return s;
	}

	public void addServiceMethod(ServiceMethod serviceMethod) {
		this.getServiceMethods().add(serviceMethod);
	}

	public void setServices(Services services) {
		this.services = services;
	}

	public Services getServices() {
		return services;
	}

	@Override
	public List getServiceMethods() {
		return services.getServiceMethodList();
	}

	public void updateServiceMethodTrackingNumber(String serviceMethodCode,
			String trackingNumber) {
		services.addServiceMethod(serviceMethodCode, trackingNumber);
	}

}
