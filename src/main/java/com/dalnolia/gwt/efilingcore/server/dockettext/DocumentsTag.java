/*
 * Parses the "[Documents:]" tag value into domain Documents, one per entry, each with a
 * description and lcDocId.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Document;

import java.util.ArrayList;
import java.util.List;

public class DocumentsTag extends TagsList<Document> {

	private static Tag.Type<Document> TYPE = new Tag.Type<Document>("[Documents:]");
	
	@Override
	public Tag.Type<Document> getAssociatedType() {
		return TYPE;
	}
	
	@Override
	protected List<Document> generatesObjects() {
		// Entries look like "Description (id)", separated by ", "
		String[] parts = getValue().split("\\)\\,\\ ");
		
		List<Document> documents = new ArrayList<Document>();
		for (String part: parts) {
			String entry = part;
			// Splitting on "), " removes the closing parenthesis from every entry except the last,
			// so it is added back before parseNameId. For example, "A (1), B (2)" splits into "A
			// (1" and "B (2)", and the first becomes "A (1)".
			if (!part.endsWith(")")) entry += ")";
			
			com.dalnolia.gwt.efilingcore.server.dockettext.TagObj.NameId nameId = parseNameId(entry);
			Document doc = new Document();
			doc.setDescription(nameId.getName());
			doc.setLcDocId(nameId.getId());
			
			documents.add(doc);
		}
		
		return documents;
	}

}
