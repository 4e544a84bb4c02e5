/*
 * Types that expose their attached documents as a List of Document.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.List;

public interface HasDocuments {
    public List<Document> getDocuments();
}
