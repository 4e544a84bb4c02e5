/*
 * Docket text tagged with the "[RJO:]" id, whose processed date and document list are marked as
 * docket fields; toString lists the document count, each document's URL and the processed date.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.server.docket.AsDocketText;
import com.dalnolia.gwt.efilingcore.server.docket.DocketField;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@AsDocketText( id = "[RJO:]" )
public class RjoDocketText extends DocketText {

	private static final long serialVersionUID = 1L;

	@DocketField
	private Date processed;
    
	@DocketField
	private List<Document> documents = new ArrayList<Document>();
	
	public RjoDocketText() {}
	
	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public RjoDocketText( List<Document> documents ) {
		this.documents = documents;
	}

	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	}

	@Override
	public String toString() {
		// Needs a non-null list and a file URL on every document; with two documents the text
		// reads like "...; docSize=2; url1; url2 processed at ...".
		StringBuilder sb = new StringBuilder( super.toString() + "; docSize=" + documents.size() );
		for(Document doc : documents ) {
			sb.append("; " + doc.getFileUrl().getUrl() );
		}
		sb.append( " processed at " + processed );
		return sb.toString();
	}

	public Date getProcessed() {
		return processed;
	}

	public void setProcessed(Date processed) {
		this.processed = processed;
	}

	public List<Document> getDocuments() {
		return documents;
	}

}
