/*
 * Checks guessEncoding's three outcomes in turn: a byte order mark, valid UTF-8, and Latin-1 bytes
 * that are invalid as UTF-8 and fall back to the platform default.
 */
package com.syroria.jdbc.driver.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;

public class CharsetToolkitTest {

	@Test
	public void byteOrderMarkThenUtf8ThenPlatformDefault() throws Exception {
		// FF FE marks little-endian UTF-16, so the bytes after it decode to ok.
		byte[] utf16 = { (byte) 0xFF, (byte) 0xFE, 'o', 0, 'k', 0 };
		assertEquals("ok", new String(utf16, new CharsetToolkit(utf16).guessEncoding()));
		assertEquals("UTF-8", new CharsetToolkit("Zo\u00eb".getBytes("UTF-8")).guessEncoding());
		assertEquals(Charset.defaultCharset().name(), new CharsetToolkit("Zo\u00eb".getBytes("ISO-8859-1")).guessEncoding());
	}
}
