/*
 * Unchecked exception with no extra state, offering every Throwable constructor form, including
 * one that wraps a cause alone.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class InvalidAttorneyIdException extends RuntimeException{
  
  private static final long serialVersionUID = 1L;
  
  public InvalidAttorneyIdException(){
    super();
  }
  
  public InvalidAttorneyIdException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public InvalidAttorneyIdException(String message) {
    super(message);
  }
  
  /**
   * With only a cause, RuntimeException takes the detail message from the cause's toString, or
   * null when the cause is null.
   */
  public InvalidAttorneyIdException(Throwable cause) {
    super(cause);
  }
}
