package com.dalnolia.gwt.efilingcore.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldVerifierTest {

	@Test
	public void phoneNeedsTenAllowedCharacters() {
		assertTrue(FieldVerifier.checkPhone("(317) 555-0100"));
		assertFalse(FieldVerifier.checkPhone("555-0100"));
		assertFalse(FieldVerifier.checkPhone("317.555.0100"));
		assertFalse(FieldVerifier.checkPhone(null));
	}

	@Test
	public void attorneyIdIsDigitsOnly() {
		assertTrue(FieldVerifier.checkAttorneyId("1234567"));
		assertFalse(FieldVerifier.checkAttorneyId("12a4"));
	}

	@Test
	public void nameNeedsMoreThanThreeCharacters() {
		assertTrue(FieldVerifier.isValidName("Jane"));
		assertFalse(FieldVerifier.isValidName("Jo"));
	}
}
