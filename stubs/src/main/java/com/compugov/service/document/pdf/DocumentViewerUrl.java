package com.compugov.service.document.pdf;

/** Stand-in for the compugov base of document viewer URL builders. */
public abstract class DocumentViewerUrl {
	public abstract String getStagingViewerURL(String lcDocId);

	public abstract String getOfficialRecordViewerURL(String lcDocId);

	public abstract String getOriginalRecordViewerURL(String lcDocId);

	public abstract String getStagingRecordViewerURL(String lcDocId);

	protected abstract String getCCSViewerURL(String docketId, String documentName);
}
