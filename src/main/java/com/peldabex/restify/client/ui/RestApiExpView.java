/*
 * View contract for the API explorer. Its Presenter also extends the async service interface, so
 * the view issues RPC calls through it, while setEventBus supplies the bus for view-to-view
 * requests.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.restify.client.rpc.RestApiExpServiceAsync;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

public interface RestApiExpView extends IsWidget {

	public interface Presenter extends BasePresenter, RestApiExpServiceAsync {
		public void goTo(Place place);
	}

	public void setPresenter(Presenter listener);
	public void setName(String name);
	public void setEventBus(EventBus eventBus);

	public Widget getPanel();
	
	public Widget getNewsWidget();
}
