package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A point on the court calendar, shown as a date ("MM/dd/yyyy") and a time ("hh:mm a").
 */
public class CalendarTime implements Serializable {

	private static final long serialVersionUID = 1L;
	private Date time;

	public CalendarTime() {
	}

	public CalendarTime(Date time) {
		this.time = time;
	}

	/** Empty when no time is set. */
	public String dateString() {
		return time == null ? "" : new SimpleDateFormat("MM/dd/yyyy").format(time);
	}

	/** Empty when no time is set. */
	public String timeString() {
		return time == null ? "" : new SimpleDateFormat("hh:mm a").format(time);
	}

	@Override
	public String toString() {
		return dateString();
	}
}
