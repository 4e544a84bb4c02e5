package com.peldabex.restifycore;

/**
 * A base class for Serialization streams.
 */
public abstract class AbstractSerializationStream {

  public static final char QUERY_STR_SEPARATOR_CHAR = '&';

}
