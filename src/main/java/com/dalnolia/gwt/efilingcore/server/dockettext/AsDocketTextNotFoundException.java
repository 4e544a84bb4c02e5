/*
 * Checked exception that Docketify raises when a class lacks the @AsDocketText annotation it
 * needs.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class AsDocketTextNotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  public AsDocketTextNotFoundException() {
  }

  public AsDocketTextNotFoundException(String message) {
    super(message);
  }

}
