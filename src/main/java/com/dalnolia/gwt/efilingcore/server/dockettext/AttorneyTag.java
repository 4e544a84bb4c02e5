/*
 * Builds an Attorney from the value of an "[Attorney:]" tag. The name part is split by
 * Person.parse into first name, last name and middle initial, and the id part becomes the bar id.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.compugov.domain.Attorney;
import com.compugov.domain.Person;

public class AttorneyTag extends TagObj<Attorney> {

	/**
	 * Every AttorneyTag shares this single type instance, which getAssociatedType returns.
	 */
	private static Tag.Type<Attorney> TYPE = new Tag.Type<Attorney>("[Attorney:]");
	
	@Override
	public Attorney generateObject() {
		Attorney attorney = new Attorney();
		
		TagObj.NameId nameId = parseNameId(getValue());
		
		String displayName = nameId.getName();
		Person person = Person.parse(displayName);
		attorney.setFirstName(person.getFirstName());
		attorney.setLastName(person.getLastName());
		attorney.setMiddleInitial(person.getMiddleInitial());
		
		attorney.setBarId(nameId.getId());
				
		return attorney;
	}

	@Override
	public Tag.Type<Attorney> getAssociatedType() {
		return TYPE;
	}

}
