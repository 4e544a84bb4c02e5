/*
 * Maps short party code strings to named constants, with Unknown as the fallback.
 */
package com.dalnolia.gwt.efilingcore.shared;

public enum PartyCodeEnum {
	Unknown(""),
	OtherParty("OTHR"),
	Interpleader("INTERPL"),
	Plaintiff("PLT"),
	Defendant("DEF"),
	ProposedParty("PROP");
	
	private PartyCodeEnum(String code) {
		this.code = code;
	}
	
	/**
	 * Matching is exact and case-sensitive: parse("DEF") gives Defendant, while parse("def") or
	 * parse(null) gives Unknown.
	 */
	public static PartyCodeEnum parse(String partyCode) {
		for (PartyCodeEnum pCode : PartyCodeEnum.values()) { 
			if (pCode.code.equals(partyCode)) {
				return pCode;
			}
		}
		return PartyCodeEnum.Unknown;
	}
	
	public String code() {
		return code;
	}
	
	private String code;
}
