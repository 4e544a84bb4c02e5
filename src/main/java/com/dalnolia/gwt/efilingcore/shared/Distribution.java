/*
 * Holds ids linking one record to a case, docket, docket amount, receipt and cashbook. It also
 * carries an account code, a Float amount and percentage, descriptive and application codes, and
 * sequence numbers. Every field is a plain property with no checks or derived values, so callers
 * must keep amount and percentage consistent.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Distribution extends Domain {

	private static final long serialVersionUID = 4390962196480666032L;
	
	private Integer caseId;
	private String cashbookCode;
	private Integer docketId;
	private Integer docketAmountId;
	private Integer receiptId;
	private Integer sequence;
	private String accountCode;
	/**
	 * A Float is binary floating point, so a decimal such as 0.1 is stored approximately; Docket
	 * keeps its amounts as BigDecimal, and converting between the two can change the last digits.
	 */
	private Float amount;
	private String description;
	private Integer applicationDetailSeq;
	private String docketApplicationCode;
	private String costBillCode;
	/**
	 * No range is enforced, and this class does not fix whether the value is a fraction such as
	 * 0.25 or a percentage such as 25.
	 */
	private Float pct;
	/**
	 * This is the only field with a default, 0, while every other field starts null;
	 * setPostsetId(null) can still clear it.
	 */
	private Integer postsetId = 0;
	
	public Integer getCaseId() {
		return caseId;
	}
	public void setCaseId(Integer caseId) {
		this.caseId = caseId;
	}
	public Integer getDocketId() {
		return docketId;
	}
	public void setDocketId(Integer docketId) {
		this.docketId = docketId;
	}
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
	public Integer getPostsetId() {
		return postsetId;
	}
	public void setPostsetId(Integer postsetId) {
		this.postsetId = postsetId;
	}
	public Integer getDocketAmountId() {
		return docketAmountId;
	}
	public void setDocketAmountId(Integer docketAmountId) {
		this.docketAmountId = docketAmountId;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Float getAmount() {
		return amount;
	}
	public void setAmount(Float amount) {
		this.amount = amount;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getApplicationDetailSeq() {
		return applicationDetailSeq;
	}
	public void setApplicationDetailSeq(Integer applicationDetailSeq) {
		this.applicationDetailSeq = applicationDetailSeq;
	}
	public String getDocketApplicationCode() {
		return docketApplicationCode;
	}
	public void setDocketApplicationCode(String docketApplicationCode) {
		this.docketApplicationCode = docketApplicationCode;
	}
	public String getCostBillCode() {
		return costBillCode;
	}
	public void setCostBillCode(String costBillCode) {
		this.costBillCode = costBillCode;
	}
	public Float getPct() {
		return pct;
	}
	public void setPct(Float pct) {
		this.pct = pct;
	}
}
