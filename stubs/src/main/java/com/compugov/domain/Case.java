package com.compugov.domain;

import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the compugov domain library's CourtView case. */
public class Case {
	private String name;
	private CourtViewId courtViewId;
	private List<Party> parties = new ArrayList<Party>();

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public CourtViewId getCourtViewId() { return courtViewId; }
	public void setCourtViewId(CourtViewId courtViewId) { this.courtViewId = courtViewId; }
	public List<Party> getParties() { return parties; }
	public void setParties(List<Party> parties) { this.parties = parties; }
}
