/*
 * A clerk office location that adds a detail-view flag and a class string to Office, plus helpers
 * that prepare an address for editing.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class ClerkLocation extends Office {

	private static final long serialVersionUID = -1954563416917076736L;

	public ClerkLocation() {
	}

	public ClerkLocation(long id, String name) {
		super(id, name);
	}

	public ClerkLocation(String name) {
		super(name);
	}

	public String toString() {
		return getOfficeName() + " has " + getOfficeMembers().size()
				+ " members ";
	}

	private boolean detailView;

	public boolean isDetailView() {
		return detailView;
	}

	public void setDetailView(boolean detailView) {
		this.detailView = detailView;
	}

	/**
	 * newEdit always replaces the address with a blank one, while newOnDetail creates one only
	 * when none exists, keeping existing data.
	 */
	public void newEdit() {
		setAddress(new Address());
	}

	public void newOnDetail() {
		if (getAddress() == null)
			setAddress(new Address());
	}

	private String clerkLocationClass;

	public String getClerkLocationClass() {
		return clerkLocationClass;
	}

	public void setClerkLocationClass(String clerkLocationClass) {
		this.clerkLocationClass = clerkLocationClass;
	}

}
