/*
 * Splits a "name (id)" string into its two parts; main only prints one sample parse.
 */
package com.dalnolia.gwt.efilingcore.client.text;

public class TextParserUtil {

  /**
   * For "Attorney A (1232-23)" the last '(' sits at index 11, so id is "1232-23" (dropping the
   * final char) and name trims to "Attorney A"; with no '(' substring(0, -1) throws.
   */
  public static NameId parseNameId(String nameId) {
    int lastIndexOfBracket = nameId.lastIndexOf('(');
    String id = nameId.substring(lastIndexOfBracket + 1, nameId.length() - 1);
    String name = nameId.substring(0, lastIndexOfBracket);
    name = name.trim();
    return new NameId(name, id);
  }

  public static void main(String[] args) {
    String s = "Attorney A (1232-23)";
    System.out.println(TextParserUtil.parseNameId(s));
  }
}
