/*
 * Judgement record for a case. It holds whether the judgement favours the plaintiff, the judge,
 * the judgement, mailing and status dates, method and status description text, six money amounts,
 * and whether installments are allowed. The amounts are boxed Float, so each is null until set.
 * The two boolean flags default to false. The class has no logic beyond its getters and setters,
 * so nothing derives one value from another or checks dates against each other.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.domain.BaseDomainObject;

import java.util.Date;

public class Judgement extends BaseDomainObject{
    private static final long serialVersionUID = -5862078928233929019L;
    private boolean forPlaintiff;
    private Date judgementDate;
    private Date mailingDate;
    /**
     * Package-private rather than private, so classes in this package can read or replace the
     * judge without the accessors.
     */
    Judge judge;
    /**
     * Stored as plain text; no check ties it to any code list.
     */
    private String methodCodeDesc;
    private Date statusDate;
    private String statusCodeDesc;
    /**
     * Each boxed amount is null until its setter runs, so a caller that unboxes one into a float
     * must test for null first.
     */
    private Float judgementAmount;
    private Float courtCosts;
    private Float interest;
    private Float damages;
    private Float attorneyFees;
    private Float otherFees;
    private boolean installmentAllowed;
    
    
    public Judge getJudge() {
        return judge;
    }
    public void setJudge(Judge judge) {
        this.judge = judge;
    }
    public String getMethodCodeDesc() {
        return methodCodeDesc;
    }
    public void setMethodCodeDesc(String methodCodeDesc) {
        this.methodCodeDesc = methodCodeDesc;
    }
    public boolean isForPlaintiff() {
        return forPlaintiff;
    }
    public void setForPlaintiff(boolean forPlaintiff) {
        this.forPlaintiff = forPlaintiff;
    }
    public Date getJudgementDate() {
        return judgementDate;
    }
    public void setJudgementDate(Date judgementDate) {
        this.judgementDate = judgementDate;
    }
    public Date getMailingDate() {
        return mailingDate;
    }
    public void setMailingDate(Date mailingDate) {
        this.mailingDate = mailingDate;
    }
    public Date getStatusDate() {
        return statusDate;
    }
    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }
    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }
    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }
    public Float getJudgementAmount() {
        return judgementAmount;
    }
    public void setJudgementAmount(Float judgementAmount) {
        this.judgementAmount = judgementAmount;
    }
    public Float getCourtCosts() {
        return courtCosts;
    }
    /**
     * This setter and the next two take parameters named differently from their fields, but each
     * stores into the field that its matching getter reads.
     */
    public void setCourtCosts(Float courtCharges) {
        this.courtCosts = courtCharges;
    }
    public Float getInterest() {
        return interest;
    }
    public void setInterest(Float plaintiffInterest) {
        this.interest = plaintiffInterest;
    }
    public Float getDamages() {
        return damages;
    }
    public void setDamages(Float victimDamages) {
        this.damages = victimDamages;
    }
    public Float getAttorneyFees() {
        return attorneyFees;
    }
    public void setAttorneyFees(Float attorneyFees) {
        this.attorneyFees = attorneyFees;
    }
    public Float getOtherFees() {
        return otherFees;
    }
    public void setOtherFees(Float otherFees) {
        this.otherFees = otherFees;
    }
    public boolean isInstallmentAllowed() {
        return installmentAllowed;
    }
    public void setInstallmentAllowed(boolean installmentAllowed) {
        this.installmentAllowed = installmentAllowed;
    }
}
