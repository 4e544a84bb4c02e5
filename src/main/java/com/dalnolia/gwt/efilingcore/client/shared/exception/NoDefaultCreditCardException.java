/*
 * Unchecked exception that carries only an optional message and cause, with a fixed serial version
 * for a stable serialized form.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class NoDefaultCreditCardException extends RuntimeException {

  private static final long serialVersionUID = 1L;
  
  public NoDefaultCreditCardException() {
    super();
  }
  
  public NoDefaultCreditCardException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public NoDefaultCreditCardException(String message) {
    super(message);
  }
  
  
}
