/*
 * Renders an Integer as plain digits with no grouping or locale formatting, sharing one lazily
 * created instance.
 */
package com.dalnolia.gwt.efilingcore.client.text;

import com.google.gwt.text.shared.AbstractRenderer;
import com.google.gwt.text.shared.Renderer;

public class IntegerNoFormatRenderer extends AbstractRenderer<Integer> {
  
  private static IntegerNoFormatRenderer INSTANCE;
  
  public static Renderer<Integer> instance() {
    // The instance is created on first call and reused after, so every caller gets the same
    // renderer.
    if (INSTANCE == null) {
      INSTANCE = new IntegerNoFormatRenderer();
    }

    return INSTANCE;

  }
  
  protected IntegerNoFormatRenderer() {
  }

  @Override
  public String render(Integer object) {
    // Null becomes an empty string; otherwise 12345 renders as "12345", never "12,345".
    return object == null ? "" : object.toString();
  }

}
