/*
 * Declares how an answer string becomes a value again. A deserialize call chooses the decoding
 * from a type signature, and one overload also takes a class for a generic return type. The typed
 * read methods each return one value of a primitive kind, a String or an Object, and close ends
 * the reader's use.
 */
package com.peldabex.restifycore;

/**
 * Reads a REST answer (plain text for primitives, JSON otherwise) back into a value.
 */
public interface SerializationReader {

	Object deserialize(String typeSignature, String response) throws SerializationException;

	Object deserialize(String typeSignature, Class<?> genericReturnType, String response)
			throws SerializationException;

	boolean readBoolean() throws SerializationException;

	byte readByte() throws SerializationException;

	char readChar() throws SerializationException;

	double readDouble() throws SerializationException;

	float readFloat() throws SerializationException;

	int readInt() throws SerializationException;

	long readLong() throws SerializationException;

	Object readObject() throws SerializationException;

	short readShort() throws SerializationException;

	String readString() throws SerializationException;

	void close();
}
