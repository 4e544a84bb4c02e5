/*
 * Builds a form-encoded parameter string from a stream of tokens and, separately, a JSON body. A
 * token ending in '=' is written raw as a parameter name, with '&' before it unless it is first.
 * Any other token is URL-encoded as a value. valueNext pairs each name with the value after it.
 * Objects become JSON through Gson, either as an encoded token or as raw body text. close clears
 * both buffers so the writer can be reused, as main does.
 */
package com.peldabex.restifycore;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Logger;

public class HttpRequestSerializationWriter extends AbstractSerializationStreamWriter {

	private static final long serialVersionUID = 4303239944683901454L;
	private static Logger logger = Logger.getLogger(HttpRequestSerializationWriter.class.getName());
	private StringBuilder sb = new StringBuilder();
	private StringBuilder jsonBodyContent = new StringBuilder();
	// a parameter name was written last, so the next token is its value
	private boolean valueNext;

	@Override
	protected void append(String token) {
		append(sb, token);
	}

	@Override
	public String toString() {
		return sb.toString();
	}

	private void append(StringBuilder sb, String token) {
		// A token counts as a name only if the previous token was not one, so a value that ends in
		// '=' is still encoded. Example: "name=" then "value 4>3" gives "name=value+4%3E3".
		// "name=test123" does not end in '=', so it is encoded whole as "name%3Dtest123" and gets
		// no '&'.
		boolean nameVar = token.endsWith("=") && !valueNext;
		valueNext = nameVar;
		if (nameVar) {
			/* parameter name */
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(token);
		} else {
			appendEncoded(sb, token);
		}
	}

	private void appendEncoded(StringBuilder sb, String value) {
		sb.append(HttpRequestSerializationWriter.encoded(value));
	}

	/**
	 * UTF-8 is a charset every Java platform must support. On the catch path the method logs the
	 * error and returns null.
	 */
	public static String encoded(String param) {
		String s = null;
		try {
			s = URLEncoder.encode(param, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.severe("Error encoded " + param);
			e.printStackTrace();
		}
		return s;
	}

	@Override
	public void close() {
		sb = new StringBuilder();
		jsonBodyContent = new StringBuilder();
		valueNext = false;
	}

	@Override
	public void writeObject(Object value) throws SerializationException {
		Gson gson = getGson();
		// The JSON goes through writeString, so it lands in the parameter string with the encoding
		// rules above. Subclasses can override getGson to change it.
		String json = gson.toJson(value);
		writeString(json);
	}

	protected Gson getGson() {
		Gson gson = new Gson();
		return gson;
	}

	@Override
	public void writeObjectAsBodyContent(Object value) {
		Gson gson = new Gson();
		String json = gson.toJson(value);
		jsonBodyContent.append(json);
	}

	@Override
	public String getBody() {
		return jsonBodyContent.toString();
	}

	public static void main(String[] args) throws SerializationException {
		SerializationWriter writer = new HttpRequestSerializationWriter();
		writer.writeString("name=test123");
		writer.writeString("name2=test123 with spaces");
		System.out.println("" + writer);
		writer.close();

		/* test omitting labels and streaming objects */
		writer.writeString("name=");
		writer.serialize("value 4>3", String.class.getName());
		writer.writeString("name2=");
		writer.serialize("test123 with spaces", String.class.getName());
		writer.writeString("comment=");
		System.out.println("" + writer);
		writer.close();
	}

}
