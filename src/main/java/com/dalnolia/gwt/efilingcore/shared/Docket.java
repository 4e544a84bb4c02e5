/*
 * A docket entry groups an id, a docket code, a receipt id, paid and owed amounts, a CourtViewId
 * and the documents attached to it. It keeps two DocketText values, docketTxt and
 * decodedDocketText, each set on its own, and this class does not convert one into the other.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Docket extends Domain {

	private static final long serialVersionUID = 1L;
	private Integer docketId;
	private DocketText docketTxt;
	private DocketText decodedDocketText;
	private Integer receiptID;
	/**
	 * The amounts are BigDecimal, so equals also compares scale: 10.0 and 10.00 are not equal,
	 * while compareTo treats them as equal.
	 */
	private BigDecimal amountPaid;
	private BigDecimal amountOwed;
	private String docketCode;
	/**
	 * The list starts empty so addDocument works at once. setDocuments replaces it with the
	 * caller's list, after which addDocument appends to that list, and fails if null was passed.
	 */
	private List<Document> documents = new ArrayList<Document>();
	private CourtViewId courtViewId;

	public Integer getDocketId() {
		return docketId;
	}

	public void setDocketId(Integer docketId) {
		this.docketId = docketId;
	}

	public List<Document> getDocuments() {
		return documents;
	}

	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	}

	public void addDocument(Document doc) {
		documents.add(doc);
	}

	public CourtViewId getCourtViewId() {
		return courtViewId;
	}

	public void setCourtViewId(CourtViewId courtViewId) {
		this.courtViewId = courtViewId;
	}

	public DocketText getDocketTxt() {
		return docketTxt;
	}

	public void setDocketTxt(DocketText docketTxt) {
		this.docketTxt = docketTxt;
	}

	public DocketText getDecodedDocketText() {
		return decodedDocketText;
	}

	public void setDecodedDocketText(DocketText decodedDocketText) {
		this.decodedDocketText = decodedDocketText;
	}

	public String getDocketCode() {
		return docketCode;
	}

	public void setDocketCode(String docketCode) {
		this.docketCode = docketCode;
	}

	public BigDecimal getAmountOwed() {
		return amountOwed;
	}

	public void setAmountOwed(BigDecimal amountOwed) {
		this.amountOwed = amountOwed;
	}

	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public Integer getReceiptID() {
		return receiptID;
	}

	public void setReceiptID(Integer receiptID) {
		this.receiptID = receiptID;
	}

}
