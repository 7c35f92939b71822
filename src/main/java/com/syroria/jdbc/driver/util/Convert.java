package com.syroria.jdbc.driver.util;

/**
 * String conversions used by the driver.
 */
public class Convert {

	/**
	 * Replaces every occurrence of from in src with to.
	 */
	public static String replace(String src, String from, String to) {
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int index;
		while ((index = src.indexOf(from, start)) != -1) {
			sb.append(src.substring(start, index)).append(to);
			start = index + from.length();
		}
		return sb.append(src.substring(start)).toString();
	}
}
