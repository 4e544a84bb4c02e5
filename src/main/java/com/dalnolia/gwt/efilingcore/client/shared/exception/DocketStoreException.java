/*
 * Unchecked exception with no extra state; callers give no message, a message, or a message with
 * its cause.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

public class DocketStoreException extends RuntimeException {
  
  public DocketStoreException() {
    super();
  }
  
  public DocketStoreException(String message, Throwable cause) {
    super(message, cause);
  }
  
  public DocketStoreException(String message) {
    super(message);
  }
  
}
