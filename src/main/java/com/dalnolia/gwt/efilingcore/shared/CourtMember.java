/*
 * A court member is an office member tied to a Court and holding an optional Subscription, and
 * getOffice returns that same court so code working with any office member reaches it.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtMember extends OfficeMember implements Subscribable {
	
	private static final long serialVersionUID = -5914056440505188782L;
	private Court court;
	private com.dalnolia.gwt.efilingcore.shared.Subscription subscription;
	
	public CourtMember() {
		super();
	}
	
	public Court getCourt() {
		return court;
	}
	
	public void setCourt(Court court) {
		this.court = court; 
	}
	
	public Office getOffice() {
		return court;
	}

	/**
	 * Builds "first last[memberType]"; a null first name makes the StringBuffer constructor throw
	 * NullPointerException, while a null last name or member type prints as the text null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(getFirstName());
		sb.append(" "+getLastName());
		sb.append("[" + getMemberType() + "]");
		return sb.toString();
	}

	public Subscription getSubscription() {
		return subscription;
	}

	public void setSubscription(com.dalnolia.gwt.efilingcore.shared.Subscription subscription) {
		this.subscription = subscription;
	}

}
