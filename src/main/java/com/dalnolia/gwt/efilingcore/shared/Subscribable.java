/*
 * Contract for objects whose Subscription can be read and replaced.
 */
package com.dalnolia.gwt.efilingcore.shared;

@SuppressWarnings("serial")
public interface Subscribable {
	public Subscription getSubscription();

	public void setSubscription(Subscription subscription);

}
