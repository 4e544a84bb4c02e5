package com.dalnolia.efiling.local.server;

import com.google.inject.Singleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for the e-filing local server: its data, read from the small files in
 * stubs/src/main/resources/efilinglocal (filings, docket storage records, sessions, dockets) and
 * its settings (efilinglocal.properties, a system property of the same name wins). One instance
 * per injector; the services change it in memory only.
 */
@Singleton
public class EfilingLocalData {

	static final String DIR = "/efilinglocal/";

	/** One filing: the traffic and billing services count and sum these. */
	static class Filing {
		Date date;
		String kind, caseType, caseNumber;
		boolean success;
		double fee;
	}

	/** One docket storage record: LcDocId to the stored file's bucket URI. */
	static class StorageRecord {
		String lcDocId, bucketUri;
		boolean deleted;
	}

	/** One docket of a case, with its documents (lcDocId to privacy and description). */
	static class DocketRecord {
		int docketId;
		String caseNumber, code, filingType, filer, text;
		Date fileDate;
		Map<String, Integer> privacy = new LinkedHashMap<>();
		Map<String, String> descriptions = new LinkedHashMap<>();
	}

	final List<Filing> filings = new ArrayList<>();
	/** store name (storage, originalstorage, stagingstorage) -> lcDocId -> record. */
	final Map<String, Map<String, StorageRecord>> storage = new LinkedHashMap<>();
	/** session id -> {user id, client, active}. */
	final Map<String, String[]> sessions = new LinkedHashMap<>();
	final Map<Integer, DocketRecord> dockets = new LinkedHashMap<>();

	public EfilingLocalData() {
		for (String[] f : read("filings.txt")) {
			Filing filing = new Filing();
			filing.date = parseDate(f[0]);
			filing.kind = f[1];
			filing.caseType = f[2];
			filing.caseNumber = f[3];
			filing.success = Boolean.parseBoolean(f[4]);
			filing.fee = Double.parseDouble(f[5]);
			filings.add(filing);
		}
		for (String[] s : read("storage.txt")) {
			StorageRecord rec = new StorageRecord();
			rec.lcDocId = s[1];
			rec.bucketUri = s[2];
			store(s[0]).put(rec.lcDocId, rec);
		}
		for (String[] s : read("sessions.txt")) {
			sessions.put(s[0], new String[] {s[1], s[2], s[3]});
		}
		for (String[] d : read("dockets.txt")) {
			DocketRecord rec = new DocketRecord();
			rec.docketId = Integer.parseInt(d[0]);
			rec.caseNumber = d[1];
			rec.fileDate = parseDate(d[2]);
			rec.code = d[3];
			rec.filingType = d[4];
			rec.filer = d[5];
			rec.text = d[6];
			if (d.length > 7 && !d[7].isEmpty()) {
				for (String doc : d[7].split(";")) {
					String[] p = doc.split(":", 3);
					rec.privacy.put(p[0], Integer.parseInt(p[1]));
					rec.descriptions.put(p[0], p[2]);
				}
			}
			dockets.put(rec.docketId, rec);
		}
	}

	/** The filings dated startDate (yyyy-MM-dd) .. startDate + rangeInDays - 1. */
	synchronized List<Filing> filingsInRange(String startDate, int rangeInDays) {
		Date start = parseDate(startDate);
		Calendar end = Calendar.getInstance();
		end.setTime(start);
		end.add(Calendar.DATE, rangeInDays);
		List<Filing> result = new ArrayList<>();
		for (Filing filing : filings) {
			if (!filing.date.before(start) && filing.date.before(end.getTime())) {
				result.add(filing);
			}
		}
		return result;
	}

	synchronized Map<String, StorageRecord> store(String name) {
		Map<String, StorageRecord> store = storage.get(name);
		if (store == null) {
			store = new LinkedHashMap<>();
			storage.put(name, store);
		}
		return store;
	}

	/** yyyy-MM-dd, or "today" / "today-N" (N days back) so that today's traffic has data. */
	static Date parseDate(String value) {
		if (value.startsWith("today")) {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			if (value.length() > 5) {
				cal.add(Calendar.DATE, Integer.parseInt(value.substring(5)));
			}
			return cal.getTime();
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date (yyyy-MM-dd): " + value);
		}
	}

	/** A setting: the system property of that name, else efilinglocal.properties. */
	public static String setting(String name) {
		Properties props = new Properties();
		try (InputStream in = EfilingLocalData.class.getResourceAsStream(DIR + "efilinglocal.properties")) {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return System.getProperty(name, props.getProperty(name));
	}

	private static List<String[]> read(String file) {
		List<String[]> rows = new ArrayList<>();
		InputStream in = EfilingLocalData.class.getResourceAsStream(DIR + file);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\\|", -1));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
		return rows;
	}
}
