/*
 * Serializable list of simple filers for a filing, with indexed access and a size.
 */
package com.dalnolia.gwt.efilingcore.shared.filing;

import com.dalnolia.gwt.efilingcore.shared.Filer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilerList  implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Filer.SimpleFiler> filerList = new ArrayList<Filer.SimpleFiler>();

	public void add(Filer.SimpleFiler filer) {
		filerList.add(filer);
	}

	/**
	 * Returns the live backing list, so edits made through it change this FilerList.
	 */
	public List<Filer.SimpleFiler> getFilerList() {
		return filerList;
	}

	public void setFilerList(List<Filer.SimpleFiler> filerList) {
		this.filerList = filerList;
	}

	/**
	 * Throws IndexOutOfBoundsException for any index outside 0 to size() - 1.
	 */
	public Filer.SimpleFiler get(int index) {
		return filerList.get(index);
	}
	
	public int size(){
		return filerList.size();
	}


}
