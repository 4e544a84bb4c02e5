/*
 * Stores a filing as an entity of kind "Filing", holding the case number, case id, job id, a
 * filing-type string, a FILINGTYPE value and the full Filing wizard data. The string constants
 * name the stored fields, and fieldNames returns seven of them in a fixed order.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.entity.AsEntity;
import com.dalnolia.gwt.efilingcore.entity.JsonField;

import java.util.Arrays;
import java.util.List;

@AsEntity(kind = FilingEntity.KIND)
public class FilingEntity extends BaseEntity {
	public static final String KIND = "Filing";
	public static final String USER = "user";
	public static final String FILER = "filer";
	public static final String CASENUMBER = "caseNumber";
	public static final String CASEID = "caseId";
	public static final String WIZARD_DATA = "wizardData";
	public static final String JOB_ID = "jobId";
	public static final String FILING_TYPE = "filingType";
	
	private static final long serialVersionUID = 1L;
	/**
	 * filingType is a free string and type is the FILINGTYPE enum; they are set separately, and
	 * nothing here keeps them in step.
	 */
	private String filingType;
	private Integer caseId;
	private String caseNumber;
	private String jobId;
	
	public static enum FILINGTYPE { RJO, RJOREST, NEWCASE, NEWCASEREST };
	
	@JsonField
	private FILINGTYPE type;

	@JsonField
	private Filing wizard;

	public FilingEntity() {

	}

	public FilingEntity(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public String kind() {
		return KIND;
	}

	public List<String> fieldNames() {
		// Arrays.asList returns a fixed-size list, so callers cannot add to it or remove from it.
		return Arrays.asList(FILING_TYPE, CASENUMBER, CASEID, WIZARD_DATA, FILER, USER, JOB_ID);
	}

	public String getFilingType() {
		return filingType;
	}

	public void setFilingType(String filingType) {
		this.filingType = filingType;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		// Appends the filing type and case number to the base entity's text; when wizard data is
		// present, it then adds a newline and the Filing's own toString.
		sb.append(this.getFilingType() + " " + this.getCaseNumber());
		if (getWizard() != null) {
			sb.append("\n" + getWizard().toString());
		}
		return sb.toString();
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public Integer getCaseId() {
		return caseId;
	}

	public void setCaseId(Integer caseId) {
		this.caseId = caseId;
	}

	public Filing getWizard() {
		return wizard;
	}

	public void setWizard(Filing wizard) {
		this.wizard = wizard;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public FILINGTYPE getType() {
		return type;
	}

	public void setType(FILINGTYPE type) {
		this.type = type;
	}
}
