/*
 * A Gson exclusion strategy that drops any field annotated @NotEntityField.
 */
package com.dalnolia.gwt.efilingcore.server;

import com.dalnolia.gwt.efilingcore.entity.NotEntityField;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Leaves fields marked @NotEntityField out of JSON.
 */
public class EntityExcludeStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return f.getAnnotation(NotEntityField.class) != null;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		// No whole class is skipped; exclusion is decided field by field.
		return false;
	}
}
