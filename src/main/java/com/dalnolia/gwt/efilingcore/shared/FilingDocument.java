/*
 * Extends the domain Document with a link to its FilingDocketEntry. The copying constructor passes
 * the source to the superclass and then copies the source's verification state as well.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class FilingDocument extends com.compugov.domain.Document {
	private static final long serialVersionUID = -8452129191503227228L;

	private FilingDocketEntry filingDocketEntry;

	public FilingDocument(com.compugov.domain.Document doc) {
		super(doc);
		setVerificationState(doc.getVerificationState());
	}

	public FilingDocument() {
	}
	
	public FilingDocument(String path, String name){
		super(path,name);
	}

	public FilingDocketEntry getFilingDocketEntry() {
		return filingDocketEntry;
	}

	public void setFilingDocketEntry(FilingDocketEntry filingDocketEntry) {
		this.filingDocketEntry = filingDocketEntry;
	}
}
