/*
 * A court office that links a courtroom, a clerk location and a default judge id, and carries a
 * detail-view flag. newEdit and newOnDetail prepare blank nested objects before editing. The
 * courtroom label and value getters delegate to courtRoom.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Court
        
        extends Office {

    private static final long serialVersionUID = 6821124991571155598L;

    private CourtRoom courtRoom;
    private ClerkLocation clerkLocation;
    private String courtName;
    private String courtClass;
    private Long defaultJudgeId;
    private String defaultJudgeIdValidation;
    private String calendarIds;
    
    private boolean detailView;
    

    public ClerkLocation getClerkLocation() {
        return clerkLocation;
    }

    public void setClerkLocation(ClerkLocation clerkLocation) {
        this.clerkLocation = clerkLocation;
    }

    public CourtRoom getCourtRoom() {
        return courtRoom;
    }

    public void setCourtRoom(CourtRoom courtRoom) {
        this.courtRoom = courtRoom;
    }

	public boolean isDetailView() {
		return detailView;
	}

	public void setDetailView(boolean detailView) {
		this.detailView = detailView;
	}

	/**
	 * Replaces any existing clerk location, courtroom and address with new empty ones, discarding
	 * their data.
	 */
	public void newEdit()
	{
		clerkLocation = new ClerkLocation();
		courtRoom = new CourtRoom();
		setAddress(new Address());
	}	
	/**
	 * Only fills in a missing address, leaving the clerk location and courtroom as they are.
	 */
	public void newOnDetail()
	{
		if (getAddress()==null)setAddress(new Address());
	}


	public String getCourtClass() {
		return courtClass;
	}

	public void setCourtClass(String courtClass) {
		this.courtClass = courtClass;
	}


	/**
	 * Reads through courtRoom, which must be set first, for example by newEdit; a null courtRoom
	 * throws NullPointerException.
	 */
	public String getCourtRoomLabel() {
		return getCourtRoom().getLabel();
	}

	public String getCourtRoomValue() {
		return getCourtRoom().getValue();
	}

	public void setDefaultJudgeId(Long defaultJudgeId) {
		this.defaultJudgeId = defaultJudgeId;
	}

	public Long getDefaultJudgeId() {
		return defaultJudgeId;
	}

	public void setDefaultJudgeIdValidation(String defaultJudgeIdValidation) {
		this.defaultJudgeIdValidation = defaultJudgeIdValidation;
	}

	public String getDefaultJudgeIdValidation() {
		return defaultJudgeIdValidation;
	}

	public void setCalendarIds(String calendarIds) {
		this.calendarIds = calendarIds;
	}

	public String getCalendarIds() {
		return calendarIds;
	}
	


	
}
