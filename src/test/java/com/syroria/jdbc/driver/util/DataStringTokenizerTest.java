/*
 * Checks that a whole-string delimiter splits as documented, including the empty token between two
 * delimiters.
 */
package com.syroria.jdbc.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DataStringTokenizerTest {

	@Test
	public void everyDelimiterEndsAToken() {
		DataStringTokenizer dst = new DataStringTokenizer("a^t^tb^tc", "^t");
		// a^t^tb^tc splits into a, empty, b and c; after two tokens, countTokens counts from the
		// current position and gives 2.
		assertEquals(4, dst.countTokens());
		assertEquals("a", dst.nextToken());
		assertEquals("", dst.nextToken());
		assertEquals(2, dst.countTokens());
		assertEquals("b", dst.nextToken());
		assertEquals("c", dst.nextToken());
		assertFalse(dst.hasMoreTokens());
		// no token after a last delimiter
		assertEquals(1, new DataStringTokenizer("a,", ",").countTokens());
	}
}
