/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.domain;

import java.io.Serializable;

/** Base of the library's domain objects. */
public class BaseDomainObject implements Serializable {

	private static final long serialVersionUID = 1L;
}
