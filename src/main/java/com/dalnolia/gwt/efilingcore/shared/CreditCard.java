package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * Held by the model as a type only; no member of it is used.
 */
public class CreditCard implements Serializable {

	private static final long serialVersionUID = 1L;
}
