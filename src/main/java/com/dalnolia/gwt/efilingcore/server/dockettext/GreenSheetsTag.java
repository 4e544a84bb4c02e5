/*
 * Turns the list of "name (id)" entries after the Green Sheets tag into Document objects marked
 * confidential.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Document;

import java.util.ArrayList;
import java.util.List;

public class GreenSheetsTag extends TagsList<Document> {

	private static Type<Document> TYPE = new Type<Document>(GREEN_SHEETS);

	@Override
	public Type<Document> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected List<Document> generatesObjects() {
		// Splitting on ") , " strips the closing bracket from every entry except the last. For
		// example, "A (1), B (2)" gives "A (1" and "B (2)", so the bracket is added back because
		// parseNameId needs it.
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
			doc.setDescription(nameId.getName());
			doc.setLcDocId(nameId.getId());
			documents.add(doc);
		}
		return documents;
	}

}
