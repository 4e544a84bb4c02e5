package com.compugov.domain;

/** Stand-in for the compugov domain library's party kinds with their CourtView codes. */
public enum PartyCodeEnum {
	Defendant("D"), Plaintiff("P"), OtherParty("O");

	private final String code;

	PartyCodeEnum(String code) {
		this.code = code;
	}

	public String code() {
		return code;
	}

	/** Reads a kind from its name or its code, ignoring case; anything else is OtherParty. */
	public static PartyCodeEnum parse(String value) {
		for (PartyCodeEnum e : values()) {
			if (e.name().equalsIgnoreCase(value) || e.code.equalsIgnoreCase(value)) {
				return e;
			}
		}
		return OtherParty;
	}
}
