package com.syroria.jdbc.driver.util;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes read in chunks from a stream.
 */
public class ByteArrayBuffer {

	private ByteArrayOutputStream buffer;

	public ByteArrayBuffer(int capacity) {
		buffer = new ByteArrayOutputStream(capacity);
	}

	/**
	 * Appends the first length bytes of bytes.
	 */
	public void append(byte[] bytes, int length) {
		buffer.write(bytes, 0, length);
	}

	/**
	 * Returns the bytes appended so far.
	 */
	public byte[] array() {
		return buffer.toByteArray();
	}
}
