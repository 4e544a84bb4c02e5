/*
 * Builds parties preset with the Plaintiff party type and code, and offers factories for a company
 * or individual plaintiff.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Plaintiff extends Party {

	private static final long serialVersionUID = -770981608005103088L;

	/**
	 * Attaches one blank ServiceAddress to the new plaintiff; createAsCompany below attaches none.
	 */
	public static Plaintiff createForAdd(boolean isAsCompany) {
		Plaintiff p = new Plaintiff();
		p.setAsCompany(isAsCompany);
		ServiceAddress sa = new ServiceAddress();
		p.addServiceAddress(sa);
		return p;
	}

	public static Plaintiff createAsCompany() {
		Plaintiff p = new Plaintiff();
		p.setAsCompany(true);
		return p;
	}

	public Plaintiff() {
		this.setPartyType(PartyCodeEnum.Plaintiff.name());
		this.setPartyCode(PartyCodeEnum.Plaintiff.code());
	}

	public Plaintiff(Person person) {
		super(person);
		this.setPartyType(PartyCodeEnum.Plaintiff.name());
		this.setPartyCode(PartyCodeEnum.Plaintiff.code());
	}

}
