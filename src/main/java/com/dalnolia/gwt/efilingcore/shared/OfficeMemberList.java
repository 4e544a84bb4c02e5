/*
 * Wraps an ArrayList of OfficeMember in a Domain whose equality is by id only.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class OfficeMemberList extends Domain {

	private static final long serialVersionUID = 1L;
	private ArrayList<OfficeMember> officeMemberList = new ArrayList<OfficeMember>();

	public OfficeMemberList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public OfficeMemberList(ArrayList<OfficeMember> officeMemberList) {
		this.officeMemberList = officeMemberList;
	}

	/**
	 * Returns the held list itself; changes through it alter this object.
	 */
	public ArrayList<OfficeMember> getOfficeMemberList() {
		return officeMemberList;
	}

	public void setOfficeMemberList(ArrayList<OfficeMember> officeMemberList) {
		this.officeMemberList = officeMemberList;
	}
}
