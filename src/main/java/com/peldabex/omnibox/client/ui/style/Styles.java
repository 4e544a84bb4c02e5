/*
 * Builds the client bundle on the first common() call and injects its stylesheet then. Later calls
 * reuse the same bundle, so widgets can ask for class names such as outline at any time.
 */
package com.peldabex.omnibox.client.ui.style;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

/**
 * Shared CSS classes of the omnibox widgets (common.css), injected on first use.
 */
public class Styles {

	public interface Common extends CssResource {
		String outline();

		String gwtTree();

		String actionButtonBlue();
	}

	interface Resources extends ClientBundle {
		@Source("common.css")
		Common common();
	}

	private static Resources resources;

	public static Common common() {
		if (resources == null) {
			resources = GWT.create(Resources.class);
			// Injecting adds the CSS rules to the page; without it the returned class names would
			// match no rules.
			resources.common().ensureInjected();
		}
		return resources.common();
	}
}
