/*
 * Checks the text CaseNumber.main prints, parsing into segments with the case type in upper case
 * and the sequence without leading zeros, and the exceptions thrown for too few segments and for a
 * non-numeric sequence.
 */
package com.dalnolia.gwt.efilingcore.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CaseNumberTest {

	@Test
	public void mainPrintsTheNormalisedNumber() {
		// System.out is swapped for a buffer and restored in finally, so a failing main cannot
		// leave it redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes sure every println reaches the buffer before it is read.
		System.setOut(new PrintStream(buf, true));
		try {
			CaseNumber.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("casen court D04"));
		assertTrue(buf.toString().contains("Full CaseNumber is 45D05-1201-CT-00001"));
	}

	@Test
	public void segmentsAndTheFormWithoutLeadingZeros() {
		CaseNumber cn = CaseNumber.valueOf("45D04-1001-mf-00504");
		assertEquals("45D04", cn.getFirstSegement());
		assertEquals("1001", cn.getYearMonth());
		assertEquals("MF", cn.getCaseType());
		assertEquals("504", cn.getSeqNumberNoFrontZeros());
		// The rebuilt form uses the upper-cased type and a sequence with no padding.
		assertEquals("45D04-1001-MF-504", cn.toCaseNumberSeqNumberNoFrontZero());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void tooFewSegmentsAreRefused() {
		// Only two segments, so reading the later segments indexes past the end of the split
		// array.
		new CaseNumber("45D04-1001");
	}

	@Test(expected = NumberFormatException.class)
	public void aNonNumericSequenceIsRefused() {
		// The sequence contains the letter O in place of a zero, so parsing it as a number fails.
		new CaseNumber("45D04-1001-MF-5O4");
	}
}
