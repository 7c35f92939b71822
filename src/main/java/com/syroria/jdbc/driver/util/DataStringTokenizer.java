package com.syroria.jdbc.driver.util;

/**
 * Splits a string at a delimiter that is a whole string, not a set of
 * characters. Every delimiter ends a token, so two delimiters in a row give an
 * empty token; the text after the last delimiter is one more token when it is
 * not empty.
 */
public class DataStringTokenizer {

	private String str;
	private String delimiter;
	private int pos = 0;

	public DataStringTokenizer(String str, String delimiter) {
		this.str = str;
		this.delimiter = delimiter;
	}

	public boolean hasMoreTokens() {
		return pos < str.length();
	}

	public String nextToken() {
		int end = tokenEnd(pos);
		String token = str.substring(pos, end);
		pos = end + delimiter.length();
		return token;
	}

	/**
	 * Returns the number of tokens still to come.
	 */
	public int countTokens() {
		int count = 0;
		for (int i = pos; i < str.length(); i = tokenEnd(i) + delimiter.length()) {
			count++;
		}
		return count;
	}

	/**
	 * Returns where the token that starts at from ends: at the next delimiter,
	 * or at the end of the string.
	 */
	private int tokenEnd(int from) {
		int index = str.indexOf(delimiter, from);
		return index == -1 ? str.length() : index;
	}
}
