/*
 * A defendant is a party whose type and code are set to PartyCodeEnum.Defendant in both
 * constructors, including the one that takes a person. The createForAdd factory also sets the
 * company flag and attaches one empty service address, while createAsCompany sets only the flag.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Defendant extends Party {

	private static final long serialVersionUID = 5988658897500195672L;
	
	public static Defendant createForAdd(boolean isAsCompany) {
		Defendant defendant = new Defendant();
		defendant.setAsCompany(isAsCompany);
		ServiceAddress serviceAddress = new ServiceAddress();
		defendant.addServiceAddress(serviceAddress);		
		return defendant;
	}

	public static Defendant createAsCompany() {
		Defendant defendant = new Defendant();
		defendant.setAsCompany(true);
		return defendant;
	}

	public Defendant() {
		this.setPartyType(PartyCodeEnum.Defendant.name());
		this.setPartyCode(PartyCodeEnum.Defendant.code());
	}

	public Defendant(Person person) {
		super(person);
		this.setPartyType(PartyCodeEnum.Defendant.name());
		this.setPartyCode(PartyCodeEnum.Defendant.code());
	}
}
