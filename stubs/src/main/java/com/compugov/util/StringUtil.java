/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class StringUtil {

	private StringUtil() {
	}

	/** The amount with exactly two decimals, for example 12.5 gives "12.50". */
	public static String getTwoDecimalFormat(double amount) {
		return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
	}
}
