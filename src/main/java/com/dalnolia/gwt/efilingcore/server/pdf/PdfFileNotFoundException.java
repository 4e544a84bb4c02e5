package com.dalnolia.gwt.efilingcore.server.pdf;

/**
 * A checked Exception meant to be thrown when a client fails to create access to a pdf file.
 * 
 */
public class PdfFileNotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Checked, so callers of the abstract stream factories must catch or declare it.
   */
  public PdfFileNotFoundException() {
    super();
  }

  public PdfFileNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }

  public PdfFileNotFoundException(String message) {
    super(message);
  }

  public PdfFileNotFoundException(Throwable cause) {
    super(cause);
  }

}
