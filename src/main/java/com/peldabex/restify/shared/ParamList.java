/*
 * Keeps an ordered, serializable list of name-value Param entries that callers add to and remove
 * from, either by object or by name.
 */
package com.peldabex.restify.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ParamList implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<Param> params = new ArrayList<Param>();

	public ArrayList<Param> getParams() {
		return params;
	}

	public void setParams(ArrayList<Param> params) {
		this.params = params;
	}

	public void add(Param param) {
		params.add(param);
	}

	public void add(String name, String value) {
		add(new Param(name, value));
	}

	public void remove(Param param) {
		params.remove(param);
	}

	/**
	 * Removes only the first entry whose name matches ignoring case, then stops. The break right
	 * after the removal keeps the iterator from advancing past that change to the list.
	 */
	public void remove(String name) {
		Iterator<Param> iter = params.iterator();
		while (iter.hasNext()) {
			Param param = iter.next();
			if (param.getName().equalsIgnoreCase(name)) {
				params.remove(param);
				break;
			}

		}
	}

}
