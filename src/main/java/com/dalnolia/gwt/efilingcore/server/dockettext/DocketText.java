/*
 * Serializable base for docket text that splits a filing's documents into two lists: public
 * documents, and all others kept as green sheets. populate passes the filing's document list
 * through addDocuments, and subclasses extend populate. Both lists are created lazily, so the
 * getters never return null, even after a setter was given null.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.Filing;
import com.dalnolia.gwt.efilingcore.shared.HasDocuments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocketText implements Serializable {

  private static final long serialVersionUID = -2444917470660629316L;

  private List<Document> documents;
  private List<Document> greenSheets;

  protected DocketText() {
  }

  public void populate(Filing filing) {
    populateDocuments(filing);
  }

  /**
   * The list must be non-null. Each document is routed by isPublicDoc in list order, and documents
   * are appended to whatever the lists already hold.
   */
  protected final void addDocuments(List<Document> documents) {
    ensuresDocuments();
    ensuresGreenSheets();
    for (Document doc: documents) {
      if (doc.isPublicDoc()) {
        addDoc(doc);
      } else addGreenSheetDoc(doc);
    }
  }

  public void addAnyDocument(Document doc) {
    ensuresDocuments();
    ensuresGreenSheets();
    if (doc.isPublicDoc()) {
      addDoc(doc);
    } else {
      addGreenSheetDoc(doc);
    }
  }

  private void addDoc(Document doc) {
    documents.add(doc);
  }
  
  /**
   * The ensure call keeps this method usable on its own; both callers have already created the
   * list.
   */
  private void addGreenSheetDoc(Document greenSheetDoc) {
    ensuresGreenSheets();
    greenSheets.add(greenSheetDoc);
  }
        
  private void ensuresDocuments() {
    if (documents == null) {
      documents = new ArrayList<Document>();
    }
  }
  
  private void ensuresGreenSheets() {
    if (greenSheets == null) {
      greenSheets = new ArrayList<Document>();
    }
  }
  
  protected void populateDocuments(HasDocuments hasDocuments) {
    List<Document> docList = hasDocuments.getDocuments();
    this.addDocuments(docList);
  }
  
  public List<Document> getDocuments() {
    ensuresDocuments();
    return documents;
  }
    
  /**
   * The list is kept as given; if it is null, a fresh empty list replaces it on the next get or
   * add.
   */
  public void setDocuments(List<Document> documents) {
    this.documents = documents;
  }
    
  public List<Document> getGreenSheets() {
    ensuresGreenSheets();
    return greenSheets;
  }

  public void setGreenSheets(List<Document> greenSheets) {
    this.greenSheets = greenSheets;
  }
}
