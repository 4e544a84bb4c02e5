/*
 * Lays out the login screen as a vertical panel: a title label, a service name label, then a
 * two-column grid with the user name box, the password box and the login button in the right-hand
 * column. The caller supplies one key press handler and listens for clicks through the exposed
 * button. The two setters only change the texts of the labels.
 */
package com.peldabex.omnibox.client.ui;

import com.peldabex.omnibox.client.ui.style.Styles;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * Login form: a title, the service name, user name and password boxes and a login button. The
 * key press handler given to the constructor listens on both boxes.
 */
public class Login extends Composite {

	private final Label topTitle = new Label();
	private final Label serviceName = new Label();
	private final TextBox userName = new TextBox();
	private final PasswordTextBox password = new PasswordTextBox();
	private final Button loginButton = new Button("Login");

	public Login(KeyPressHandler keyPressHandler) {
		VerticalPanel outer = new VerticalPanel();
		FlexTable form = new FlexTable();
		form.setText(0, 0, "User name");
		form.setWidget(0, 1, userName);
		form.setText(1, 0, "Password");
		form.setWidget(1, 1, password);
		form.setWidget(2, 1, loginButton);
		outer.add(topTitle);
		outer.add(serviceName);
		outer.add(form);
		outer.setStyleName(Styles.common().outline());
		loginButton.setStyleName(Styles.common().actionButtonBlue());
		// The same handler object is registered on each box separately, and the button gets no key
		// handler.
		userName.addKeyPressHandler(keyPressHandler);
		password.addKeyPressHandler(keyPressHandler);
		// Composite requires initWidget to be called once before the widget is used, so it must
		// stay in the constructor.
		initWidget(outer);
	}

	public void setTopTitle(String title) {
		topTitle.setText(title);
	}

	public void setServiceName(String name) {
		serviceName.setText(name);
	}

	/**
	 * Callers get the button only as HasClickHandlers, so they can add click handlers but cannot
	 * call other Button methods without a cast.
	 */
	public HasClickHandlers getLoginButton() {
		return loginButton;
	}
}
