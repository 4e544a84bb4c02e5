/*
 * Maps a value and its type name to writes on a text sink that a subclass supplies. serialize
 * sends String, int, long and boolean values, boxed or not, through writeString as their string
 * form, and any other type to writeObject. writeString is the only typed write here that reaches
 * append; the other typed writes have empty bodies that subclasses may override.
 */
package com.peldabex.restifycore;

import java.io.Serializable;

public abstract class AbstractSerializationStreamWriter extends AbstractSerializationStream
    implements SerializationWriter, Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * Receives each piece of text that writeString produces; the subclass decides where it
	 * accumulates.
	 */
	protected abstract void append(String s);

	@Override
	public void serialize(Object instance, String typeSignature)
			throws SerializationException {


		// Example: serialize(5, "int") writes 5, and serialize(null, "java.lang.String") writes
		// the four letters null, because concatenation with an empty string turns null into text.
		if (typeSignature.equals(String.class.getName())) {
			writeString("" + instance);
		} else if (typeSignature.equals(int.class.getName()) || typeSignature.equals(Integer.class.getName()) ) {
			writeString("" + instance);
		} else if (typeSignature.equals(long.class.getName()) || typeSignature.equals(Long.class.getName()) ) {
			writeString("" + instance);
		} else if (typeSignature.equals(String.class.getName())) {
			writeString("" + instance);
		} else if (typeSignature.equals(boolean.class.getName()) || typeSignature.equals(Boolean.class.getName()) ) {
			writeString("" + instance);
		} else {
			writeObject(instance);
		}
	}
	
	@Override
	public void writeBoolean(boolean fieldValue) throws SerializationException {
		
	}
	@Override
	public void writeByte(byte fieldValue) throws SerializationException {
		
	}
	@Override
	public void writeObjectAsBodyContent(java.lang.Object object) throws SerializationException {
		
	}
	@Override
	public void writeChar(char fieldValue) throws SerializationException {
		
	}
	@Override
	public void writeDouble(double fieldValue) throws SerializationException {
		
	}
	@Override
	public void writeFloat(float fieldValue) throws SerializationException {
		
	}

	@Override
	public void writeInt(int value) throws SerializationException {
		
	}

	@Override
	public void writeLong(long fieldValue) throws SerializationException {
		
	}

	@Override
	public void writeObject(Object object) throws SerializationException {
		
	}
	@Override
	public void writeShort(short fieldValue) throws SerializationException {
		
	}
	@Override
	public void writeString(String fieldValue) throws SerializationException {
		
		append(fieldValue);
		
	}
}
