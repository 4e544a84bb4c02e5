/*
 * Builds a CourtSigner from the "name (id)" value after the Signed tag.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.CourtSigner;

public class SignedTag extends TagObj<CourtSigner> {

	private static Type<CourtSigner> TYPE = new Type<CourtSigner>(SIGNED);

	@Override
	public Type<CourtSigner> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected CourtSigner generateObject() {
		// Input without "(" makes parseNameId throw instead of returning null.
		NameId nameId = parseNameId(getValue());
		return new CourtSigner.SimpleCourtSigner(nameId.getName(), nameId.getId());
	}

}
