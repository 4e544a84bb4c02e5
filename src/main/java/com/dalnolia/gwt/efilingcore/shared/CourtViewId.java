/*
 * Wraps an Integer id as a value object. Two instances are equal when their ids are equal or both
 * null, and the hash depends on the id alone, so instances can serve as map or set keys. Instances
 * can be built from an int, a decimal string or another instance.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtViewId {
	
	private static final long serialVersionUID = 6462122030399682513L;

	private Integer id;
	
	public static CourtViewId parseInt(int id){
		return new CourtViewId(Integer.parseInt(""+id));
	}
	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "12a".
	 */
	public CourtViewId (String id) {
		setId(Integer.parseInt(id));
	}
	/**
	 * Copies another instance's id; a null argument, or a source whose id is null, throws
	 * NullPointerException, the latter when the Integer is unboxed for the int constructor.
	 */
	public static CourtViewId create(CourtViewId courtViewId){
		return new CourtViewId(courtViewId.getId());
	}
	public CourtViewId(){
		
	}
	public CourtViewId(int id){
		this();
		setId(id);
	}
	public String toString(){
		return ""+getId();
	}
	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// An id of 7 gives 31 * 1 + 7 = 38, and a null id gives 31.
		result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CourtViewId)) {
			return false;
		}
		CourtViewId other = (CourtViewId) obj;
		if (getId() == null) {
			if (other.getId() != null) {
				return false;
			}
		} else if (!getId().equals(other.getId())) {
			return false;
		}
		return true;
	}
	
	public int intValue() {
		// Converts the id to decimal text and back; a null id becomes the text null, which
		// Integer.valueOf rejects with NumberFormatException.
		return Integer.valueOf(""+getId());
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}



}
