/*
 * Base class for single-value tags. parse finds the tag marker in docket text and cuts the value
 * up to the next "[". It then hands that value to the subclass's generateObject and records
 * whether a non-null object came back. getTagName comes from each subclass's associated Type. The
 * value and hasObject fields keep the last parse's state, so one instance is not suited to
 * concurrent parses.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import java.util.ArrayList;
import java.util.List;

public abstract class TagObj<E> implements Tag<E> {

	static class NameId {
		private String name;
		private String id;

		public NameId(String name, String id) {
			this.name = name;
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	public static final String ATTORNEY = "[Attorney:]";
	public static final String DATA_NOT_FOUND = "<Data Not Found>";
	public static final String DISPOSITION = "[Disposition:]";
	public static final String DISPOSITION_DATE = "[DispDate:]";
	public static final String DOCUMENTS = "[Documents:]";
	public static final String EFILED = "[E-Filed:]";
	public static final String GREEN_SHEETS = "[Green Sheets:]";
	public static final String PARTY = "[Party:]";
	public static final String PRINTCAPTURE_PROCESSED = "[Print Capture Processed:]";
	public static final String PROCESSED = "[Processed:]";
	public static final String PROPOSED = "[Proposed:]";
	public static final String PROPOSED_GREEN_SHEETS = "[Proposed Green Sheets:]";
	public static final String RJO = "[RJO:]";
	public static final String SIGNED = "[Signed:]";
	public static final String TEXT = "[Text:]";

	public static final String FREE_FILING = "[Free Filing]";

	/**
	 * The parts are not trimmed, but parseNameId trims each name. Ids keep any surrounding spaces.
	 */
	List<NameId> parseNameIdList(String values) {
		List<NameId> result = new ArrayList<NameId>();
		String[] ss = values.split(",");
		for (String s : ss) {
			result.add(parseNameId(s));
		}
		return result;
	}

	// Parses "name (id)" into its name and id parts.
	NameId parseNameId(String value) {
		// For "Smith (42)", the bracket is at index 6. The id is substring(7, 9), which is "42",
		// and the name becomes "Smith" after trimming. The last character is assumed to be ")".
		// With no "(", the name substring gets an end of -1 and throws.
		int lastIndexOfBracket = value.lastIndexOf('(');
		String id = value.substring(lastIndexOfBracket + 1, value.length() - 1);
		String name = value.substring(0, lastIndexOfBracket);
		name = name.trim();
		return new NameId(name, id);
	}

	/**
	 * True only when the last parse found the tag and generateObject returned non-null.
	 */
	private boolean hasObject;
	/**
	 * If the tag is absent this keeps the previous value, but parse then skips generation.
	 */
	private String value;

	@Override
	public final String getTagName() {
		return getAssociatedType().getTagName();
	}

	protected String getValue() {
		return value;
	}

	/**
	 * Only the first occurrence of the tag is used.
	 */
	protected final boolean parseValueFromDocketText(String docketText) {
		String tag = getTagName();
		boolean found = docketText.indexOf(tag) >= 0;
		if (found) {
			// The + 1 skips one character after the marker, normally a space. It is capped at the
			// text length so that a tag at the very end gives an empty value rather than an
			// exception. For example, "[Party:] Acme [Text:] hi" gives "Acme".
			final int startOfValue = Math.min(docketText.indexOf(tag) + tag.length() + 1, docketText.length());
			String remainder = docketText.substring(startOfValue);
			final int endOfValue = getEndIndex(remainder);
			value = remainder.substring(0, endOfValue).trim();
		}
		return found;
	}

	/**
	 * The value runs up to the next "[" or to the end of the text. A value that itself contains
	 * "[" is cut short.
	 */
	private final int getEndIndex(String remainder) {
		int nextTokenStart = remainder.indexOf(("["));
		if (nextTokenStart == -1) {
			nextTokenStart = remainder.length();
		}
		return nextTokenStart;
	}

	@Override
	public E parse(String docketText) {
		E object = null;
		if (parseValueFromDocketText(docketText)) {
			object = generateObject();
			hasObject = object != null;
		} else {
			hasObject = false;
		}
		return object;
	}

	@Override
	public boolean hasObject() {
		return hasObject;
	}

	protected abstract E generateObject();

}
