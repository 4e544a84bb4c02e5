/*
 * Unchecked exception with no fields of its own, built with no message, a message, or a message
 * together with its cause.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class ChangeEventDocStateException extends RuntimeException {

  public ChangeEventDocStateException() {
    super();
  }

  public ChangeEventDocStateException(String message, Throwable cause) {
    super(message, cause);
  }

  public ChangeEventDocStateException(String message) {
    super(message);
  }

}
