/*
 * Calendar event record for a case. It holds the case title, judge, descriptions of the event,
 * result and location, a block date, start and end times, day offsets before and after, and an
 * error message. toString turns the displayable fields into a one-line summary.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CalendarEvent extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * A long, while caseId is an int. Neither field appears in toString.
	 */
	private long calenderEventId;
	private String caseTitle;
	private String judgeName;
	private String eventCodeDesc;
	private CalendarTime blockDate;
	private CalendarTime startTime;
	private CalendarTime endTime;
	private String resultCodeDesc;
	private String locationCodeDesc;
	/**
	 * Both offsets default to 0. This class only stores them and enforces no range.
	 */
	private int daysAfter;
	private int daysBefore;
	private CaseNumber caseNumber;
	
	private int caseId;

	/**
	 * Kept apart from the event data and left out of toString.
	 */
	private String errorMessage;

	
	public long getCalenderEventId() {
		return calenderEventId;
	}

	public void setCalenderEventId(long calenderEventId) {
		this.calenderEventId = calenderEventId;
	}

	public String getCaseTitle() {
		return caseTitle;
	}

	public void setCaseTitle(String caseTitle) {
		this.caseTitle = caseTitle;
	}

	public String getJudgeName() {
		return judgeName;
	}

	public void setJudgeName(String judgeName) {
		this.judgeName = judgeName;
	}

	public String getEventCodeDesc() {
		return eventCodeDesc;
	}

	public void setEventCodeDesc(String eventCodeDesc) {
		this.eventCodeDesc = eventCodeDesc;
	}

	public String getResultCodeDesc() {
		return resultCodeDesc;
	}

	public void setResultCodeDesc(String resultCodeDesc) {
		this.resultCodeDesc = resultCodeDesc;
	}

	public String getLocationCodeDesc() {
		return locationCodeDesc;
	}

	public void setLocationCodeDesc(String locationCodeDesc) {
		this.locationCodeDesc = locationCodeDesc;
	}

	public int getDaysAfter() {
		return daysAfter;
	}

	public void setDaysAfter(int daysAfter) {
		this.daysAfter = daysAfter;
	}

	public int getDaysBefore() {
		return daysBefore;
	}

	public void setDaysBefore(int daysBefore) {
		this.daysBefore = daysBefore;
	}

	public CaseNumber getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(CaseNumber caseNumber) {
		this.caseNumber = caseNumber;
	}

	public int getCaseId() {
		return caseId;
	}

	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	public CalendarTime getBlockDate() {
		return blockDate;
	}

	public void setBlockDate(CalendarTime blockDate) {
		this.blockDate = blockDate;
	}

	public CalendarTime getStartTime() {
		return startTime;
	}

	public void setStartTime(CalendarTime startTime) {
		this.startTime = startTime;
	}

	public CalendarTime getEndTime() {
		return endTime;
	}

	public void setEndTime(CalendarTime endTime) {
		this.endTime = endTime;
	}

	/**
	 * Appends segments in a fixed order. With no result and no times, the output looks like
	 * "N(T);Judge: J;eventCodeDesc: E BlockDate:: B from null to null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A null caseNumber is appended as "null", and so are a null caseTitle and judgeName
		// below.
		sb.append(caseNumber);
		sb.append("(" + caseTitle + ")");
		sb.append(";Judge: " + judgeName);
		sb.append(";eventCodeDesc: " + eventCodeDesc);
		// Unlike the other fields, a null result drops its whole segment, label included.
		sb.append((resultCodeDesc == null) ? "" : ";result: " +resultCodeDesc );
		// blockDate is printed through its own toString, while the start and end times are built
		// from dateString and timeString.
		sb.append(" BlockDate:: " + blockDate);
		// An unset startTime or endTime prints as "null".
		sb.append(" from " + ((startTime == null) ? "null" : startTime.dateString()+" "+startTime.timeString()) );
		sb.append(" to " + ((endTime == null) ? "null" : endTime.dateString()+" "+endTime.timeString()) );
		return sb.toString();
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;	
		
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	
}
