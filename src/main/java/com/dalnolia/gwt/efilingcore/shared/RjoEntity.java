/*
 * Entity marked with kind "RJO" that holds a docket id, court date, party and case number;
 * toString adds the case number and court date to the superclass text.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.entity.AsEntity;
import com.dalnolia.gwt.efilingcore.entity.JsonField;

import java.util.List;

import org.joda.time.DateTime;

@AsEntity( kind = "RJO" )
public class RjoEntity extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	private Integer docketId;
	/**
	 * The only field in this class that carries the JsonField marker.
	 */
	@JsonField
	private DateTime courtDate;
	private String party;
	private String caseNumber;
	
	public RjoEntity() {
	}
	
	/**
	 * Sets only the case number; docket id, court date and party stay null until their setters
	 * run.
	 */
	public RjoEntity( String caseNumber ) {
		super();
		this.caseNumber = caseNumber;
	}
	
	
	@Override
	public String kind() {
		return null;
	}

	@Override
	public List<String> fieldNames() {
		return null;
	}

	public Integer getDocketId() {
		return docketId;
	}

	public void setDocketId(Integer docketId) {
		this.docketId = docketId;
	}

	public DateTime getCourtDate() {
		return courtDate;
	}

	public void setCourtDate(DateTime courtDate) {
		this.courtDate = courtDate;
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public String getParty() {
		return party;
	}

	public void setParty(String party) {
		this.party = party;
	}

	@Override
	public String toString() {
		// Fields that have not been set print as null, for example "... null courtDate  null".
		StringBuilder sb = new StringBuilder( super.toString() );
		sb.append( " " + getCaseNumber() + " courtDate  " + getCourtDate() );
		return sb.toString();
	}

}
