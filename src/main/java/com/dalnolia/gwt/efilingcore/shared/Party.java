/*
 * Extends Person with a party's case data: company name, party type and code, sequence, several
 * ids, and lists of service addresses, addresses, representing attorneys and affiliated parties.
 * Identity rests on courtViewId alone, because both equals and hashCode use only that field. List
 * membership tests, such as those in Party lists, therefore match parties by that id. The display
 * name switches between the company name and Person's name according to asCompany, and both
 * toString and getName build on it. toDetailsString dumps the set fields for diagnostics.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

public class Party extends Person {

	private static final long serialVersionUID = -8674758335993519934L;
	private String companyName;
	private String partyType;
	private boolean asCompany;
	private String phone;
	private String partyCode;
	private String partyCodeDesc;
	private String seq;
	private long newId;
	private CourtViewId courtViewId;
	/**
	 * idntId and affiliationId are Long, so null means unset, unlike newId and caseId, which
	 * default to 0.
	 */
	private Long idntId;
	private Long affiliationId;

	private long caseId;

	/**
	 * The lists start empty so the add methods work on a new instance; the setters replace them
	 * with the caller's list object, which may be null.
	 */
	private List<ServiceAddress> serviceAddresses = new ArrayList<ServiceAddress>();
	private List<Address> addresses = new ArrayList<Address>();
	private List<Attorney> representatives = new ArrayList<Attorney>();
	private List<Party> partyAffilations = new ArrayList<Party>();
	private String affiliationCode;
	private boolean isNewParty;
	

	public Party() {
		// NOP
	}
	
	/**
	 * Copies only the name fields from the given person (aka, first, last, middle initial,
	 * suffix); every party-specific field keeps its default.
	 */
	public Party(Person person) {
		this();

		setAka(person.getAka());
		setFirstName(person.getFirstName());
		setLastName(person.getLastName());
		setMiddleInitial(person.getMiddleInitial());
		setNameSuffix(person.getNameSuffix());
	}

	public String getCompanyName() {
		return companyName;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public String getPartyType() {
		return partyType;
	}
	
	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}
	
	public List<Attorney> getRepresentatives() {
		return representatives;
	}

	/**
	 * Stores the caller's list itself, so later additions through addRepresentative also change
	 * that list.
	 */
	public void setRepresentatives(List<Attorney> represantatives) {
		this.representatives = represantatives;
	}
	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean isAsCompany() {
		return asCompany;
	}

	public void setAsCompany(boolean company) {
		this.asCompany = company;
	}

	public Long getIdntId() {
		return idntId;
	}

	public void setIdntId(Long idntId) {
		this.idntId = idntId;
	}

	/**
	 * Overrides Person.getName to return the display name, so a company party reports its company
	 * name here.
	 */
	@Override
	public String getName() {
		return getDisplayName();
	}

	public String getPartyCode() {
		return partyCode;
	}

	public void setPartyCode(String partyCode) {
		this.partyCode = partyCode;
	}

	public long getNewId() {
		return newId;
	}

	public void setNewId(long newId) {
		this.newId = newId;
	}

	public String getPartyCodeDesc() {
		return partyCodeDesc;
	}

	public void setPartyCodeDesc(String partyCodeDesc) {
		this.partyCodeDesc = partyCodeDesc;
	}
	
	public CourtViewId getCourtViewId() {
		return courtViewId;
	}
	
	public void setCourtViewId(CourtViewId courtViewId) {
		this.courtViewId = courtViewId;
	}

	public List<Address> getAddresses() {
		return addresses;
	}
	
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}
	
	public String getSeq() {
		return seq;
	}
	
	public void setSeq(String seq) {
		this.seq = seq;
	}
	
	public long getCaseId() {
		return caseId;
	}
	
	public void setCaseId(long caseId) {
		this.caseId = caseId;
	}
	
	public List<ServiceAddress> getServiceAddresses() {
		return serviceAddresses;
	}
	
	public void setServiceAddresses(List<ServiceAddress> serviceAddresses) {
		this.serviceAddresses = serviceAddresses;
	}
	
	public Long getAffiliationId() {
		return affiliationId;
	}
	
	public void setAffiliationId(Long affiliationId) {
		this.affiliationId = affiliationId;
	}
	
	public List<Party> getPartyAffilations() {
		return partyAffilations;
	}
	
	public void setPartyAffilations(List<Party> partyAffilations) {
		this.partyAffilations = partyAffilations;
	}
	
	public String getAffiliationCode() {
		return affiliationCode;
	}
	public void setAffiliationCode(String affiliationCode) {
		this.affiliationCode = affiliationCode;
	}

	public boolean isNewParty() {
		return isNewParty;
	}

	public void setNewParty(boolean isNewParty) {
		this.isNewParty = isNewParty;
	}
	
	public void addServiceAddress(ServiceAddress serviceAddress) {
		serviceAddresses.add(serviceAddress);
	}
	
	public void addAddress(Address address) {
		this.addresses.add(address);
	}
	
	/**
	 * Adds the attorney only when contains finds no equal element according to Attorney.equals, so
	 * the list holds no duplicates.
	 */
	public void addRepresentative(Attorney attorney) {
		if (getRepresentatives().contains(attorney) == false) {
			representatives.add(attorney);	
		}
	}
	
	/**
	 * Removes the first element equal to the attorney, and does nothing if there is none.
	 */
	public void removeRepresentative(Attorney attorney) {
		representatives.remove(attorney);
	}
	
	/**
	 * Returns a fresh, unattached Attorney when the list is empty instead of null; that instance
	 * is not added to the list.
	 */
	public Attorney getCurrentRepresentation() {
		// For now we return the first representative. 
		return representatives.isEmpty() ? new Attorney() : representatives.get(0);
	}
	
	
	/**
	 * When asCompany is true it returns companyName even if that is null, and otherwise Person's
	 * display name.
	 */
	@Override
	public String getDisplayName() {
		return isAsCompany() ? getCompanyName() : super.getDisplayName(); 
	}
 	
	@Override
	public String toString() {
		// Brackets enclose an empty string instead of null when there is no courtViewId, for
		// example "PLT Ana Ruiz[]".
		return partyType + " " + getDisplayName() + "[" + (getCourtViewId() == null ? "" : getCourtViewId()) + "]";
	}
	
	public boolean isPartyRepresentedByAttorney(Attorney attorney) {
		return getRepresentatives().contains(attorney);
	}

	/**
	 * Uses only courtViewId to match equals; with a null id the result is 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((courtViewId == null) ? 0 : courtViewId.hashCode());
		return result;
	}

	/**
	 * Two parties are equal when their courtViewIds are equal or both are null. The instanceof
	 * check also lets a subclass instance equal a plain Party.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj instanceof Party) == false) {
			return false;
		}
		Party other = (Party) obj;
		if (courtViewId == null) {
			if (other.courtViewId != null) {
				return false;
			}
		} else if (!courtViewId.equals(other.courtViewId)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Fields that are null are skipped. newId, caseId and asCompany are always printed, and each
	 * printed field is followed by ", " except phone. With phone null the text ends in ", ]".
	 */
	public String toDetailsString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Party [");
		if (courtViewId != null) {
			builder.append("courtViewId=");
			builder.append(courtViewId);
			builder.append(", ");
		}
		if (idntId != null) {
			builder.append("idntId=");
			builder.append(idntId);
			builder.append(", ");
		}
		if (affiliationId != null) {
			builder.append("affiliationId=");
			builder.append(affiliationId);
			builder.append(", ");
		}
		builder.append("newId=");
		builder.append(newId);
		builder.append(", caseId=");
		builder.append(caseId);
		builder.append(", ");
		if (companyName != null) {
			builder.append("companyName=");
			builder.append(companyName);
			builder.append(", ");
		}
		if (partyCode != null) {
			builder.append("partyCode=");
			builder.append(partyCode);
			builder.append(", ");
		}
		if (partyCodeDesc != null) {
			builder.append("partyCodeDesc=");
			builder.append(partyCodeDesc);
			builder.append(", ");
		}
		if (seq != null) {
			builder.append("seq=");
			builder.append(seq);
			builder.append(", ");
		}
		if (partyType != null) {
			builder.append("partyType=");
			builder.append(partyType);
			builder.append(", ");
		}
		if (affiliationCode != null) {
			builder.append("affiliationCode=");
			builder.append(affiliationCode);
			builder.append(", ");
		}
		builder.append("asCompany=");
		builder.append(asCompany);
		builder.append(", ");
		if (serviceAddresses != null) {
			builder.append("serviceAddresses=");
			builder.append(serviceAddresses);
			builder.append(", ");
		}
		if (addresses != null) {
			builder.append("addresses=");
			builder.append(addresses);
			builder.append(", ");
		}
		if (representatives != null) {
			builder.append("representatives=");
			builder.append(representatives);
			builder.append(", ");
		}
		if (partyAffilations != null) {
			builder.append("partyAffilations=");
			builder.append(partyAffilations);
			builder.append(", ");
		}
		if (phone != null) {
			builder.append("phone=");
			builder.append(phone);
		}
		builder.append("]");
		return builder.toString();
	}

}
