/*
 * Defines a set of shared service method constants, each built from a code passed to the
 * superclass and a description, and looks them up by code through valueOf or by description
 * through parseFromServiceMethodCodeDesc. Both lookups scan serviceMethodArray and return the
 * shared constant itself, not a copy, so setting tracking, date or address details on a returned
 * value changes it for every caller. Instances also carry per-service details such as tracking
 * number, signer and issued date, most of them transient.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class ServiceMethod extends Domain {

	private static final long serialVersionUID = -5862078928233929019L;

	public ServiceMethod() {
	}

	/**
	 * Each constant passes its code to the superclass and stores the third argument as its
	 * description; valueOf matches the code and parseFromServiceMethodCodeDesc the description, so
	 * "CERT" finds CertifiedMail and "Service by Sheriff" finds Sheriff.
	 */
	public final static ServiceMethod Mail = new ServiceMethod("MAIL", "Mail","Service by First Class Mail");
	public final static ServiceMethod CertifiedMail = new ServiceMethod( "CERT", "Certified Mail", "Certified Mail - Non Print for Track No. Only");
	public final static ServiceMethod Publication = new ServiceMethod( "PUB", "Publication", "Service by Publication");
	public final static ServiceMethod Sheriff = new ServiceMethod( "SHER", "Sheriff", "Service by Sheriff");
	public final static ServiceMethod ThirdParty = new ServiceMethod( "PS", "3rd Party Service", "Service By Process Server");
	public final static ServiceMethod SecretaryOfState = new ServiceMethod( "SECSTATE", "Secretary of State", "Service by Secretary of State");
	public final static ServiceMethod EService = new ServiceMethod( "ESRV", "E-Service", "Service by eService");
	public final static ServiceMethod ServiceByPlaintiff = new ServiceMethod( "SPLTF", "Service by Plaintiff", "Service being done by Plaintiff");
	public final static ServiceMethod Attorney = new ServiceMethod( "ATTY", "Service By Attorney", "Service By Attorney");
	public final static ServiceMethod CertifiedCrownPointLaserForm = new ServiceMethod( "CERTCP", "Serv. Certified Crown Point - Laser Form", "Serv. Certified Crown Point - Laser Form");
	public final static ServiceMethod CertifiedCrownPointWebPrinting = new ServiceMethod( "CERTCPWP", "Serv Certified CP for Web Printing", "Serv Certified CP for Web Printing");
	public final static ServiceMethod CertifiedEChicagoLaserForm = new ServiceMethod( "CERTE", "Serv Certified E. Chicago - Laser Form", "Serv Certified E. Chicago - Laser Form");
	public final static ServiceMethod CertifiedEChicagoWebPrinting = new ServiceMethod("CERTECWP", "Serv Certified EC for Web Printing", "Serv Certified EC for Web Printing");
	public final static ServiceMethod CertifiedGaryLaserForm = new ServiceMethod( "CERTG", "Serv. Certified Gary - Laser Form", "Serv. Certified Gary - Laser Form");
	public final static ServiceMethod CertifiedGarySmallClaimWebPrinting = new ServiceMethod("CERTGASCWP", "Serv Certified GA SC for Web Printing", "Serv Certified GA SC for Web Printing");
	public final static ServiceMethod CertifiedGaryWebPrinting = new ServiceMethod( "CERTGAWP", "Serv Certified GA for Web Printing", "Serv Certified GA for Web Printing");
	public final static ServiceMethod CertifiedHammondLaserForm = new ServiceMethod("CERTH", "Serv. Certified Hammond - Laser Form", "Serv. Certified Hammond - Laser Form");
	public final static ServiceMethod CertifiedHammondWebPrinting = new ServiceMethod("CERTHAWP", "Serv Certified HA for Web Printing", "Serv Certified HA for Web Printing");
	public final static ServiceMethod CertifiedCrownPointSmallClaimWebPrinting = new ServiceMethod("CERTSCWP", "Serv Certified CP SC for Web Printing", "Serv Certified CP SC for Web Printing");
	public final static ServiceMethod Coroner = new ServiceMethod( "COR", "Service by Coroner", "Service by Coroner");
	public final static ServiceMethod DepartmentOfInsurance = new ServiceMethod( "DEPTI", "Department of Insurance", "Department of Insurance");
	public final static ServiceMethod ForeignSheriff = new ServiceMethod( "FS", "Service by Foreign Sheriff", "Service by Foreign Sheriff");
	public final static ServiceMethod CourtBailiff = new ServiceMethod( "H02CB", "Service by Court Bailiff", "Service by Court Bailiff");

	public final static ServiceMethod HobartPD = new ServiceMethod( "H5SERPD", "Service by Hobart PD", "Service by Hobart PD");
	public final static ServiceMethod Investigator = new ServiceMethod( "INVES", "Service by Investigator", "Service by Investigator"); 
	public final static ServiceMethod NoticeCompletionOfClerkRecord = new ServiceMethod("NOTCLKRE", "Notice of Completion of Clerk's Record", "Notice of Completion of Clerk's Record"); 
	public final static ServiceMethod NoticeCompletionOfTranscript = new ServiceMethod("NOTTRANS", "Notice of completion of transcript", "Notice of completion of transcript");
	public final static ServiceMethod PersonalService = new ServiceMethod("PERS", "Service by Personal Service", "Service by Personal Service"); 
	public final static ServiceMethod RegisteredMail = new ServiceMethod( "RM", "Service by Registered Mail", "Service by Registered Mail");

	public final static ServiceMethod SheriffAndCertifiedMail = new ServiceMethod( "SC", "Service by Sheriff and Certified Mail", "Service by Sheriff and Certified Mail");
	public final static ServiceMethod SecretaryOfStateByCertifiedMail = new ServiceMethod("SECSTCERT", "Secretary of State by Certifed Mail", "Secretary of State by Certifed Mail");


	/**
	 * Private, so instances with a code and description exist only as the constants above; the
	 * public no-argument constructor makes blank ones.
	 */
	private ServiceMethod(String value, String label, String serviceMethodCodeDesc) {
		super(value);
		this.setServiceMethodCodeDesc(serviceMethodCodeDesc);
	}

	private String partySequence;
	private Long addressId;
	private CourtViewId courtViewId;
	/**
	 * Java serialization skips transient fields, so a deserialized ServiceMethod has null tracking
	 * number, descriptions, signer and issued date; of this class's own fields only partySequence,
	 * addressId and courtViewId are kept.
	 */
	private transient String trackingNumber;

	private transient String serviceCodeDesc;
	private transient String signedByName;
	private transient Date issuedDate;
	private transient String resultCodeDesc;
	private transient String serviceMethodCodeDesc;

	public Long getAddressId() {
		return addressId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public String getPartySequence() {
		return partySequence;
	}

	public void setPartySequence(String partySequence) {
		this.partySequence = partySequence;
	}

	public CourtViewId getCourtViewId() {
		return courtViewId;
	}

	public void setCourtViewId(CourtViewId courtViewId) {
		this.courtViewId = courtViewId;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * Must stay declared after the constants, because static fields initialize in text order and
	 * placed earlier it would be filled with nulls. A new constant has to be listed here as well,
	 * or neither lookup will find it.
	 */
	private static ServiceMethod[] serviceMethodArray = new ServiceMethod[] { 
		Mail, 
		CertifiedMail, 
		Publication, 
		Sheriff, 
		ThirdParty, 
		SecretaryOfState,
		EService, 
		ServiceByPlaintiff,
		Attorney, 
		CertifiedCrownPointLaserForm, 
		CertifiedCrownPointWebPrinting, 
		CertifiedEChicagoLaserForm, 
		CertifiedEChicagoWebPrinting, 
		CertifiedGaryLaserForm, 
		CertifiedGarySmallClaimWebPrinting, 
		CertifiedGaryWebPrinting,
		CertifiedHammondLaserForm, 
		CertifiedHammondWebPrinting, 
		CertifiedCrownPointSmallClaimWebPrinting, 
		Coroner, 
		DepartmentOfInsurance, 
		ForeignSheriff, 
		CourtBailiff, 
		HobartPD, 
		Investigator,
		NoticeCompletionOfClerkRecord, 
		NoticeCompletionOfTranscript, 
		PersonalService, 
		RegisteredMail, 
		SheriffAndCertifiedMail, 
		SecretaryOfStateByCertifiedMail 
	};

	/**
	 * Scans in array order and returns the first constant whose getName equals the code; a null
	 * code throws NullPointerException, and an unmatched code such as "XYZ" throws a
	 * RuntimeException that names it.
	 */
	public static ServiceMethod valueOf(String serviceMethodCode) {
		for (ServiceMethod sm : serviceMethodArray) {
			if (serviceMethodCode.equals(sm.getName())) {
				return sm;
			}
		}
		throw new RuntimeException( "Unknown serviceMethod code from Court View, unable to parse. "
						+ serviceMethodCode);
	}

	/**
	 * Matches the exact, case-sensitive description, so "Service by sheriff" with a lower-case s
	 * fails while "Service by Sheriff" returns Sheriff; null input throws NullPointerException.
	 */
	public static ServiceMethod parseFromServiceMethodCodeDesc(
			String serviceMethodCodeDesc) {
		for (ServiceMethod sm : serviceMethodArray) {
			if (serviceMethodCodeDesc.equals(sm.getServiceMethodCodeDesc())) {
				return sm;
			}
		}
		throw new RuntimeException( "Unable to parse serviceMethodCodeDesc from Court View:: "
						+ serviceMethodCodeDesc);
	}

	public String getResultCodeDesc() {
		return resultCodeDesc;
	}

	public void setResultCodeDesc(String resultCodeDesc) {
		this.resultCodeDesc = resultCodeDesc;
	}

	public Date getIssuedDate() {
		return issuedDate;
	}

	public void setIssuedDate(Date issuedDate) {
		this.issuedDate = issuedDate;
	}

	public String getServiceCodeDesc() {
		return serviceCodeDesc;
	}

	public void setServiceCodeDesc(String serviceCodeDesc) {
		this.serviceCodeDesc = serviceCodeDesc;
	}

	public String getSignedByName() {
		return signedByName;
	}

	public void setSignedByName(String signedByName) {
		this.signedByName = signedByName;
	}

	public String getServiceMethodCodeDesc() {
		return serviceMethodCodeDesc;
	}

	public void setServiceMethodCodeDesc(String serviceMethodCodeDesc) {
		this.serviceMethodCodeDesc = serviceMethodCodeDesc;
	}

}
