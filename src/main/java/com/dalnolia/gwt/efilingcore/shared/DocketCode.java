/*
 * Represents a docket code as a code and description pair. A fixed set of constants is gathered in
 * DOCKETCODES, and valueOf finds a constant by its code. Instances built by createFromCV or by the
 * no-arg constructor plus setters are not in that array, so valueOf never returns them.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class DocketCode implements Serializable {
	private static final long serialVersionUID = -1L;
	public final static DocketCode G = new DocketCode("G","");
	public final static DocketCode EMLFD = new DocketCode("EMLFD","Final Decree entered.");
	public final static DocketCode EMLFO = new DocketCode("EMLFO","Final Order entered.");
	public final static DocketCode EMLIO = new DocketCode("EMLIO","Interlocutory Order entered.");
	public final static DocketCode EMLJ = new DocketCode("EMLJ","Judgment entered.");
	public final static DocketCode EMLODE = new DocketCode("EMLODE","Other Document filed.");
	public final static DocketCode EMLPJO = new DocketCode("EMLPJO","Post Judgment Order entered.");
	public final static DocketCode EMLSJ = new DocketCode("EMLSJ","Satisfaction of Judgment filed.");
	public final static DocketCode EMLSO = new DocketCode("EMLSO","Sentencing Order entered.");
	/**
	 * valueOf searches only this array, so a constant declared above but left out here cannot be
	 * found by code. The array is public and not final, so reassigning it changes what valueOf can
	 * find.
	 */
	public static DocketCode[] DOCKETCODES = {G, EMLFD ,EMLFO, EMLIO, EMLJ, EMLODE, EMLPJO, EMLSJ, EMLSO};
	private String code;
	private String desc;
	/**
	 * Each call makes a new object, even when the code matches a constant. DocketCode does not
	 * override equals, so the result is never equal to that constant.
	 */
	public static DocketCode createFromCV(String code, String desc) {
		DocketCode docketCodeCv = new DocketCode(code, desc);
		return docketCodeCv;
	}
	/**
	 * Scans in array order and compares with String.equals, so matching is case-sensitive: "EMLJ"
	 * returns EMLJ, but "emlj" or null throws RuntimeException instead of returning null.
	 */
	public static DocketCode valueOf(String code) {
		for (DocketCode docketCode:DOCKETCODES) {
			if (docketCode.code.equals(code)) {
				return docketCode;
			}
		}
		throw new RuntimeException("Unable to find DocketCode object for: "+code);
	}
	/**
	 * Leaves code and desc null until the setters run.
	 */
	public DocketCode() {
	}
	private DocketCode(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	@Override
	public String toString(){
		// Leaves out null parts. Code "G" with desc "" gives "G ", and both null give "".
		return (getCode()!=null?getCode()+" ":"")+(getDesc()!=null?getDesc():"");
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
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
