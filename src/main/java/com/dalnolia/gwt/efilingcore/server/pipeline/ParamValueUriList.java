package com.dalnolia.gwt.efilingcore.server.pipeline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds parameter URIs in argument order. An entry is null for any argument that was not an
 * ImmediateValue.
 */
public class ParamValueUriList implements Serializable {

	private static final long serialVersionUID = 4628512265867537863L;

	private List<ValueUri> values = new ArrayList<ValueUri>();

	public void addValueUri(ValueUri value) {
		values.add(value);
	}

	public List<ValueUri> getValues() {
		return values;
	}

	public void setValues(List<ValueUri> values) {
		this.values = values;
	}
	
}
