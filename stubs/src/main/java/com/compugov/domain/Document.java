/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.domain;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;

/**
 * A document of a docket entry: its id in the document store (lcDocId), where its file lies, and
 * whether it is confidential. A confidential document is shown only once its view URL is
 * authorized.
 */
public class Document extends BaseDomainObject {

	private static final long serialVersionUID = 1L;
	private String name;
	private String lcDocId;
	private String originalLcDocId;
	private String filePath;
	private FileUrl fileUrl;
	private String description;
	private boolean proposed;
	private boolean confidential;
	private boolean viewAuthorized;
	private String docViewerURL;
	private int verificationState;

	public Document() {
	}

	/** A copy of every field of doc. */
	public Document(Document doc) {
		this.name = doc.name;
		this.lcDocId = doc.lcDocId;
		this.originalLcDocId = doc.originalLcDocId;
		this.filePath = doc.filePath;
		this.fileUrl = doc.fileUrl;
		this.description = doc.description;
		this.proposed = doc.proposed;
		this.confidential = doc.confidential;
		this.viewAuthorized = doc.viewAuthorized;
		this.docViewerURL = doc.docViewerURL;
		this.verificationState = doc.verificationState;
	}

	/** A document stored at filePath under the given name. */
	public Document(String filePath, String name) {
		this.filePath = filePath;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLcDocId() {
		return lcDocId;
	}

	public void setLcDocId(String lcDocId) {
		this.lcDocId = lcDocId;
	}

	public void setOriginalLcDocId(String originalLcDocId) {
		this.originalLcDocId = originalLcDocId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public FileUrl getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(FileUrl fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProposed(boolean proposed) {
		this.proposed = proposed;
	}

	public boolean isConfidential() {
		return confidential;
	}

	public void setConfidential(boolean confidential) {
		this.confidential = confidential;
	}

	/** Marks the document's view URL as authorized for the current viewer. */
	public void authorizedViewUrl() {
		this.viewAuthorized = true;
	}

	public boolean isViewAuthorized() {
		return viewAuthorized;
	}

	public String getDocViewerURL() {
		return docViewerURL;
	}

	public void setDocViewerURL(String docViewerURL) {
		this.docViewerURL = docViewerURL;
	}

	public int getVerificationState() {
		return verificationState;
	}

	public void setVerificationState(int verificationState) {
		this.verificationState = verificationState;
	}
}
