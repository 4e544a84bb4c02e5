/*
 * Carries a login session's id, user id and REST API host, and derives from the host whether the
 * session points at production. It implements Serializable, so it can be serialized along with the
 * EFilingTrafficCount that holds it.
 */
package com.dalnolia.efltrafficandroid.data;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    
    public static final String PREFS_NAME = "EFilingTrafficPrefs";

    private static final long serialVersionUID = 1L;
    private String sid;
    private String userID;
    private String restApiHost;

    public SessionInfo() {
    }

    /**
     * The username argument is stored as userID.
     */
    public SessionInfo(String sid, String username, String restApiHost) {
        this.sid = sid;
        this.userID = username;
        this.restApiHost = restApiHost;
    }

    /**
     * True unless the host contains "beta", matched case-sensitively; throws NullPointerException
     * while restApiHost is null.
     */
    public boolean isProd() {
        return !getRestApiHost().contains("beta");
    }
    /**
     * @return the sid
     */
    public String getSid() {
        return sid;
    }

    /**
     * @param sid
     *            the sid to set
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * @return the userID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * @param userID
     *            the userID to set
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * @return the restApiHost
     */
    public String getRestApiHost() {
        return restApiHost;
    }

    /**
     * @param restApiHost
     *            the restApiHost to set
     */
    public void setRestApiHost(String restApiHost) {
        this.restApiHost = restApiHost;
    }    
    
    @Override
    public String toString() {
        // Calls isProd, so it also requires a non-null host.
        String toStr =  "sid: " + getSid() + " user: " + getUserID() + " isProd?" + isProd() + " (" + getRestApiHost() + ")";
        return toStr;
    }
    
    /**
     * Checks only that a session id is present; the user and host are not examined.
     */
    public boolean isValidSesion() {
        return getSid() != null;
    }
}
