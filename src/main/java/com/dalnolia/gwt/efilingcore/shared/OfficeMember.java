/*
 * Holds the profile of an office member: contact details, identifiers, role flags for judges and
 * court staff, pool flags, a credit card, a queue, a subscription window and free-filing settings.
 * Nearly every member is a plain field with its own getter and setter, and nothing here keeps the
 * flags consistent with each other or with memberType. The only logic is in toString,
 * getDisplayAddress and the two member-type checks. Those checks compare memberType against fully
 * qualified class names, so memberType is expected to hold such a name string.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class OfficeMember extends Person implements Serializable {

	private static final long serialVersionUID = -3109148580117890714L;
	private String email;
	private String eServiceEmails;
	private String phone;
	private String fax;
	private Address address;
	private String memberType;
	private boolean detailView;
	private String barId;
	/**
	 * Integer rather than int, so an absent attorney id is null instead of zero; judgeId below
	 * follows the same rule.
	 */
	private Integer attorneyId;
	private String approvedLogin;
	
	/**
	 * Like the other boolean flags, supervisor and triage are read through get-prefixed accessors
	 * such as getSupervisor, not is-prefixed ones.
	 */
	private boolean supervisor;
	private boolean triage;
	
	/**
	 * courtStaffType and courtStaffTypeListBox are set independently, and neither setter updates
	 * the other.
	 */
	private String courtStaffType;
	private String courtStaffTypeListBox;
	
	// for judge
	private boolean judge;
	private boolean judgeProTem;
	private boolean seniorJudge;
	private boolean temporaryJudge;
	private boolean magistrate;
	
	// for court staff
	private boolean courtStaff;
	private boolean commissioner;
	private boolean clerkDeputy;
	private boolean clerkSupervisor;
	
	private String courtViewID;
	private CreditCard creditCard;
	private Queue queue;
	private Integer judgeId;
	/**
	 * Marked transient, so Java serialization omits it and a deserialized instance reads it as
	 * false.
	 */
	private transient boolean activeQueue;
	private String officeName;
	/**
	 * Subscription dates are held as strings and are never parsed or compared in this class.
	 */
	private String subscriptionFromDate;
	private String subscriptionToDate;
	private String judgeIdLabel;
	/**
	 * allowFreeFiling, reasonForFreeFiling and showFreeFilingFeature are stored separately, and
	 * setting one does not change or check the others.
	 */
	private boolean allowFreeFiling;
	private String reasonForFreeFiling;
	private boolean showFreeFilingFeature;
	
	/**
	 * Three independent pool flags declared together, each with its own setter and get-prefixed
	 * getter below.
	 */
	private boolean casePool, courtPool, filingPool;
	
	public boolean getTriage() {
		return triage;
	}

	public void setTriage(boolean triage) {
		this.triage = triage;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void seteServiceEmails(String eServiceEmails) {
		this.eServiceEmails = eServiceEmails;
	}

	public String geteServiceEmails() {
		return eServiceEmails;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	
	/**
	 * String concatenation renders a null address as the text null, for example "Ana Ruiz[null]".
	 */
	@Override
	public String toString() {
		return getDisplayName() + "[" + getAddress() + "]";
	}
	
	public boolean isDetailView() {
		return detailView;
	}

	public void setDetailView(boolean detailView) {
		this.detailView = detailView;
	}

	public String getBarId() {
		return barId;
	}

	public void setBarId(String barId) {
		this.barId = barId;
	}

	public Integer getAttorneyId() {
		return attorneyId;
	}

	public void setAttorneyId(Integer attorneyId) {
		this.attorneyId = attorneyId;
	}

	public String getApprovedLogin() {
		return approvedLogin;
	}

	public void setApprovedLogin(String approvedLogin) {
		this.approvedLogin = approvedLogin;
	}
	
	/**
	 * Returns an empty string instead of null when no address is set; otherwise it delegates to
	 * Address.getAddressStr.
	 */
	public String getDisplayAddress() {
		return getAddress() == null ? "" : getAddress().getAddressStr();
	}

	/**
	 * Compares memberType with the fully qualified name of LawFirmMember, so it is true only for
	 * that exact class name string. memberType must be non-null, because equals is called on it.
	 */
	public boolean isLawFirmMember() {
		return getMemberType().equals(LawFirmMember.class.getName());
	}
	
	/**
	 * Same rule as isLawFirmMember, but matching the fully qualified name of ClerkStaff; a null
	 * memberType throws a NullPointerException.
	 */
	public boolean isClerkStaff() {
		return getMemberType().equals(ClerkStaff.class.getName());
	}

	public void setSupervisor(boolean supervisor) {
		this.supervisor = supervisor;
	}

	public boolean getSupervisor() {
		return supervisor;
	}

	public void setCourtStaffType(String courtStaffType) {
		this.courtStaffType = courtStaffType;
	}

	public String getCourtStaffType() {
		return courtStaffType;
	}

	public void setCourtStaffTypeListBox(String courtStaffTypeListBox) {
		this.courtStaffTypeListBox = courtStaffTypeListBox;
	}

	public String getCourtStaffTypeListBox() {
		return courtStaffTypeListBox;
	}

	public void setJudge(boolean judge) {
		this.judge = judge;
	}

	public boolean getJudge() {
		return judge;
	}

	public void setJudgeProTem(boolean judgeProTem) {
		this.judgeProTem = judgeProTem;
	}

	public boolean getJudgeProTem() {
		return judgeProTem;
	}

	public boolean getSeniorJudge() {
		return seniorJudge;
	}

	public void setSeniorJudge(boolean seniorJudge) {
		this.seniorJudge = seniorJudge;
	}

	public boolean getTemporaryJudge() {
		return temporaryJudge;
	}

	public void setTemporaryJudge(boolean temporaryJudge) {
		this.temporaryJudge = temporaryJudge;
	}

	public boolean getMagistrate() {
		return magistrate;
	}

	public void setMagistrate(boolean magistrate) {
		this.magistrate = magistrate;
	}

	public boolean getCourtStaff() {
		return courtStaff;
	}

	public void setCourtStaff(boolean courtStaff) {
		this.courtStaff = courtStaff;
	}
	
	public void setCommissioner(boolean commissioner) {
		this.commissioner = commissioner;
	}

	public boolean getCommissioner() {
		return commissioner;
	}

	public void setClerkDeputy(boolean clerkDeputy) {
		this.clerkDeputy = clerkDeputy;
	}

	public boolean getClerkDeputy() {
		return clerkDeputy;
	}

	public void setClerkSupervisor(boolean clerkSupervisor) {
		this.clerkSupervisor = clerkSupervisor;
	}

	public boolean getClerkSupervisor() {
		return clerkSupervisor;
	}

	public void setCasePool(boolean casePool) {
		this.casePool = casePool;
	}

	public boolean getCasePool() {
		return casePool;
	}

	public void setCourtPool(boolean courtPool) {
		this.courtPool = courtPool;
	}

	public boolean getCourtPool() {
		return courtPool;
	}

	public void setFilingPool(boolean filingPool) {
		this.filingPool = filingPool;
	}

	public boolean getFilingPool() {
		return filingPool;
	}

	public void setCourtViewID(String courtViewID) {
		this.courtViewID = courtViewID;
	}

	public String getCourtViewID() {
		return courtViewID;
	}

	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}
	
	public void setQueue(Queue queue) {
		this.queue = queue;
	}
	
	public Queue getQueue() {
		return queue;
	}
	
	public void setJudgeId(Integer judgeId) {
		this.judgeId = judgeId;
	}
	
	public Integer getJudgeId() {
		return judgeId;
	}

	/**
	 * Only sets the in-memory flag; because the field is transient, the value does not survive
	 * Java serialization.
	 */
	public void setActiveQueue(boolean activeQueue) {
		this.activeQueue = activeQueue;
	}
	
	public boolean getActiveQueue() {
		return activeQueue;
	}
	
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	
	public String getOfficeName() {
		return officeName;
	}

	public void setSubscriptionFromDate(String subscriptionFromDate) {
		this.subscriptionFromDate = subscriptionFromDate;
	}

	public String getSubscriptionFromDate() {
		return subscriptionFromDate;
	}

	public void setSubscriptionToDate(String subscriptionToDate) {
		this.subscriptionToDate = subscriptionToDate;
	}

	public String getSubscriptionToDate() {
		return subscriptionToDate;
	}

	public void setJudgeIdLabel(String judgeIdLabel) {
		this.judgeIdLabel = judgeIdLabel;
	}

	public String getJudgeIdLabel() {
		return judgeIdLabel;
	}

	public void setAllowFreeFiling(boolean allowFreeFiling) {
		this.allowFreeFiling = allowFreeFiling;
	}

	public boolean isAllowFreeFiling() {
		return allowFreeFiling;
	}

	public void setReasonForFreeFiling(String reasonForFreeFiling) {
		this.reasonForFreeFiling = reasonForFreeFiling;
	}

	public String getReasonForFreeFiling() {
		return reasonForFreeFiling;
	}

	public void setShowFreeFilingFeature(boolean showFreeFilingFeature) {
		this.showFreeFilingFeature = showFreeFilingFeature;
	}

	public boolean isShowFreeFilingFeature() {
		return showFreeFilingFeature;
	}

}
