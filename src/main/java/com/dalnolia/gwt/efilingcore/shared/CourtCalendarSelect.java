/*
 * Selects calendar events by courtroom, by judge id or by both, and carries a HasCalendarEvents
 * reference alongside.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtCalendarSelect extends Domain {

	private static final long serialVersionUID = 1L;



    private HasCalendarEvents hasCalendarEvents;

	/**
	 * Each constructor sets only the fields it takes; the others stay null.
	 */
	public CourtCalendarSelect(String courtRoom) {
		this.courtRoom = courtRoom;

	}

	public CourtCalendarSelect(Long judgeId) {
		this.judgeId = judgeId;
	}

	public CourtCalendarSelect(String courtRoom, Long judgeId)
	{
		this.courtRoom = courtRoom;
		this.judgeId = judgeId;
	}

	public CourtCalendarSelect() {


	}

	private String courtRoom;
	private Long judgeId;

	public String getCourtRoom() {
		return courtRoom;
	}

	public void setCourtRoom(String courtRoom) {
		this.courtRoom = courtRoom;
	}


	public Long getJudgeId() {
		return judgeId;
	}

	public void setJudgeId(Long judgeId) {
		this.judgeId = judgeId;
	}

	@Override
	public int hashCode() {
		// only the judge id takes part in equality
		return 31 + ((judgeId == null) ? 0 : judgeId.hashCode());

	}

	/**
	 * Because courtRoom is ignored, selects for the same judge in different courtrooms are equal,
	 * and two selects with null judge ids are equal whatever their rooms. The getClass check keeps
	 * a subclass instance from ever equalling one of this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CourtCalendarSelect other = (CourtCalendarSelect) obj;

		if (judgeId == null) {
			if (other.judgeId != null)
				return false;
		} else if (!judgeId.equals(other.judgeId))
			return false;
		return true;
	}

	public HasCalendarEvents getHasCalendarEvents() {
		return hasCalendarEvents;
	}

	public void setHasCalendarEvents(HasCalendarEvents hasCalendarEvents) {
		this.hasCalendarEvents = hasCalendarEvents;
	}



}
