/*
 * Activity for the REST API explorer screen: once started, it wires the shared view from
 * ClientFactory to the event bus and to itself as presenter, then shows it. Requests from the view
 * to run an API call or to load the explorer data go to the folder service from the same factory,
 * with the caller's callback. Navigation is passed to the factory's place controller.
 */
package com.peldabex.restify.client.activity;

import com.peldabex.restify.client.ClientFactory;
import com.peldabex.restify.client.place.RestApiExplorerPlace;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.client.shared.RestApiResponse;
import com.peldabex.restify.client.ui.RestApiExpView;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.AcceptsOneWidget;

import java.util.Map;

public class RestApiExplorerActivity extends BaseActivity implements RestApiExpView.Presenter {

    @SuppressWarnings("unused")
    private String name = "";
    /**
     * Source of the view, the place controller and the folder service.
     */
    private ClientFactory clientFactory;

    public RestApiExplorerActivity(RestApiExplorerPlace place,
	    ClientFactory clientFactory) {
	this.clientFactory = clientFactory;
	this.name = place.getToken();
    }

    @Override
    protected void startForLogin(AcceptsOneWidget panel, EventBus eventBus) {

    }

    @Override
    protected void startWithUser(AcceptsOneWidget containerWidget,
	    EventBus eventBus) {

	// The view comes from the factory on each start, not from this activity.
	final RestApiExpView view = clientFactory.getRestApiExplorerView();
	view.setEventBus(eventBus);
	view.setPresenter(this);
	// The bus and presenter are set before the panel goes into the container, so the view has both
	// once it is shown.
	containerWidget.setWidget(view.getPanel());

    }

    @Override
    public void goTo(Place place) {
	clientFactory.getPlaceController().goTo(place);
    }

    @Override
    public void handleError(Throwable caught) {
    }

    @Override
    public void ExecuteRestApi(String requestUrl, String httpMethod,
	    Map<String, String> paramNameValueMap,
	    AsyncCallback<RestApiResponse> callback) {
	// Arguments and callback go to the folder service unchanged. The result or failure reaches the
	// callback, not this activity.
	clientFactory.getFolderService().ExecuteRestApi(requestUrl, httpMethod,
		paramNameValueMap, callback);
    }

    @Override
    public void populateRestApiExplorer(AsyncCallback<RestApiExplorer> callback) {
	// The loaded explorer data reaches the caller only through the callback.
	clientFactory.getFolderService().populateRestApiExplorer(callback);
    }

}
