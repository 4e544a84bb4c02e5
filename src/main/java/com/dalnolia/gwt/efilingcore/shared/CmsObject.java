/*
 * An empty serializable base type with no fields or behaviour.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class CmsObject implements Serializable {

	private static final long serialVersionUID = -3359199038616690460L;

}
