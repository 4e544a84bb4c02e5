/*
 * Plain holder for a service method code with its docket code, tracking code, numeric tracking
 * number and description. The fields are public, so callers can read and change them directly as
 * well as through the getters and setters, which add no checks.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class ServiceMethodCode extends Domain {

	private static final long serialVersionUID = 2902457528619735235L;

	public String serviceMethodCode;
	public String docketCode;
	public String trackingCode;
	public Integer trackingNumber;
	public String description;

	public String getServiceMethodCode() {
		return serviceMethodCode;
	}

	public void setServiceMethodCode(String serviceMethodCode) {
		this.serviceMethodCode = serviceMethodCode;
	}

	public String getDocketCode() {
		return docketCode;
	}

	public void setDocketCode(String docketCode) {
		this.docketCode = docketCode;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public Integer getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(Integer trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
