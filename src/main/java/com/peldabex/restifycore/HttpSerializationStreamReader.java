/*
 * Concrete reader that adds only a serialization id to its abstract base.
 */
package com.peldabex.restifycore;

public class HttpSerializationStreamReader extends AbstractSerializationStreamReader {

	private static final long serialVersionUID = 8432647183011998132L;

}
