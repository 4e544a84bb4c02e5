/*
 * Attorney record that serves as a filer and as a holder of calendar events, with identity based
 * only on attorneyId.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Attorney extends Person implements Filer, HasCalendarEvents {

	private static final long serialVersionUID = 6584086918540513610L;
	private String barId;

	private int attorneyId;

	private Address address;

	private Office office;

	private String seq;
	
	private CreditCard creditCard;

	@Override
	public String toString() {
		// The bar id is appended after a hyphen only when it is set. For example, name X with bar
		// id 9 gives "Attorney(X-9)".
		return "Attorney(" + getName() + (getBarId() != null ? "-" + getBarId() : "") + ")";
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}

	/**
	 * The filer name is the name inherited from Person.
	 */
	@Override
	public String getFilerName() {
		return getName();
	}

	@Override
	public int hashCode() {
		// Hash of attorneyId alone, matching equals.
		return getAttorneyId();
	}

	/**
	 * Two attorneys are equal when their attorneyId values match, and every other field is
	 * ignored. Two attorneys that both still have the default id 0 therefore compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean eq = true;
		if (this == obj)
			eq = true;
		else if (!(obj instanceof Attorney))
			eq = false;
		else {
			Attorney that = (Attorney) obj;
			if (getAttorneyId() != that.getAttorneyId())
				eq = false;
			else if ((getAttorneyId() != that.getAttorneyId()))
				eq = false;
		}

		return eq;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	@Override
	public Integer getCalendarAccountId() {
		return getAttorneyId();
	}

	@Override
	public boolean isEFiler() {
		return false;
	}

	public String getBarId() {
		return barId;
	}

	public void setBarId(String barId) {
		this.barId = barId;
	}

	public int getAttorneyId() {
		return attorneyId;
	}

	public void setAttorneyId(int attorneyId) {
		this.attorneyId = attorneyId;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Office getOffice() {
		return office;
	}

	public void setOffice(Office office) {
		this.office = office;
	}

}
