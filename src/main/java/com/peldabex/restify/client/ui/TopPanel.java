/*
 * Top banner widget built from its UiBinder template; the constructor binds the template, then
 * sets the topTitle label to a fixed title that setTopTitle can change later.
 */
package com.peldabex.restify.client.ui;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

public class TopPanel extends Composite {

	interface Binder extends UiBinder<Widget, TopPanel> {
	}

	private static final Binder binder = GWT.<Binder>create(Binder.class);

	/**
	 * Injected by createAndBindUi, so it is null until the constructor's initWidget call
	 * completes.
	 */
	@UiField
	Label topTitle;

	public TopPanel() {
		initWidget(binder.createAndBindUi(this));
		setTopTitle("EFiling");
	}

	public void setTopTitle(String title) {
		topTitle.setText(title);
	}

}
