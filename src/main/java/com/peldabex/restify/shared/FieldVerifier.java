package com.peldabex.restify.shared;

/**
 * <p>
 * FieldVerifier validates that the name the user enters is valid.
 * </p>
 */
public class FieldVerifier {
  /**
   * Verifies that the specified name is valid: it must be non-null and at
   * least four characters long.
   * 
   * @param name the name to validate
   * @return true if valid, false if invalid
   */
  public static boolean isValidName(String name) {
    return name != null && name.length() > 3;
  }
}
