/*
 * An unchecked exception for a document that cannot be found, so callers need not declare it; the
 * constructors pass message and cause to RuntimeException.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class DocumentNotFoundException extends RuntimeException {
  
  /**
   * Fixed version for serialized instances of this exception.
   */
  private static final long serialVersionUID = 1L;
  
  public DocumentNotFoundException() {
    super();
  }
  
  public DocumentNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public DocumentNotFoundException(String message) {
    super(message);
  }
  
}
