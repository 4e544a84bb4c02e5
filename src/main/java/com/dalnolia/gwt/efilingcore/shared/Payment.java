/*
 * Holds payment receipt data: a cashbook code, receipt number and id, a postset id and a comment.
 * The fields are public as well as exposed through getters and setters, so either path reads and
 * writes the same value.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Payment extends Domain {
	private static final long serialVersionUID = -7321281780497833492L;
	public String cashbookCode;
	/**
	 * The Integer fields stay null until set.
	 */
	public Integer receiptNumber;
	public Integer postsetId;
	public Integer receiptId;
	public String comment;
	
	public Integer getReceiptId() {
		return receiptId;
	}
	public void setReceiptId(Integer receiptId) {
		this.receiptId = receiptId;
	}
	public String getCashbookCode() {
		return cashbookCode;
	}
	public void setCashbookCode(String cashbookCode) {
		this.cashbookCode = cashbookCode;
	}
	public Integer getReceiptNumber() {
		return receiptNumber;
	}
	public void setReceiptNumber(Integer receiptNumber) {
		this.receiptNumber = receiptNumber;
	}
	public Integer getPostsetId() {
		return postsetId;
	}
	public void setPostsetId(Integer postsetId) {
		this.postsetId = postsetId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
}
