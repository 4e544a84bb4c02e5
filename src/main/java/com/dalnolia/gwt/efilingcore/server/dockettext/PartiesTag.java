/*
 * Turns the comma-separated text after the Party tag into Party objects, each marked as a company.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Party;

import java.util.ArrayList;
import java.util.List;

public class PartiesTag extends TagsList<Party> {

	private static Type<Party> TYPE = new Type<Party>(PARTY);

	@Override
	public Type<Party> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected List<Party> generatesObjects() {
		// Parts are not trimmed, so "Acme, Beta" gives the company names "Acme" and " Beta".
		String[] parts = getValue().split(",");
		List<Party> parties = new ArrayList<Party>();
		for (String part : parts) {
			Party party = new Party();
			party.setCompanyName(part);
			party.setAsCompany(true);
			parties.add(party);
		}
		return parties;
	}

}
