/*
 * Login screen built from a UiBinder template. The Login widget is created by this class before
 * binding, and the constructor then sets its titles and attaches a click listener to its button.
 * setPresenter stores the presenter and, on its first call only, creates a click handler that
 * routes to onSearchButtonClicked.
 */
package com.peldabex.restify.client.ui;

import com.peldabex.omnibox.client.ui.Login;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

public class LoginAuth extends Composite implements LoginAuthView {
	interface TableStyle extends CellTable.Style {
	};

	LoginAuthView.Presenter presenter;

	private ClickHandler processButtonClickHandler;

	private static Binder uiBinder = GWT.create(Binder.class);
	/**
	 * With provided = true, createAndBindUi takes this field's existing value instead of creating
	 * one. The field initialiser runs before the constructor's bind call, so the instance is ready
	 * when it is needed.
	 */
	@UiField(provided = true)
	Login login = new Login(new KeyPressHandler() {

		@Override
		public void onKeyPress(KeyPressEvent event) {

		}
	});

	interface Binder extends UiBinder<Widget, LoginAuth> {
	}

	public LoginAuth() {
		Widget widget = uiBinder.createAndBindUi(this);
		initWidget(widget);
	   login.setTopTitle("Court File Now");
	   login.setServiceName("EFiling Console");
			login.getLoginButton().addClickHandler(new ClickHandler() {
				
				@Override
				public void onClick(ClickEvent event) {
				
				}
			});

	}

	private void afterLogout() {

	};

	@Override
	public void setName(String name) {

	}

	@Override
	public void setPresenter(Presenter listener) {
		this.presenter = listener;
		if (processButtonClickHandler == null) {
			processButtonClickHandler = new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					onSearchButtonClicked();
				}
			};
		}

	}

	void onSearchButtonClicked() {

	}

	public Widget getNewsWidget() {
		return null;
	}

	public Widget getPanel() {
		return this;
	}

}
