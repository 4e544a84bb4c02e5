/*
 * Unchecked exception with no state of its own; it accepts no message, a message, or a message
 * with its cause.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class PdfValidationException extends RuntimeException {

  public PdfValidationException() {
    super();
  }

  public PdfValidationException(String message, Throwable cause) {
    super(message, cause);
  }

  public PdfValidationException(String message) {
    super(message);
  }
}
