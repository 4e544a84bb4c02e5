/*
 * Describes one filed document as an entity of kind "Document": identifiers, storage paths, viewer
 * URLs, privacy and defect state, and filing text such as attorney, party and dates. Equality and
 * hashing depend only on lcDocId, so documents with the same lcDocId, including two with null, are
 * equal whatever their other fields. Two shared instances, created on first request with reserved
 * negative ids, stand for generated appearance documents, and isApperanceGenDocument recognises
 * them by id. copy carries over only a subset of fields.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.entity.AsEntity;
import com.dalnolia.gwt.efilingcore.entity.JsonField;
import com.dalnolia.gwt.efilingcore.server.docket.DocketField;

import java.io.Serializable;

@AsEntity(kind = "Document")
public class  Document extends Domain implements Serializable {
	private static final long serialVersionUID = 1439152754975172430L;
	
	/**
	 * Each is created on its first request and then returned to every later caller, so a change
	 * made through one reference is seen by all.
	 */
	private static Document genDoc, genInterveningDoc;
	
	/**
	 * Reserved ids set only on the two shared appearance instances; isApperanceGenDocument checks
	 * getId() against these values.
	 */
	public static final int APPEARANCE_GEN_ID = -9999;
	public static final int APPEARANCE_INV_GEN_ID = -9998;
	
	/**
	 * Values stored in privacy. The boolean constructor maps true to PRIVACY_ACCESS (0) and false
	 * to PUBLIC_ACCESS (1).
	 */
	public static final int PRIVACY_ACCESS = 0;
	public static final int PUBLIC_ACCESS = 1;
	
	private String fileName;
	private String lcDocId;
    @JsonField
	@DocketField
	private FileUrl fileUrl;
	/**
	 * Transient, so Java serialization does not keep it, but copy does carry it over.
	 */
	private transient String docViewerURL;
	private String defectiveReason;
	private String newCaseOriginalLcDocId;
	
	private boolean defective;
	
	/**
	 * A document's access attribute: 	
	 * 	a value of 0 identifies a private document
	 *	a value of 1 identifies a public document
	 */
	private int privacy;
	
	private String originalLcDocId;
	
	private String filePath;
	private String description;
	
	@Deprecated
	private String bucketName;
	
	private String uploadFilePath;

	private int verification;
	
	private boolean proposed;
	
	private String uploadDocViewerUrl;
	private String docViewerPdfUrl;
	private String attorney;
	private String party;
	private String filedDate;
	private String processedDate;
	private String signedBy;

	private boolean viewAuthorized;

	private int numberOfCopy;

	private String filingId;
	private String changeReason;

	private String fileUrlString;

	private boolean generated;
	
	public Document() {
	}
	public Document(String name, String lcDocId, String docViewerURL) {
		setName(name);
		this.lcDocId = lcDocId;
		this.docViewerURL = docViewerURL;
	}
	Document(String name, FileUrl fileUrl, boolean privacy) {
		setName(name);
		setFileUrl(fileUrl);
		setPrivacy(privacy?PRIVACY_ACCESS:PUBLIC_ACCESS);
	}
	/**
	 * Copies name, lcDocId, docViewerURL, privacy, fileName and uploadFilePath only. Id,
	 * description, fileUrl, defective and the rest keep their defaults. Because lcDocId is copied,
	 * the copy equals the original.
	 */
	public static Document copy(Document docToCopy) {
		Document copiedDoc = new Document();
		copiedDoc.setName(docToCopy.getName());
		copiedDoc.setLcDocId(docToCopy.getLcDocId());
		copiedDoc.setDocViewerURL(docToCopy.getDocViewerURL());
		copiedDoc.setPrivacy(docToCopy.getPrivacy());
		copiedDoc.setFileName(docToCopy.getFileName());
		copiedDoc.setUploadFilePath(docToCopy.getUploadFilePath());
		return copiedDoc;
	}
	public String getLcDocId() {
		return lcDocId;
	}
	public void setLcDocId(String lcDocId) {
		this.lcDocId = lcDocId;
	}
	public boolean isApperanceGenDocument() {
		return getId() == APPEARANCE_GEN_ID || getId() == APPEARANCE_INV_GEN_ID; 
	}
	public String getDocViewerURL() {
		return docViewerURL;
	}
	public void setDocViewerURL(String docViewerURL) {
		this.docViewerURL = docViewerURL;
	}
	public String getDefectiveReason() {
		return defectiveReason;
	}
	public void setDefectiveReason(String defectiveReason) {
		this.defectiveReason = defectiveReason;
	}
	public int getVerification() {
		return verification;
	}
	public void setVerification(int verification) {
		this.verification = verification;
	}
	public boolean isDefective() {
		return defective;
	}
	public void setDefective(boolean defective) {
		this.defective = defective;
	}
	@Override
	public String toString() {
		// Prints the description and lcDocId, then the file URL or a marker, e.g. "Motion (123)
		// <empty fileurl>"; a null description prints "null".
		String doc = getDescription()+" ("+getLcDocId()+") ";
		return fileUrl!=null?doc+fileUrl.getUrl():doc+"<empty fileurl>";
	}
	@Override
	public int hashCode() {
		// Uses only lcDocId, matching equals: a null lcDocId gives 31, otherwise 31 +
		// lcDocId.hashCode().
		final int prime = 31;
		int result = 1;
		result = prime * result + ((lcDocId == null) ? 0 : lcDocId.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of a subclass never equals a plain Document, even with
		// the same lcDocId.
		if (getClass() != obj.getClass())
			return false;
		Document other = (Document) obj;
		if (lcDocId == null) {
			if (other.lcDocId != null)
				return false;
		} else if (!lcDocId.equals(other.lcDocId))
			return false;
		return true;
	}
	public int getPrivacy() {
		return privacy;
	}
	public void setPrivacy(int privacy) {
		this.privacy = privacy;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getUploadFilePath() {
		return uploadFilePath;
	}
	public void setUploadFilePath(String uploadFilePath) {
		this.uploadFilePath = uploadFilePath;
	}
	/**
	 * True only when privacy is exactly 1; 0 or any other int counts as not public.
	 */
	public boolean isPublicDoc() {
		return getPrivacy() == PUBLIC_ACCESS;
	}
	/**
	 * The first call builds the shared instance with id -9999 and name "Appearance", also used as
	 * its fileName; later calls return that same object.
	 */
	public static Document appearanceGenDocInstance() {
		if (genDoc == null) {
			genDoc = new Document();
			genDoc.setId((long) APPEARANCE_GEN_ID);
			genDoc.setName("Appearance");
			genDoc.setFileName(genDoc.getName());
		}
		return genDoc;
	}
	/**
	 * Null gives "". Otherwise the literal prefix "C:\fakepath\" is removed first, then every
	 * colon, backslash and slash. Example: "C:\fakepath\a:b/c.pdf" becomes "a:b/c.pdf", then
	 * "ab/c.pdf", then "abc.pdf". Removing colons or backslashes first would break the prefix
	 * match and leave "Cfakepath" in the name.
	 */
	public static String replaceInvalidFName(String fileName) {
		final String FAKEPATH  = "C:\\fakepath\\";
		final String DELIM   = "/";
		final String COLON   = ":";
		final String BACKSLASH = "\\";
		return fileName==null ?"":fileName.replace(FAKEPATH, "").replace(COLON, "").replace(BACKSLASH, "").replace(DELIM, "");
	}
	/**
	 * Same lazy pattern as appearanceGenDocInstance, with id -9998 and name "Appearance
	 * (Intervening)".
	 */
	public static Document appearanceInterveningDocInstance() {
		if (genInterveningDoc == null) {
			genInterveningDoc = new Document();
			genInterveningDoc.setId((long) APPEARANCE_INV_GEN_ID);
			genInterveningDoc.setName("Appearance (Intervening)");
			genInterveningDoc.setFileName(genInterveningDoc.getName());
		}
		return genInterveningDoc;
	}

	public boolean isProposed() {
		return proposed;
	}


	public void setProposed(boolean proposed) {
		this.proposed = proposed;
	}
	public String getUploadDocViewerUrl() {
		return uploadDocViewerUrl;
	}
	public void setUploadDocViewerUrl(String uploadDocViewerUrl) {
		this.uploadDocViewerUrl = uploadDocViewerUrl;
	}
	public String getDocViewerPdfUrl() {
		return docViewerPdfUrl;
	}
	public void setDocViewerPdfUrl(String docViewerPdfUrl) {
		this.docViewerPdfUrl = docViewerPdfUrl;
	}
	public void setAttorney(String attorney) {
		this.attorney = attorney;
	}
	public String getAttorney() {
		return attorney;
	}
	public void setParty(String party) {
		this.party = party;
	}
	public String getParty() {
		return party;
	}
	public void setFiledDate(String filedDate) {
		this.filedDate = filedDate;
	}
	public String getFiledDate() {
		return filedDate;
	}
	public void setProcessedDate(String processedDate) {
		this.processedDate = processedDate;
	}
	public String getProcessedDate() {
		return processedDate;
	}
	public void setSignedBy(String signedBy) {
		this.signedBy = signedBy;
	}
	public String getSignedBy() {
		return signedBy;
	}
	public boolean isViewAuthorized() {
		return viewAuthorized;
	}
	public void setViewAuthorized(boolean viewAuthorized) {
		this.viewAuthorized = viewAuthorized;
	}
	public void setNumberOfCopy(int numberOfCopy) {
		this.numberOfCopy = numberOfCopy;
	}
	public int getNumberOfCopy() {
		return numberOfCopy;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getBucketName() {
		return bucketName;
	}
	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}
	public FileUrl getFileUrl() {
		return this.fileUrl;
	}
	public void setFileUrl(FileUrl fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getFilingId() {
		return filingId;
	}
	public void setFilingId(String filingId) {
		this.filingId = filingId;
	}
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	public String getChangeReason() {
		return changeReason;
	}
	public void setNewCaseOriginalLcDocId(String newCaseOriginalLcDocId) {
		this.newCaseOriginalLcDocId = newCaseOriginalLcDocId;
	}
	public String getNewCaseOriginalLcDocId() {
		return newCaseOriginalLcDocId;
	}
	public void setOriginalLcDocId(String originalLcDocId) {
		this.originalLcDocId = originalLcDocId;
	}
	public String getOriginalLcDocId() {
		return originalLcDocId;
	}
	public void setFileUrlString(String fileUrlString) {
		this.fileUrlString = fileUrlString;
	}
	public String getFileUrlString() {
		return fileUrlString;
	}
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}
	public boolean isGenerated() {
		return generated;
	}
	
	
}
