/*
 * A Domain holding a list of Alias; it inherits Domain's id-only equals, so the list contents take
 * no part in equality.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class AliasList extends Domain {

	private static final long serialVersionUID = 1L;
	private ArrayList<Alias> aliasList = new ArrayList<Alias>();

	public AliasList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public AliasList(ArrayList<Alias> aliasList) {
		this.aliasList = aliasList;
	}

	public ArrayList<Alias> getAliasList() {
		return aliasList;
	}

	public void setAliasList(ArrayList<Alias> aliasList) {
		this.aliasList = aliasList;
	}
}
