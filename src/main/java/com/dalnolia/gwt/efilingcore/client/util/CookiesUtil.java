/*
 * Keeps the session id in a browser cookie named "sid": SET writes it, GETSID reads it back and
 * REMOVE deletes it.
 */
package com.dalnolia.gwt.efilingcore.client.util;

import com.google.gwt.user.client.Cookies;

import java.util.Date;

public class CookiesUtil {
  
  /**
   * One day in milliseconds, 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int.
   */
  private static final long DURATION = 1000 * 60 * 60 * 24;
  private static final String SESSION_ID = "sid";
  
  public static final void SET(String sessionId) {
    Date expires = new Date(System.currentTimeMillis() + DURATION);
    // Null domain, path "/" so every page of the site sees it, and secure false so it is also sent
    // over plain HTTP.
    Cookies.setCookie(SESSION_ID, sessionId, expires, null, "/", false);
      
  }
  
  public static final String GETSID() {
    // GWT returns null when no such cookie exists, for instance after REMOVE or expiry.
    String sessionID = Cookies.getCookie(SESSION_ID);
    return sessionID;
  }
  
  public static final void REMOVE() {
    Cookies.removeCookie(SESSION_ID);
  }
 
  
}
