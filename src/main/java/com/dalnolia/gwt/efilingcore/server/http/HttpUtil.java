/*
 * Declares an empty class in the HTTP package, with no members.
 */
package com.dalnolia.gwt.efilingcore.server.http;

public class HttpUtil {
}
