/*
 * A court room pairs a display label and a free value with an optional CourtRoomCode, and the
 * nested enum maps each code to the court abbreviation used in case numbers. The code field is
 * transient, so it is skipped when the object is serialized and only the label and value travel.
 * valueOf(CaseNumber) finds a code from a case number by searching the constants in order.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtRoom extends Domain {

	private static final long serialVersionUID = 4825159505152913693L;
	private String label;
	private String value;
	private transient CourtRoomCode courtRoomCode;

	/**
	 * Each constant's string is what a case number's court abbreviation must equal, and constant
	 * names differ from those strings: H1, for example, matches D01.
	 */
	public enum CourtRoomCode{
		C1("C01"),
		H1("D01"),
		E("D02"),
		G("D03"),
		G4("D04"),
		H5("D05"),
		D10("D10"),
		D11("D11"),
		D8("D08"),
		D9("D09"),
		D12("D12"),
		;
		private String caseNumberCourtValue;
		
		CourtRoomCode(String caseNumberCourtValue){
			this.caseNumberCourtValue = caseNumberCourtValue;		
		}
		
		// Finds the code matching the case number's court abbreviation, or null if none does.
		public static CourtRoomCode valueOf(CaseNumber caseNumber) {
			String courtRoomCodeVal = caseNumber.getCourtAbbr();
			CourtRoomCode courtRoomCode = null;
			for(CourtRoomCode crc:CourtRoomCode.values()){
				// The comparison is exact and case-sensitive, and equals is called on the
				// constant's string, so a null abbreviation matches nothing and returns null
				// rather than throwing.
				if(crc.caseNumberCourtValue.equals(courtRoomCodeVal)){
					courtRoomCode = crc;
					break;
				}
			}
			return courtRoomCode;
		}
		public String getCaseNumberCourtValue() {
			return caseNumberCourtValue;
		}
		
	}

	public CourtRoom() {
	}
	
	public CourtRoom(String label){
		this.setLabel(label);
	}
	
	public CourtRoom(CourtRoomCode courtRoomCode, String label){
		this(label);
		this.courtRoomCode = courtRoomCode;		
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public CourtRoomCode getCourtRoomCode() {
		return courtRoomCode;
	}
	
	/**
	 * A room built without a code prints as "null -- label", since string concatenation renders
	 * null as text.
	 */
	public String toString() {
		return getCourtRoomCode() + " -- " + getLabel();
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}


}
