/*
 * Turns a text response into a value of the type named by a class-name string. deserialize first
 * stores the response with line breaks removed, then checks whether the text is an exception
 * reply; if so, it builds and returns the Throwable that reply names. Otherwise it picks a reader
 * by type name: int, long, boolean and String each have their own reader, and any other name goes
 * to Gson. The read methods work on the state left by the last deserialize call, so they must come
 * after it.
 */
package com.peldabex.restifycore;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AbstractSerializationStreamReader extends
		AbstractSerializationStream  implements
		SerializationReader, Serializable {

	private static final long serialVersionUID = 1L;
	private String response;
	private String typeSignature;
	private Class<?> genericReturnType;

	@Override
	public Object deserialize(String typeSignature, String response)
			throws SerializationException {

		// Example: deserialize("java.lang.Integer", "42\n") stores 42, finds no exception reply,
		// and returns the Integer 42 from readInt.
		return deserialize(typeSignature, Void.class, response);
	}

	private void _deserialize(String typeSignature, Class<?> genericReturnType,
			String response) {

		// Carriage returns and newlines are removed first, so line separators added while reading
		// an HTTP body do not break Integer.parseInt or Boolean.parseBoolean.
		this.response = response.replaceAll("\r", "").replaceAll("\n", "");
		this.typeSignature = typeSignature;

		this.genericReturnType = Void.class;
	}

	@Override
	public Object deserialize(String typeSignature,
			Class<?> genericReturnType, String response)
			throws SerializationException {

		_deserialize(typeSignature, genericReturnType, response);
		Object ret = null;

		// The exception check gets the unstripped response; a non-null result is a Throwable
		// instance that is returned as the value, not thrown.
		ret = checkRestExAndThrowsExObj(response);
		if (ret == null) {
			if (typeSignature.equals(int.class.getName())
					|| typeSignature.equals(Integer.class.getName())) {
				ret = readInt();
			} else if (typeSignature.equals(long.class.getName())
					|| typeSignature.equals(Long.class.getName())) {
				ret = readLong();
			} else if (typeSignature.equals(String.class.getName())) {
				ret = readString();
			} else if (typeSignature.equals(boolean.class.getName())
					|| typeSignature.equals(Boolean.class.getName())) {
				ret = readBoolean();
			} else {// Object
				ret = readObject();
			}
		}
		return ret;
	}

	@Override
	public boolean readBoolean() throws SerializationException {

		// Returns true only for text equal to true, ignoring case; anything else, including empty
		// text, gives false.
		return Boolean.parseBoolean(response);
	}

	@Override
	public byte readByte() throws SerializationException {
		return 0;
	}

	/**
	 * Returns null when the text is not an exception reply. Otherwise it loads the class named by
	 * the parsed object's toString, calls its String constructor with the reported cause, and
	 * wraps each reflection failure in a SerializationException.
	 */
	private Object checkRestExAndThrowsExObj(String response)
			throws SerializationException {
		Object ret;
		Object restExObj = Ex.parseRestClazz(response);
		if (restExObj != null) {
			try {
				RestInvocationTargetEx _restEx = ((RestInvocationTargetEx) restExObj);
				// Only a Throwable named by the reply is loaded and built, and it is not initialized
				// before that check.
				Constructor<?> c = Class.forName(restExObj.toString(), false,
						AbstractSerializationStreamReader.class.getClassLoader())
						.asSubclass(Throwable.class).getConstructor(String.class);
				ret = (Object) c
						.newInstance(_restEx.getCause());

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (ClassCastException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (SecurityException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				throw new SerializationException(e);
			}
		} else {
			ret = null;
		}
		return ret;
	}

	@Override
	public char readChar() throws SerializationException {
		return 0;
	}

	@Override
	public double readDouble() throws SerializationException {
		return 0;
	}

	@Override
	public float readFloat() throws SerializationException {
		return 0;
	}

	@Override
	public int readInt() throws SerializationException {

		// Non-numeric text, including an empty reply, throws NumberFormatException rather than
		// SerializationException.
		return Integer.parseInt(response);
	}

	@Override
	public long readLong() throws SerializationException {

		return Long.parseLong(response);
	}

	@Override
	public Object readObject() throws SerializationException {
		Object object;
		try {
			// typeSignature must be a full class name that Class.forName can load; readString also
			// comes through here, so a String reply is parsed as JSON rather than returned as raw
			// text.
			Class<?> clazz = Class.forName(typeSignature);
			Gson gson = getGson();
			object = gson.fromJson(response, clazz);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new SerializationException(e);
		}
		return object;
	}

	/**
	 * Creates a new default Gson on each call; a subclass can override this to supply one with
	 * other settings.
	 */
	protected Gson getGson() {

		Gson gson = new Gson();
		return gson;
	}

	@Override
	public short readShort() throws SerializationException {

		return Short.parseShort(response);
	}

	@Override
	public String readString() throws SerializationException {

		return (String) readObject();
	}

	@Override
	public void close() {
		// Clears only the response; typeSignature keeps its last value until the next deserialize.
		response = "";
	}
}
