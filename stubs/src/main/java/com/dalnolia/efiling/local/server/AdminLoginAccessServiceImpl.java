package com.dalnolia.efiling.local.server;

import com.google.inject.Inject;

/**
 * Stands in for the e-filing local server: a session id is good while its session in the data
 * file is active; verifyandroidsid takes only sessions of the android client.
 */
public class AdminLoginAccessServiceImpl implements AdminLoginAccessService {

	private final EfilingLocalData data;

	@Inject
	public AdminLoginAccessServiceImpl(EfilingLocalData data) {
		this.data = data;
	}

	@Override
	public Boolean verifySid(String sid) {
		String[] session = data.sessions.get(sid);
		return session != null && Boolean.parseBoolean(session[2]);
	}

	@Override
	public Boolean verifyAndroidSid(String sid) {
		return verifySid(sid) && "android".equals(data.sessions.get(sid)[1]);
	}
}
