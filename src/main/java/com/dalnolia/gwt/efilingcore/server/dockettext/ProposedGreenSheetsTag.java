/*
 * Turns the "name (id)" entries after the Proposed Green Sheets tag into Documents marked both
 * confidential and proposed.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Document;

import java.util.ArrayList;
import java.util.List;

public class ProposedGreenSheetsTag extends TagsList<Document> {

	private static Type<Document> TYPE = new Type<Document>(PROPOSED_GREEN_SHEETS);

	@Override
	public Type<Document> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected List<Document> generatesObjects() {
		// For example, "A (1), B (2)" splits into "A (1" and "B (2)". The first entry gets its ")"
		// back before parseNameId runs.
		String[] parts = getValue().split("\\)\\,\\ ");
		List<Document> documents = new ArrayList<Document>();
		for (String part : parts) {
			String entry = part;
			if (!part.endsWith(")")) {
				entry += ")";
			}
			NameId nameId = parseNameId(entry);
			Document doc = new Document();
			doc.setConfidential(true);
			doc.setProposed(true);
			doc.setDescription(nameId.getName());
			doc.setLcDocId(nameId.getId());
			documents.add(doc);
		}
		return documents;
	}

}
