/*
 * View contract for the login screen. Its Presenter adds a goToLogin call to the shared navigation
 * and error handling.
 */
package com.peldabex.restify.client.ui;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

public interface LoginAuthView extends IsWidget {

	public interface Presenter extends BasePresenter{
		void goToLogin();
	}

	public void setPresenter(Presenter listener);

	public void setName(String name);

	public Widget getPanel();
	
	public Widget getNewsWidget();
}
