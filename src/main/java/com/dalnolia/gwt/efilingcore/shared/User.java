/*
 * Holds a portal user's login, group, authentication and session details on top of Domain's id and
 * name, and derives role checks from the portal group string. Two shared instances serve as
 * markers: EXPIRED with id -2 and INVALID with id -1. isUserExpired and isUserInvalid test any
 * user's id against those same numbers. Fields tagged @NotEntityField are set apart from the rest
 * for the AsEntity mapping of kind "User".
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.dalnolia.gwt.efilingcore.entity.AsEntity;
import com.dalnolia.gwt.efilingcore.entity.NotEntityField;

import java.util.Date;

@AsEntity(kind = "User")
@SuppressWarnings("serial")
public class User extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * Only the id is checked by isUserExpired and isUserInvalid, so any User built with id -2 or
	 * -1 counts the same as these instances.
	 */
	public static User EXPIRED = new User(-2, "Expired");
	public static User INVALID = new User(-1, "Invalid");

	private String login;
	private String portalGroup;
	private String principal;
	@NotEntityField
	private String authMethod;
	private String password;
	@NotEntityField
	private boolean courtFacilitator;
	@NotEntityField
	private Integer calendarAccountId;
	@NotEntityField
	private Integer externalId;
	@NotEntityField
	private Long _portalUserId;
	@NotEntityField
	private Long _defaultPortalUserId;
	@NotEntityField
	private String sid;
	private String status;
	private Date expiredAt;
	private Date logoutDate;
	private String requestorLogin;
	private String trafficId;

	public User() {
	}

	public User(long id, String name) {
		super(id, name);
	}

	public User(long id) {
		super(id);
	}

	public User(String name) {
		super(name);
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPortalGroup() {
		return portalGroup;
	}

	public void setPortalGroup(String portalGroup) {
		this.portalGroup = portalGroup;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getAuthMethod() {
		return authMethod;
	}
	public void setAuthMethod(String authMethod) {
		this.authMethod = authMethod;
	}

	/**
	 * A missing auth method gives false; otherwise only the exact, case-sensitive "EFL-INTERNAL"
	 * gives true.
	 */
	public boolean isInternalPwd() {
		return getAuthMethod() != null && getAuthMethod().equals("EFL-INTERNAL");
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Renders as "(login) Group=group;sid= sid", with "null" for unset parts.
	 */
	@Override
	public String toString() {
		return
			"(" + login + ") " +
				"Group=" + portalGroup
				+ ";sid= " + getSid();
	}

	public Long get_portalUserId() {
		return _portalUserId;
	}

	public void set_portalUserId(Long _portalUserId) {
		this._portalUserId = _portalUserId;
	}

	public Integer getCalendarAccountId() {
		return calendarAccountId;
	}

	public void setCalendarAccountId(Integer calendarAccountId) {
		this.calendarAccountId = calendarAccountId;
	}

	public Integer getExternalId() {
		return externalId;
	}

	public void setExternalId(Integer externalId) {
		this.externalId = externalId;
	}

	/**
	 * The Long field is unboxed here, so this throws NullPointerException until
	 * set_defaultPortalUserId has been called.
	 */
	public long get_defaultPortalUserId() {
		return _defaultPortalUserId;
	}

	public void set_defaultPortalUserId(long _defaultPortalUserId) {
		this._defaultPortalUserId = _defaultPortalUserId;
	}

	/**
	 * The group checks call equals on the portal group directly, so they need a non-null group and
	 * match its value exactly, case included.
	 */
	public boolean isAttorney() {
		return getPortalGroup().equals("Attorney");
	}
	public boolean isAttorneyStaff() {
		return getPortalGroup().equals("AttorneyStaff");
	}

	public boolean isClerkSupervisor() {
		return getPortalGroup().equals("ClerkSupervisor");
	}
	public boolean isClerkDeputy() {
		return getPortalGroup().equals("ClerkDeputy");
	}
	/**
	 * True for either clerk group, so both a supervisor and a deputy count as clerk staff.
	 */
	public boolean isClerkStaff() {
		return isClerkDeputy() || isClerkSupervisor();
	}

	public boolean isCourtMember() {
		return getPortalGroup().equals("Court");
	}

	/**
	 * Set on its own through the setter; no portal group check reads or changes it.
	 */
	public boolean isCourtFacilitator() {
		return courtFacilitator;
	}
	public void setCourtFacilitator(boolean courtFacilitator) {
		this.courtFacilitator = courtFacilitator;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public boolean isUserInvalid() {
		return getId() == -1;
	}

	public boolean isUserExpired() {
		return getId() == -2;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setExpiredAt(Date expiredAt) {
		this.expiredAt = expiredAt;
	}

	public Date getExpiredAt() {
		return expiredAt;
	}

	public void setLogoutDate(Date logoutDate) {
		this.logoutDate = logoutDate;
	}
	public Date getLogoutDate() {
		return logoutDate;
	}

	public void setRequestorLogin(String requestorLogin) {
		this.requestorLogin = requestorLogin;
	}
	public String getRequestorLogin() {
		return requestorLogin;
	}

	public void setTrafficId(String trafficId) {
		this.trafficId = trafficId;
	}

	public String getTrafficId() {
		return trafficId;
	}
}
