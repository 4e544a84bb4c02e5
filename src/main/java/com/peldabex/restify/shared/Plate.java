package com.peldabex.restify.shared;

import java.io.Serializable;

/**
 * The entity PlateService works on; it carries no fields yet.
 */
public class Plate implements Serializable {

	private static final long serialVersionUID = 1L;
}
