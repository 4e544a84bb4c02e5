/*
 * Plain holder for one subscription of a login: type id, date range as strings, external id and
 * person id, with a compact one-line rendering in toString.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class UserSubscription {
	private int personId;
	private int subscriptionId; // type
	private String fromDate;
	private String toDate;
	private String login;
	private Integer externalId;

	/**
	 * personId is not a parameter, so it stays 0 until setPersonId is called; the int externalId
	 * is boxed into the Integer field.
	 */
	public UserSubscription(String login, int subscriptionId, String fromDate, String toDate, int externalId) {
		this.subscriptionId = subscriptionId;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.login = login;
		this.externalId = externalId;
	}

	public UserSubscription() {
	}

	public int getPersonId() {
		return personId;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}
	public int getSubscriptionId() {
		return this.subscriptionId;
	}

	public void setSubscriptionId(int subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}

	public Integer getExternalId() {
		return externalId;
	}

	public void setExternalId(Integer externalId) {
		this.externalId = externalId;
	}

	/**
	 * Returns true only when the type id is 6.
	 */
	public boolean isFreeFilerSubscriptionType() {
		return getSubscriptionId() == 6;
	}

	/**
	 * Dashes, colons and spaces are stripped from the dates, so a "yyyy-MM-dd HH:mm:ss" value
	 * prints as "yyyyMMddHHmmss". A null date is left out, while a null externalId prints as
	 * "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb =
			new StringBuilder("login=" + this.getLogin());
		if (fromDate != null)
			sb.append(";fromDate=" + fromDate.replaceAll("-", "").replaceAll(":", "").replace(" ", ""));
		if (toDate != null)
			sb.append(";toDate=" + toDate.replaceAll("-", "").replaceAll(":", "").replace(" ", ""));
		sb.append(";externalId=" + externalId);
		sb.append(";typeId=" + subscriptionId);

		return sb.toString();
	}
}
