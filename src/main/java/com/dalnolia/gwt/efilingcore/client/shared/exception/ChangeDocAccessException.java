/*
 * Unchecked exception that adds no state; its three constructors pass no message, a message, or a
 * message with its cause.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class ChangeDocAccessException extends RuntimeException {

  public ChangeDocAccessException() {
    super();
  }

  public ChangeDocAccessException(String message, Throwable cause) {
    super(message, cause);
  }

  public ChangeDocAccessException(String message) {
    super(message);
  }

}
