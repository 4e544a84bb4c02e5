/*
 * Unchecked exception with no extra state, built from a message, a cause, both, or nothing.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class InvalidSidException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public InvalidSidException() {
    // Only the no-argument form supplies a default message, and that text tells the user to close
    // the session and log in again.
    super("Invalid sid. Please close this session and login again.");
  }

  public InvalidSidException(String message, Throwable cause) {
    super(message, cause);
  }

  public InvalidSidException(String message) {
    super(message);
  }

  public InvalidSidException(Throwable cause) {
    super(cause);
  }
}
