/*
 * Disposition codes are fixed constants, each holding a short code, a description and the
 * termination code it implies; createFromCV can also build codes with only a code and description.
 * valueOf finds a constant in DISPOSITIONCODES by exact code match and throws when none matches.
 * hasDisposition tells the NONE placeholder apart from real codes by comparing code strings.
 * Several constants share a termination code, such as DIS or O, so that value alone cannot
 * identify a disposition.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class DispositionCode implements Serializable {
	private static final long serialVersionUID = -1L;
	public static  final DispositionCode NONE = new DispositionCode("NONE", "NONE","NONE");
	public static  final DispositionCode UNDSP = new DispositionCode("UNDSP","UNDSP", "UNTERM");
	public static  final DispositionCode JURY_TRIAL = new DispositionCode("JT","By Jury Trial","BJT");
	public static  final DispositionCode DEFAULT = new DispositionCode("DF","Default","DEF");
	public static  final DispositionCode OTHER = new DispositionCode("O","Other", "O");
	public static  final DispositionCode BENCH_TRIAL = new DispositionCode("BT","By Bench Trial","BBT");
	public static  final DispositionCode DISMISSED = new DispositionCode("DIS","Dismissed","DIS");
	public static  final DispositionCode VENUED_OUT = new DispositionCode("VO","Venued Out", "VO");
	public static  final DispositionCode BENCH_DISPOSITION = new DispositionCode("BD","By Bench Disposition","BBD");
	public static  final DispositionCode CLOSED = new DispositionCode("C","Closed", "C");
	public static  final DispositionCode TRANSFERRED_OUT = new DispositionCode("TO","Transferred Out","TO");
	public static  final DispositionCode DISMISSED_W_PREJUDICE = new DispositionCode("DS","Dismissed With Prejudice","DIS");
	public static  final DispositionCode DISMISSED_WO_PREJUDICE = new DispositionCode("DSWO","Dismissed Without Prejudice", "DIS");
	public static  final DispositionCode SUMMARY_JUDGEMENT = new DispositionCode("SUMJUD","Summary Judgement", "O");
	public static  final DispositionCode AGREED_JUDGEMENT = new DispositionCode("AGRJD","Agreed Judgement","O");
	public static  final DispositionCode DEFAULT_JUDGEMENT = new DispositionCode("DEFJUD","Default Judgement","DEFJUD");
	/**
	 * This is the lookup list for valueOf, and NONE is not in it, so valueOf("NONE") throws.
	 * Shared termination codes do not affect lookup, because each entry's own code is distinct.
	 */
	public static  DispositionCode DISPOSITIONCODES[] = {UNDSP, JURY_TRIAL, DEFAULT, OTHER, BENCH_TRIAL, DISMISSED, VENUED_OUT, BENCH_DISPOSITION, CLOSED, TRANSFERRED_OUT, DISMISSED_W_PREJUDICE,
															DISMISSED_WO_PREJUDICE, SUMMARY_JUDGEMENT, AGREED_JUDGEMENT, DEFAULT_JUDGEMENT};
	private String code; 
	private String desc;
	private String terminationCode;
	
	/**
	 * The result has a null termination code and is not added to DISPOSITIONCODES, so valueOf
	 * cannot find it afterwards.
	 */
	public static DispositionCode createFromCV(String code, String desc){
		DispositionCode dispCv = new DispositionCode(code, desc);
		return dispCv;
	}
	
	public static DispositionCode valueOf(String code){
		for(DispositionCode dispCode : DISPOSITIONCODES){
			// The match is exact and case-sensitive, and equals is called on the stored code, so a
			// null argument matches nothing and ends in the exception.
			if (dispCode.code.equals(code))
				return dispCode;
		}
		throw new RuntimeException("Unable to find DispostionCode object for: " + code);
	}
	
	/**
	 * This constructor leaves every field null, so setCode must be called before hasDisposition,
	 * which calls equals on the code.
	 */
	public DispositionCode() {
		
	}
	private DispositionCode(String code, String desc){
		this.code = code;
		this.desc = desc;
	}
	private DispositionCode(String code, String desc, String terminationCode){
		this.code = code;
		this.desc = desc;
		this.terminationCode = terminationCode;
	}
	
	public String toString(){
		// Prints the code and description separated by a space, for example "DS Dismissed With
		// Prejudice"; a null code drops both the code and the space, and a null description adds
		// nothing.
		return (getCode()!=null?getCode() + " ":"")+(getDesc()==null?"":getDesc());
	}
	public String getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean hasDisposition () {
		// Returns false only when the code string equals NONE's, so any other instance whose code
		// is "NONE" also counts as having no disposition.
		return !code.equals(NONE.code);
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTerminationCode() {
		return terminationCode;
	}

	public void setTerminationCode(String terminationCode) {
		this.terminationCode = terminationCode;
	}
}
