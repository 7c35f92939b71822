package com.syroria.jdbc.driver.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

/**
 * Guesses the charset of bytes read from a servlet.
 */
public class CharsetToolkit {

	private byte[] bytes;

	public CharsetToolkit(byte[] bytes) {
		this.bytes = bytes;
	}

	/**
	 * Returns the charset of the byte order mark the bytes start with, else
	 * "UTF-8" where the bytes are valid UTF-8, else the platform's default
	 * charset.
	 */
	public String guessEncoding() {
		if (startsWith(new int[] { 0xEF, 0xBB, 0xBF })) return "UTF-8";
		// Java's UTF-16 decoder reads the byte order from the mark and drops it
		if (startsWith(new int[] { 0xFE, 0xFF }) || startsWith(new int[] { 0xFF, 0xFE })) return "UTF-16";
		try {
			Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(bytes));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			return Charset.defaultCharset().name();
		}
	}

	private boolean startsWith(int[] mark) {
		if (bytes.length < mark.length) return false;
		for (int i = 0; i < mark.length; i++) {
			if ((bytes[i] & 0xFF) != mark[i]) return false;
		}
		return true;
	}
}
