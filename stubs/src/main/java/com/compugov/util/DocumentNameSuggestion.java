/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.util;

public class DocumentNameSuggestion extends SuggestionDomain {

	private static final long serialVersionUID = 1L;
}
