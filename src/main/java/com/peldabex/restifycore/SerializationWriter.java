/*
 * Writer contract with typed primitive writes, object writes and a generic serialize by type name.
 * Output goes to two separate places: toString gives the written parameter text and getBody gives
 * body content.
 */
package com.peldabex.restifycore;

public interface SerializationWriter {

	void close();

	/**
	 * Returns the JSON body content written so far
	 */
	String getBody();

	void serialize(Object value, String typeName) throws SerializationException;

	/**
	 * The HTTP writer returns only its parameter string here, never the body.
	 */
	String toString();

	void writeBoolean(boolean value) throws SerializationException;

	void writeByte(byte value) throws SerializationException;

	void writeChar(char value) throws SerializationException;

	void writeDouble(double value) throws SerializationException;

	void writeFloat(float value) throws SerializationException;

	void writeInt(int value) throws SerializationException;

	void writeLong(long value) throws SerializationException;

	void writeObject(Object value) throws SerializationException;

	/**
	 * In the HTTP writer this appends JSON to the body, while writeObject adds it to the parameter
	 * string.
	 */
	void writeObjectAsBodyContent(Object value) throws SerializationException;

	void writeShort(short value) throws SerializationException;

	void writeString(String value) throws SerializationException;

}
