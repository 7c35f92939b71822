package com.syroria.jdbc.driver;

import com.syroria.jdbc.driver.util.Convert;
import com.syroria.jdbc.driver.util.SQLUtil;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the statements of the driver: SELECT list FROM table [WHERE
 * condition] [ORDER BY columns], with ? parameters.
 */
public class SqlParser {

	/**
	 * The lazy group ends the select list at the first FROM with whitespace on both sides and
	 * something after it. matches() must cover the whole text, in any letter case and across line
	 * breaks.
	 */
	private static final Pattern SELECT = Pattern.compile("\\s*SELECT\\s+(.+?)\\s+FROM\\s+\\S.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/** the statement as parsed */
	private String sql;
	/** the values of the ? parameters, in their order */
	private String[] values;
	/** the items of the select list */
	private String[] columnNames;
	/** the WHERE clause of the last makeSql(), null where absent */
	private String where;
	/** the ORDER BY clause of the last makeSql(), null where absent */
	private String orderBy;

	/**
	 * Reads the select list and the ? parameters of a SELECT ... FROM ... statement.
	 */
	public void parse(String sql) throws SQLException {
		Matcher matcher = SELECT.matcher(sql);
		if (!matcher.matches()) throw new SQLException("SELECT ... FROM ... expected: " + sql);
		this.sql = sql;
		// Every comma separates two items, and a run of commas gives no empty item, so "a,,b"
		// yields two names.
		StringTokenizer st = new StringTokenizer(matcher.group(1), ",");
		columnNames = new String[st.countTokens()];
		for (int i = 0; i < columnNames.length; i++) {
			columnNames[i] = st.nextToken().trim();
		}
		int count = 0;
		while (SQLUtil.getIndex(sql, count, "?") != -1) count++;
		values = new String[count];
	}

	/**
	 * Keeps the value of the 1-based ? parameter.
	 */
	public void setString(int index, String value) throws SQLException {
		if (index < 1 || index > values.length) throw new SQLException("No parameter ? at index " + index);
		values[index - 1] = value;
	}

	/**
	 * Puts each parameter's value, quoted and with its quotes doubled, in place
	 * of its ?, turns ORDER BY positions into select-list columns and splits off
	 * the WHERE and ORDER BY clauses.
	 * @return the statement with the values
	 */
	public String makeSql() throws SQLException {
		// sql itself never changes and values stay set, so makeSql can run again after more
		// setString calls.
		String s = sql;
		// from the last ? back, so that a value holding a ? is not taken for one
		for (int i = values.length - 1; i >= 0; i--) {
			if (values[i] == null) throw new SQLException("No value set for parameter ? at index " + (i + 1));
			// A value O'Brien goes in as 'O''Brien'.
			s = SQLUtil.replaceString(s, SQLUtil.getIndex(s, i, "?"), "'" + Convert.replace(values[i], "'", "''") + "'");
		}
		s = SQLUtil.getOrderbyReplace(s);
		String[] conditions = SQLUtil.genSqlCondition(s);
		where = conditions[0];
		// A throw earlier in makeSql leaves the where and orderBy of the previous call in place.
		orderBy = conditions[1];
		return s;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public String getWhere() {
		return where;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
