/*
 * Checks that getStringCount counts each ? in a string, and gives 0 when there is none.
 */
package com.syroria.jdbc.driver.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SQLUtilTest {

	@Test
	public void getStringCountCountsEachOccurrence() {
		assertEquals(2, SQLUtil.getStringCount("a?b?", "?"));
		assertEquals(0, SQLUtil.getStringCount("abc", "?"));
	}
}
