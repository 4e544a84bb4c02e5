package com.dalnolia.efiling.local.server;

import com.dalnolia.efiling.local.server.EfilingLocalData.DocketRecord;
import com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeDocAccessException;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocumentNotFoundException;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import com.dalnolia.gwt.efilingcore.shared.DocketCode;
import com.dalnolia.gwt.efilingcore.shared.DocketEntry;
import com.dalnolia.gwt.efilingcore.shared.DocketEntryList;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the e-filing local server: reads and writes the dockets of the data file (in
 * memory). A docket entry carries its text as its name, its documents with their privacy
 * (0 private, 1 public).
 */
public class DocketTextServiceImpl implements DocketTextService {

	private final EfilingLocalData data;

	@Inject
	public DocketTextServiceImpl(EfilingLocalData data) {
		this.data = data;
	}

	@Override
	public Integer updateDocketText(int docketId, String docketText) {
		synchronized (data) {
			DocketRecord rec = data.dockets.get(docketId);
			if (rec == null) {
				return 0;
			}
			rec.text = docketText;
			return 1;
		}
	}

	@Override
	public String loadDocketByDocketId(int docketId) throws DocketNotFoundException {
		synchronized (data) {
			DocketRecord rec = data.dockets.get(docketId);
			if (rec == null) {
				throw new DocketNotFoundException("No docket with id " + docketId);
			}
			return rec.text;
		}
	}

	/** Turns the document's access around, if it still has the privacy the caller saw. */
	@Override
	public String changeDocAccessByLcDocIdAndCaseId(String lcDocid, String caseNumber, int oriDocPrivacy)
			throws ChangeDocAccessException, DocumentNotFoundException {
		synchronized (data) {
			for (DocketRecord rec : data.dockets.values()) {
				Integer privacy = rec.privacy.get(lcDocid);
				if (privacy != null && rec.caseNumber.equals(caseNumber)) {
					if (privacy != oriDocPrivacy) {
						throw new ChangeDocAccessException("Document " + lcDocid + " has privacy " + privacy
								+ ", not " + oriDocPrivacy);
					}
					rec.privacy.put(lcDocid, 1 - privacy);
					return String.valueOf(1 - privacy);
				}
			}
		}
		throw new DocumentNotFoundException("No document " + lcDocid + " in case " + caseNumber);
	}

	@Override
	public Integer updateDocketCode(int docketId, String docketCode) {
		synchronized (data) {
			DocketRecord rec = data.dockets.get(docketId);
			if (rec == null) {
				return 0;
			}
			rec.code = docketCode;
			return 1;
		}
	}

	@Override
	public DocketEntryList loadFilteredDockets(String caseNumber, String filingType, String attorneyFilerName,
			String courtFilerName, Date startDate, Date endDate, String searchText) {
		List<DocketEntry> entries = new ArrayList<>();
		synchronized (data) {
			for (DocketRecord rec : data.dockets.values()) {
				if (rec.caseNumber.equals(caseNumber) && matches(filingType, rec.filingType)
						&& contains(rec.filer, attorneyFilerName) && contains(rec.filer, courtFilerName)
						&& (startDate == null || !rec.fileDate.before(startDate))
						&& (endDate == null || !rec.fileDate.after(endDate)) && contains(rec.text, searchText)) {
					entries.add(toEntry(rec));
				}
			}
		}
		return new DocketEntryList(entries);
	}

	@Override
	public Integer insertDocketText(String caseNumber, String docketText, DocketCode docketCode) {
		DocketRecord rec = new DocketRecord();
		rec.caseNumber = caseNumber;
		rec.text = docketText;
		rec.code = docketCode == null ? null : docketCode.getCode();
		rec.fileDate = new Date();
		synchronized (data) {
			int max = 0;
			for (int id : data.dockets.keySet()) {
				max = Math.max(max, id);
			}
			rec.docketId = max + 1;
			data.dockets.put(rec.docketId, rec);
		}
		return rec.docketId;
	}

	@Override
	public DocketEntryList loadDocketByCaseNumber(String caseNumber) {
		return loadFilteredDockets(caseNumber, null, null, null, null, null, null);
	}

	private static DocketEntry toEntry(DocketRecord rec) {
		DocketEntry entry = new DocketEntry();
		entry.setDocketId(rec.docketId);
		entry.setCourtViewId(new CourtViewId(rec.docketId));
		entry.setName(rec.text);
		entry.setDocketCode(rec.code);
		entry.setFileDate(rec.fileDate);
		for (String lcDocId : rec.privacy.keySet()) {
			Document doc = new Document(rec.descriptions.get(lcDocId), lcDocId, null);
			doc.setDescription(rec.descriptions.get(lcDocId));
			doc.setPrivacy(rec.privacy.get(lcDocId));
			entry.addDocument(doc);
		}
		return entry;
	}

	/** No filter (null, empty or the "null" a client sends for null) matches everything. */
	private static boolean matches(String filter, String value) {
		return noFilter(filter) || filter.equals(value);
	}

	private static boolean contains(String value, String filter) {
		return noFilter(filter) || (value != null && value.toLowerCase().contains(filter.toLowerCase()));
	}

	private static boolean noFilter(String filter) {
		return filter == null || filter.isEmpty() || "null".equals(filter);
	}
}
