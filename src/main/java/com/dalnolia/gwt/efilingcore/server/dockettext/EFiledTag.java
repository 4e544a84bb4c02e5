/*
 * Converts the text after the E-Filed tag into a Date. It first tries a US-locale pattern with day
 * and month names and a time zone. If that fails, it tries a numeric pattern with fractional
 * seconds. The result is null when neither pattern matches.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EFiledTag extends TagObj<Date> {

	private static Type<Date> TYPE = new Type<Date>(EFILED);

	@Override
	public Type<Date> getAssociatedType() {
		return TYPE;
	}

	private Date parseDateString() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		String value = getValue();
		System.out.println("Date To Parse: " + value);
		Date date = null;
		try {
			date = df.parse(getValue());
		} catch (ParseException e) {
		}
		return date;

	}

	@Override
	protected Date generateObject() {
		DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
		Date date;
		try {
			date = df.parse(getValue());
		} catch (ParseException e) {
			// If this fallback also fails, the result is null, so the inherited parse sets
			// hasObject to false.
			date = parseDateString();
		}
		return date;
	}

}
