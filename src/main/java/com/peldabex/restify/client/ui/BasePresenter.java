/*
 * Navigation and error-reporting calls that the views' presenters extend.
 */
package com.peldabex.restify.client.ui;

import com.google.gwt.place.shared.Place;

public interface BasePresenter {
	public void goTo(Place place);
	public void handleError(Throwable throwable);
}
