/*
 * Turns the "name (id)" entries after the Proposed tag into Document objects marked as proposed.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Document;

import java.util.ArrayList;
import java.util.List;

public class ProposedDocsTag extends TagsList<Document> {

	private static Type<Document> TYPE = new Type<Document>(PROPOSED);

	@Override
	public Type<Document> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected List<Document> generatesObjects() {
		// Only the last part keeps its ")". The others get it added back so parseNameId can cut
		// out the id.
		String[] parts = getValue().split("\\)\\,\\ ");
		List<Document> documents = new ArrayList<Document>();
		for (String part : parts) {
			String entry = part;
			if (!part.endsWith(")")) {
				entry += ")";
			}
			NameId nameId = parseNameId(entry);
			Document doc = new Document();
			doc.setProposed(true);
			doc.setDescription(nameId.getName());
			doc.setLcDocId(nameId.getId());
			documents.add(doc);
		}
		return documents;
	}

}
