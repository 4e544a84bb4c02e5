/*
 * Base for the app's GWT activities: start reads the sid parameter from the page URL and passes
 * it, with the panel and event bus, to ensuresUser. Subclasses supply startWithUser and
 * startForLogin.
 */
package com.peldabex.restify.client.activity;

import com.peldabex.restify.client.ui.BasePresenter;
import com.google.gwt.activity.shared.AbstractActivity;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;

import java.util.HashMap;

public abstract class BaseActivity extends AbstractActivity implements
	BasePresenter {

    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus) {

	String sessionID = Window.Location.getParameter("sid");
	// Window.Location.getParameter gives null when the URL has no sid, and that null is passed on
	// unchanged.
	ensuresUser(sessionID, panel, eventBus);
    }

    protected void ensuresUser(String sessionID, AcceptsOneWidget panel,
	    EventBus eventBus) {

	// As written this calls startWithUser whatever the session id is, including null. Subclasses
	// can override ensuresUser to choose startForLogin instead.
	startWithUser(panel, eventBus);

    }

    protected abstract void startWithUser(AcceptsOneWidget panel,
	    EventBus eventBus);

    protected abstract void startForLogin(AcceptsOneWidget panel,
	    EventBus eventBus);

    /**
     * Hook with an empty body, so it does nothing unless a subclass overrides it.
     */
    protected void setVersion(HashMap<String, String> version) {

    }

}
