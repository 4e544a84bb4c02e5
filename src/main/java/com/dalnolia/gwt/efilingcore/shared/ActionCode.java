/*
 * Defines a fixed set of action codes, each a code string with a description, and looks them up by
 * code. The two-argument valueOf builds the constants, ACTIONCODES lists them, and the
 * one-argument valueOf scans that list.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class ActionCode implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final ActionCode EFILECPMF = ActionCode.valueOf("EFILECPMF",
			"E-Filing Foreclosure - Mortgage - CP");
	
	public static final ActionCode EFILEECMF = ActionCode.valueOf("EFILEECMF",
			"E-Filing Foreclosure - Mortgage - EC");
	
	public static final ActionCode EFILEGAMF = ActionCode.valueOf("EFILEGAMF",
			"E-Filing Foreclosure - Mortgage - GA");

	public static final ActionCode EFILEHAMF = ActionCode.valueOf("EFILEHAMF",
			"E-Filing Foreclosure - Mortgage - HA");
	
	public static final ActionCode EFILECPSMALLCC = ActionCode.valueOf("EFILECPSMALLCC",
			"CP Small Claims Civil Collections case filed.");
	
	public static final ActionCode EFILECPSMALLCT = ActionCode.valueOf("EFILECPSMALLCT",
			"CP Small Claims Civil Torte case filed.");
	
	public static final ActionCode EFILECPSMALLMI = ActionCode.valueOf("EFILECPSMALLMI",
			"CP Small Claims Miscellaneous case filed.");
	
	public static final ActionCode EFILECPSMALLPL = ActionCode.valueOf("EFILECPSMALLPL",
			"CP Small Claims Plenary case filed.");
	
	public static final ActionCode CASETR = ActionCode.valueOf("CASETR","Case Transfer (No Cost)");

	
	/**
	 * Only codes listed here can be found by code. It is declared after the constants, so they are
	 * already set when the array is built.
	 */
	private static ActionCode[] ACTIONCODES = new ActionCode[] {
		EFILECPMF,
		EFILEECMF,
		EFILEGAMF,
		EFILEHAMF,
		EFILECPSMALLCC,
		EFILECPSMALLCT,
		EFILECPSMALLMI,
		EFILECPSMALLPL,
		CASETR
	};
	
	
	/**
	 * Creates a new instance on each call and does not register it, so codes made here cannot be
	 * found by valueOf(code).
	 */
	public static ActionCode valueOf(String code, String desc) {
		return new ActionCode(code, desc);
	}

	public static ActionCode valueOf(String code) {
		for (ActionCode action : ActionCode.ACTIONCODES) {
			// Exact, case-sensitive match. "CASETR" returns CASETR, while "casetr", null or an
			// unknown code falls through to the exception.
			if ( action.code.equals(code )) {
				return action;
			}
		}
		throw new RuntimeException("Unable to find ActionCode object for: " + code);
	}
	
	
	
	private String code;
	private String desc;

	/**
	 * Leaves code and desc null. The public setters can change any instance, including the shared
	 * constants that the lookup matches on.
	 */
	public ActionCode() {
	}

	private ActionCode(String code, String desc) {
		this.code = code;
		this.desc = desc;

	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}



	@Override
	public String toString(){
		// Joins code and desc with a space and drops either one when it is null. For example,
		// CASETR gives "CASETR Case Transfer (No Cost)".
		return (getCode() != null ? getCode() + " " : "") + (getDesc() != null ? getDesc() : "");
	}
	
	
}
