/*
 * Abstract base for a fee line: a name held by Domain, a generic code, a unit rate, an amount, a
 * docket code and a court room code. The protected computeFee sets the amount to quantity times
 * rate, rounded to two decimals by getTwoDecimalFormat. toString also uses getTwoDecimalFormat to
 * print the amount.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class FilingFee extends Domain {
	private static final long serialVersionUID = 1L;

	private String genericCode;

	private double rate;

	private double amount;
	
	private String docketCode;
	private CourtRoom.CourtRoomCode courtRoomCode;

	public FilingFee() {
	}

	/**
	 * Sets the amount directly and leaves rate at 0, so a later computeFee call would reset the
	 * amount to 0.
	 */
	public FilingFee(String feeName, double feeAmount) {
		this.setName(feeName);
		this.amount = feeAmount;
	}

	public String getGenericCode() {
		return genericCode;
	}

	public void setGenericCode(String genericCode) {
		this.genericCode = genericCode;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	protected void computeFee(int quantity) {
		// With rate 12.5 and quantity 3 the amount becomes 37.5; the product is rounded, not the
		// rate.
		this.setAmount(getTwoDecimalFormat(quantity * rate));
	}

	public static double getTwoDecimalFormat(double amt) {
		// DecimalFormat rounds HALF_EVEN by default, so 0.125 gives 0.12 and 0.375 gives 0.38. It
		// formats with root locale symbols, so the decimal separator is always a period and the
		// Double parse accepts it.
		DecimalFormat df = new DecimalFormat("####0.00", new DecimalFormatSymbols(Locale.ROOT));
		// The formatted text is parsed back to a double, so "2.50" comes back as 2.5; trailing
		// zeros are lost and the value is still binary floating point.
		return new Double(df.format(amt));
	}

	public String toString() {
		// Prints as name($amount), for example "Filing($37.5)", because the rounded double drops
		// the trailing zero.
		return this.getName() + "($"
				+ FilingFee.getTwoDecimalFormat(this.getAmount()) + ")";
	}

	public String getDocketCode() {
		return docketCode;
	}

	public void setDocketCode(String docketCode) {
		this.docketCode = docketCode;
	}

	public CourtRoom.CourtRoomCode getCourtRoomCode() {
		return courtRoomCode;
	}

	public void setCourtRoomCode(CourtRoom.CourtRoomCode courtRoomCode) {
		this.courtRoomCode = courtRoomCode;
	}
}
