package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Party;
import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import com.dalnolia.gwt.efilingcore.shared.Judgement;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CourtView case-management database: the cases of a small JSON file
 * (stubs/courtview/courtview.json, or -Dcourtview.data=...), read once and kept in memory; the
 * CourtView write services change the copy in memory only.
 */
public class CourtViewData {

	/** A docket entry row. */
	public static class DocketRec {
		public int id;
		public String text;
	}

	/** A calendar row: the event and its day (yyyy-MM-dd). */
	public static class EventRec {
		public String date;
		public CalendarEvent event;
	}

	/** A case row with its parties (an attorneyBarId marks whom a party is represented by). */
	public static class CaseRec {
		public int id;
		public String caseNumber;
		public List<Party> parties = new ArrayList<Party>();
		public List<String> attorneyBarIds = new ArrayList<String>();
		public List<DocketRec> dockets = new ArrayList<DocketRec>();
		public List<EventRec> events = new ArrayList<EventRec>();
		public List<Disposition> dispositions = new ArrayList<Disposition>();
		public List<Judgement> judgements = new ArrayList<Judgement>();
	}

	private List<CaseRec> cases = new ArrayList<CaseRec>();

	private static CourtViewData instance;

	public static synchronized CourtViewData get() {
		if (instance == null) {
			String path = System.getProperty("courtview.data", "stubs/courtview/courtview.json");
			try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
				instance = new Gson().fromJson(in, CourtViewData.class);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read CourtView data " + path, e);
			}
		}
		return instance;
	}

	public List<CaseRec> getCases() {
		return cases;
	}

	public CaseRec byId(int caseId) throws CourtViewAccessException {
		for (CaseRec c : cases) {
			if (c.id == caseId) {
				return c;
			}
		}
		throw new CourtViewAccessException("No CourtView case " + caseId);
	}

	/** The case of the id, or an empty case when there is none (for lookups that do not throw). */
	public CaseRec byIdOrEmpty(int caseId) {
		try {
			return byId(caseId);
		} catch (CourtViewAccessException e) {
			return new CaseRec();
		}
	}
}
