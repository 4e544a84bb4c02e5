/*
 * Keeps the current user's data for one session under Guice's session scope: the User, office,
 * roles, login, auth token, default attorney and queue ids, and a subscription flag. populate
 * loads another module's state into this one, clean resets most of it, and isAuthorized reports 1
 * or -1 from the held User.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.accesstoken.ContextAccessTokenProvider;
import com.compugov.accesstoken.EFilingContextAccessTokenProvider;
import com.google.inject.servlet.SessionScoped;

/**
 * Data for the current user, kept per session.
 *
 */
@SessionScoped
public class UserModule extends Domain  implements UserAuthorization {
	private static final long serialVersionUID = 1L;

	private User user = new User();
	private Office office = new Office();
	private Roles roles = new Roles();
	private String login;
	private String authToken;
	private long defaultAttorneyId;
	private long defaultQueueId;
	private boolean validSubscription;

	/**
	 * Created with the module and never reassigned; populate and clean leave it in place.
	 */
	private ContextAccessTokenProvider contextAccessTokenProvider = new EFilingContextAccessTokenProvider();

	public UserModule() {
	}

	public UserModule(long id) {
		super(id);
	}

	public UserModule(long id, String name) {
		super(id, name);
	}

	public UserModule(User user) {
		this.user = user;
	}

	public UserModule(String name) {
		super(name);
	}

	/**
	 * User and office are shared by reference with src, but roles are copied into this module's
	 * own Roles object, so later changes to src's roles do not show here. The access token
	 * provider is not copied.
	 */
	public void populate(UserModule src) {
		this.user = src.user;
		this.office = src.office;
		this.login = src.login;
		this.authToken = src.authToken;
		this.defaultAttorneyId = src.defaultAttorneyId;
		this.defaultQueueId = src.defaultQueueId;
		this.validSubscription = src.validSubscription;
		this.roles.clear();
		this.roles.addAll(src.roles);
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}


	@Override
	public String toString() {
		return
			"(" + this.login + ") " + this.getName();
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	private int isAuthorizedLater() {
		return -1;
	}

	/**
	 * Checks the held User, not this module's login field: 1 when that user has both a login and a
	 * name, else -1. The user must not be null.
	 */
	@Override
	public int isAuthorized() {
		User user = this.getUser();
		return (user.getLogin() != null && user.getName() != null) ?
				1 : -1;
	}

	@Override
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Office getOffice() {
		return office;
	}

	public void setOffice(Office office) {
		this.office = office;
	}

	public boolean isValidSubscription() {
		return validSubscription;
	}
	public void setValidSubscription(boolean validSubscription) {
		this.validSubscription = validSubscription;
	}

	/**
	 * Skips a role already held, so repeated calls add it only once.
	 */
	public void addRole(Role role) {
		if (!roles.contains(role))
			roles.add(role);
	}

	public Roles getRoles() {
		return roles;
	}

	public long getDefaultAttorneyId() {
		return defaultAttorneyId;
	}
	public void setDefaultAttorneyId(long defaultAttorneyId) {
		this.defaultAttorneyId = defaultAttorneyId;
	}

	public long getDefaultQueueId() {
		return defaultQueueId;
	}
	public void setDefaultQueueId(long defaultQueueId) {
		this.defaultQueueId = defaultQueueId;
	}

	/**
	 * Replaces roles with a new object rather than clearing it, so a Roles reference obtained
	 * earlier from getRoles keeps the old roles. The default attorney and queue ids are kept.
	 */
	public void clean() {
		login = null;
		user = new User();
		office = new Office();
		validSubscription = false;
		roles = new Roles();
		authToken = null;
	}

	public ContextAccessTokenProvider getContextAcessTokenProvider() {
		return this.contextAccessTokenProvider;
	}

}
