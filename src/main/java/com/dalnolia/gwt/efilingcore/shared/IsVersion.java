/*
 * Key-value access to version data; Guice injects Version unless IsVersion is bound otherwise.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.google.inject.ImplementedBy;

@ImplementedBy(Version.class)
public interface IsVersion {

    public String getValue(String key);

    public void setValue(String key, String value);
}
