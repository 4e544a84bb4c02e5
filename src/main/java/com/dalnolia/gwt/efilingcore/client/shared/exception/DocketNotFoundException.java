/*
 * Unchecked exception that adds no state; callers choose between no message, a message, or a
 * message with its cause.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class DocketNotFoundException extends RuntimeException {
  
  /**
   * A fixed serial version keeps the serialized form stable when the class is recompiled.
   */
  private static final long serialVersionUID = 1L;
  
  public DocketNotFoundException() {
    super();
  }
  
  public DocketNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public DocketNotFoundException(String message) {
    super(message);
  }
  
}
