/*
 * Runs WHERE clauses through WhereUtil over a fixed three-row table with no header, comparing the
 * first columns of the rows kept, and checks that malformed clauses throw
 * IllegalArgumentException.
 */
package com.syroria.jdbc.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class WhereUtilTest {

	private static final String[][] DATUM = {
		{ "a AND b >= c", "9", "10" },
		{ "x", "b", "a10" },
		{ "y", "7", "7" },
	};

	private static String firstColumns(String where) {
		String[][] rows = new WhereUtil(where, DATUM, false).getDatum();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			sb.append(rows[i][0]).append(";");
		}
		return sb.toString();
	}

	@Test
	public void operandsAndComparisons() {
		// a quoted literal holds spaces, AND and operators
		assertEquals("a AND b >= c;", firstColumns("COL0 = 'a AND b >= c'"));
		// numbers compare as numbers, the rest as strings
		assertEquals("a AND b >= c;", firstColumns("COL1 < COL2"));
		// Row x compares b with a10 as strings, b after a; row 0 compares 9 with 10 as numbers,
		// though as strings 9 would be greater.
		assertEquals("x;", firstColumns("COL1 > COL2"));
		assertEquals("a AND b >= c;x;", firstColumns("COL1 != COL2"));
		assertEquals("y;", firstColumns("COL1<=COL2 AND COL2<=7"));
	}

	@Test
	public void syntaxErrors() {
		// => is no operator; the missing joint gives six tokens and the trailing AND four, neither
		// a multiple of four plus three; the last clause has an unclosed quote.
		String[] wrong = { "COL0 => 'x'", "COL0 = 'x' COL1 = 'y'", "COL0 = 'x' AND", "COL0 = 'x" };
		for (int i = 0; i < wrong.length; i++) {
			try {
				firstColumns(wrong[i]);
				fail(wrong[i]);
			} catch (IllegalArgumentException e) {
			}
		}
	}
}
