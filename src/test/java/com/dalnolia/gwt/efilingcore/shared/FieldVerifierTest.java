/*
 * Checks each static rule of FieldVerifier with at least one input it accepts and one it rejects,
 * including null where the rule must tolerate it.
 */
package com.dalnolia.gwt.efilingcore.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldVerifierTest {

	@Test
	public void phoneNeedsTenAllowedCharacters() {
		// Parentheses, spaces and hyphens are allowed around ten digits; seven digits or dots as
		// separators are rejected, and null gives false instead of throwing.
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

	@Test
	public void barIdNeedsFiveLettersDigitsOrHyphens() {
		// Letters and hyphens count toward the length; four characters are too short and an
		// underscore is not allowed.
		assertTrue(FieldVerifier.checkBarId("1234-IN"));
		assertFalse(FieldVerifier.checkBarId("12-4"));
		assertFalse(FieldVerifier.checkBarId("12345_"));
	}

	@Test
	public void passwordNeedsFiveLettersOrDigits() {
		// Five letters or digits pass; four characters, or any symbol, fail.
		assertTrue(FieldVerifier.checkPassword("abc12"));
		assertFalse(FieldVerifier.checkPassword("abc1"));
		assertFalse(FieldVerifier.checkPassword("abc12!"));
	}

	@Test
	public void digitValidatorNeedsExactlyThatManyDigits() {
		// The length must equal the count exactly, and every character must be a digit.
		assertTrue(FieldVerifier.digitValidator("12345", 5));
		assertFalse(FieldVerifier.digitValidator("1234", 5));
		assertFalse(FieldVerifier.digitValidator("12a45", 5));
	}

	@Test
	public void creditCardNeedsDigitsPassingLuhnAndAMonthFrom1To12() {
		// Summing the accepted number's digits from the right, doubling every second one (16
		// becomes 7, 18 becomes 9), gives 70, a multiple of 10. Changing the last digit to 0 gives
		// 67, and hyphens are rejected.
		assertTrue(FieldVerifier.checkCC("79927398713"));
		assertFalse(FieldVerifier.checkCC("79927398710"));
		assertFalse(FieldVerifier.checkCC("7992-7398-713"));
		// Only months 1 to 12 pass, so 0 and 13 fail.
		assertTrue(FieldVerifier.checkCcMonth(12));
		assertFalse(FieldVerifier.checkCcMonth(0));
		assertFalse(FieldVerifier.checkCcMonth(13));
	}

	@Test
	public void workingHoursEndAtFive() {
		// An end of 17:00 is accepted but 17:30 is not; an hour written with a leading zero, such
		// as 05, is rejected.
		assertTrue(FieldVerifier.isWorkingHour("1", "00", "3", "00"));
		assertTrue(FieldVerifier.isWorkingHour("10", "00", "3", "00"));
		assertTrue(FieldVerifier.isWorkingHour("9", "00", "17", "00"));
		assertFalse(FieldVerifier.isWorkingHour("9", "00", "17", "30"));
		assertFalse(FieldVerifier.isWorkingHour("4", "00", "3", "00"));
		assertFalse(FieldVerifier.isWorkingHour("05", "00", "7", "00"));
	}

	@Test
	public void emailNeedsADomainEndingInLetters() {
		// Surrounding spaces are tolerated and subdomains with hyphens pass; a domain without a
		// letter suffix, or null, fails.
		assertTrue(FieldVerifier.validateEmailAddress(" jane.doe@example.com "));
		assertTrue(FieldVerifier.validateEmailAddress("clerk@mail.circuit-court.example.gov"));
		assertFalse(FieldVerifier.validateEmailAddress("jane@example"));
		assertFalse(FieldVerifier.validateEmailAddress(null));
	}

	@Test
	public void fileNameAllowsNoDotAndIsTrimmed() {
		// Spaces and hyphens are allowed in a file name but a dot is not; formatting trims the
		// surrounding spaces.
		assertTrue(FieldVerifier.validateFileName("Brief 2024-01"));
		assertFalse(FieldVerifier.validateFileName("report.pdf"));
		assertEquals("brief", FieldVerifier.formatValidFileName("  brief "));
	}
}
