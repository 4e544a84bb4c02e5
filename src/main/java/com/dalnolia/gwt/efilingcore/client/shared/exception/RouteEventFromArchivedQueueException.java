/*
 * Checked exception, so each method that throws it must declare it and callers must catch or
 * rethrow; it takes a message or none.
 */
package com.dalnolia.gwt.efilingcore.client.shared.exception;

import java.io.Serializable;

public class RouteEventFromArchivedQueueException extends Exception implements Serializable {

  private static final long serialVersionUID = 7731640217303452803L;

  public RouteEventFromArchivedQueueException() {
    super();
  }

  public RouteEventFromArchivedQueueException(String message) {
    super(message);
  }

}
