/*
 * List of Role objects that also offers shared Role instances for the Triage, AllowCourtManagement
 * and HasCalendarEvents names.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class Roles extends ArrayList<Role> {

	private static final long serialVersionUID = 1L;

	public static Role Triage = new Role("Triage");
	public static Role AllowCourtManagement = new Role("AllowCourtManagement");
	public static Role HasCalendarEvents = new Role("HasCalendarEvents");

}
