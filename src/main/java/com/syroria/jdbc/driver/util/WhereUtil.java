package com.syroria.jdbc.driver.util;

import java.util.Vector;

/**
 * Keeps the rows that satisfy the WHERE clause of a statement. A condition is
 * COLn op value, op one of = <> != < > <= >=, the value a quoted literal (a
 * quote in it doubled), a number or another COLn; conditions are joined by
 * AND and OR, AND binding first. Both sides compare as numbers when both parse
 * as numbers, else as strings.
 */
public class WhereUtil {

	private static final String OPERATOR_CHARS = "<>=!";

	private String where;
	private String[][] datum;
	private boolean dh;

	public WhereUtil(String where, String[][] datum, boolean dh) {
		this.where = where;
		this.datum = datum;
		this.dh = dh;
	}

	/**
	 * Returns the rows that satisfy the clause; with dh the header row stays first.
	 */
	public String[][] getDatum() {
		Vector tokens = tokenize();
		// A clause of n conditions has 3n tokens plus n - 1 joints, 4n - 1 in all, so the size is
		// always 3 modulo 4; two conditions give 7 tokens. An empty clause (0 tokens) or a
		// trailing AND (4 tokens) fails here.
		if (tokens.size() % 4 != 3) throw new IllegalArgumentException("Syntax error in WHERE " + where);
		Vector rows = new Vector();
		for (int i = 0; i < datum.length; i++) {
			// The header row is kept without being tested.
			if ((dh && i == 0) || matches(tokens, datum[i])) rows.addElement(datum[i]);
		}
		String[][] result = new String[rows.size()][];
		rows.copyInto(result);
		return result;
	}

	/**
	 * Splits the clause into operands, operators and the words AND and OR; a
	 * quoted literal is one token, quotes included.
	 */
	private Vector tokenize() {
		Vector tokens = new Vector();
		int i = 0;
		while (i < where.length()) {
			int start = i;
			char ch = where.charAt(i);
			if (Character.isWhitespace(ch)) {
				i++;
				continue;
			} else if (ch == '\'') {
				// Without a closing quote indexOf gives -1, so i becomes 0, which is caught below.
				// A quote right after the closing one is a doubled quote, so the scan goes on to
				// the next one.
				i = where.indexOf('\'', i + 1) + 1;
				while (i > 0 && i < where.length() && where.charAt(i) == '\'') i = where.indexOf('\'', i + 1) + 1;
				if (i == 0) throw new IllegalArgumentException("Unclosed quote in WHERE " + where);
			} else if (OPERATOR_CHARS.indexOf(ch) != -1) {
				while (i < where.length() && OPERATOR_CHARS.indexOf(where.charAt(i)) != -1) i++;
			} else {
				// A word stops at an operator character or a quote as well as at whitespace, so
				// "COL1<=COL2" gives three tokens.
				while (i < where.length() && !Character.isWhitespace(where.charAt(i)) && OPERATOR_CHARS.indexOf(where.charAt(i)) == -1
						&& where.charAt(i) != '\'') i++;
			}
			tokens.addElement(where.substring(start, i));
		}
		return tokens;
	}

	/**
	 * The tokens are conditions of three tokens, each followed by AND or OR:
	 * the row matches when all the conditions of one run joined by AND hold.
	 */
	private boolean matches(Vector tokens, String[] row) {
		boolean all = true;
		for (int i = 0; i < tokens.size(); i += 4) {
			all = all && test(row, (String) tokens.elementAt(i), (String) tokens.elementAt(i + 1), (String) tokens.elementAt(i + 2));
			// The last condition is treated as followed by OR, so the final run joined by AND is
			// also checked.
			String joint = i + 3 < tokens.size() ? (String) tokens.elementAt(i + 3) : "OR";
			if (joint.equalsIgnoreCase("OR")) {
				if (all) return true;
				all = true;
			} else if (!joint.equalsIgnoreCase("AND")) {
				throw new IllegalArgumentException("AND or OR expected in WHERE " + where + ", found " + joint);
			}
		}
		return false;
	}

	private boolean test(String[] row, String left, String operator, String right) {
		String a = value(row, left);
		String b = value(row, right);
		int c;
		try {
			// Both sides must parse as numbers: "9" < "10" as numbers, while "b" > "a10" as
			// strings.
			c = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			c = a.compareTo(b);
		}
		if (operator.equals("=")) return c == 0;
		if (operator.equals("<>") || operator.equals("!=")) return c != 0;
		if (operator.equals("<")) return c < 0;
		if (operator.equals(">")) return c > 0;
		if (operator.equals("<=")) return c <= 0;
		if (operator.equals(">=")) return c >= 0;
		throw new IllegalArgumentException("Unknown operator " + operator + " in WHERE " + where);
	}

	/**
	 * Returns the text of a quoted literal, the row's value of a COLn name, or
	 * the token itself.
	 */
	private String value(String[] row, String token) {
		if (token.startsWith("'")) return Convert.replace(token.substring(1, token.length() - 1), "''", "'");
		if (token.toUpperCase().startsWith("COL")) {
			// A name such as "COLx" throws NumberFormatException, which is an
			// IllegalArgumentException. A column past the end of the row compares as "".
			int index = Integer.parseInt(token.substring(3));
			return index < row.length && row[index] != null ? row[index] : "";
		}
		return token;
	}
}
