/*
 * Declares an empty base class for delegates, with no members.
 */
package com.dalnolia.gwt.efilingcore.server.delegate;

public class Delegate {
  
  
}
