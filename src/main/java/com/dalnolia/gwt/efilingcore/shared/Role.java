/*
 * Role identified by name, with equality and hashing that each add a name comparison to the
 * superclass ones.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Role extends Domain {

	private static final long serialVersionUID = 1L;
	
	public Role(){}
	
	public Role( String name ){
		setName(name);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Two roles are equal only when they are the same object, or when the superclass equals
		// holds, the classes match exactly and the names are equal, two null names counting as
		// equal.
		boolean result = true;
		if (this != obj) {
			if(!super.equals(obj)) {
				result = false;
			} else { 
				if (getClass() != obj.getClass()) {
					result = false;
				} else {
					Role other = (Role) obj;
					if (getName() == null) {
						if (other.getName() != null) {
							result = false;
						}
					} else {
						if (!getName().equals(other.getName())) {
							result = false;
						}
					}
				}
			}
		}
		return result;
	}
	

}
