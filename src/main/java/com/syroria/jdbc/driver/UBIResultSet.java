/*
 * Wraps a UDSReader as a forward-only JDBC ResultSet that reads values only as strings. The
 * constructor fixes the column names, turning a lone "*" into COL0, COL1 and so on up to the
 * reader's column count. It then has the reader apply its rows, the WHERE clause and the ORDER BY
 * clause, in that order, before any row is read. After that, next, both getString methods and
 * close pass straight to that one reader, which holds the cursor and the current row;
 * getString(int) first maps its 1-based position to a name in the stored list. Every other
 * ResultSet method throws UnsupportedOperationException, which is unchecked, so a catch of
 * SQLException does not stop it.
 */
package com.syroria.jdbc.driver;

import com.syroria.jdbc.driver.reader.UDSReader;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This is the UBI implementation of a JDBC result set: the rows of a reader
 * that satisfy the WHERE clause, in the order of the ORDER BY clause, with the
 * columns of the select list.
 */
public class UBIResultSet implements ResultSet {

	/**
	 * The one source of rows and of the cursor position. The constructor readies it, next moves
	 * it, the getString methods read its current row and close ends it, so it is shared by every
	 * working method of this class.
	 */
	private UDSReader reader;

	/** the COLn names of the select list */
	private String[] columnNames;

	/**
	 * Applies the clauses to the reader's rows; "*" selects every column of the
	 * reader. The statement is the one that runs the query.
	 */
	public UBIResultSet(Statement statement, UDSReader reader, String[] columnNames, String where, String orderBy) throws SQLException {
		this.reader = reader;
		// Only a select list of exactly one item that equals "*" is expanded. A list such as
		// {"COL0", "*"} is kept as given, and so is any other single name.
		if (columnNames.length == 1 && columnNames[0].equals("*")) {
			// This reassigns the parameter, so the caller's array is left as it was. The new array
			// has one slot per name the reader reports; for a reader with 3 columns it has length
			// 3.
			columnNames = new String[reader.getColumnNames().length];
			for (int i = 0; i < columnNames.length; i++) {
				// The names come from the position alone, counting from zero, and not from the
				// text of the reader's own column names. With 3 columns the list becomes {"COL0",
				// "COL1", "COL2"}, and these are the names getString later hands to the reader.
				columnNames[i] = "COL" + i;
			}
		}
		// For a list that is not expanded, this keeps the caller's array itself, since assigning
		// an array copies only the reference. Changes the caller makes to it later show up in
		// later getString(int) calls.
		this.columnNames = columnNames;
		// The three reader calls run in this fixed order and all finish before the constructor
		// returns, so the first call to next already sees the filtered and sorted rows. A failure
		// in one call skips the calls after it and no result set object is returned.
		try {
			reader.apply();
			// The where and orderBy strings are passed on unchanged, null included, so whatever
			// the reader does with a missing clause is what happens here.
			reader.applyWhere(where);
			reader.applyOrderBy(orderBy);
		} catch (RuntimeException e) {
			// The new SQLException carries only the text of e.toString(), that is the exception's
			// class name and its message; the exception object itself is not set as the cause.
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The result is the reader's own: true while it has a current row, false once its rows are
	 * used up. No count or position is kept here, so the position methods further down cannot be
	 * answered.
	 */
	public boolean next() throws SQLException {
		return reader.next();
	}

	/**
	 * Returns the value of the 1-based column of the select list.
	 */
	public String getString(int columnIndex) throws SQLException {
		// Position 1 reads columnNames[0]: with an expanded "*" that is "COL0", so getString(2)
		// reads "COL1". A position below 1 or above the list's length fails with
		// ArrayIndexOutOfBoundsException from the array access, which is unchecked and is not
		// turned into an SQLException.
		return reader.getColumn(columnNames[columnIndex - 1]);
	}

	/**
	 * Returns the value of a COLn column.
	 */
	public String getString(String columnName) throws SQLException {
		// The name goes to the reader as it stands, without being checked against the stored list,
		// so "COL0" reaches the reader even if the select list named other columns.
		return reader.getColumn(columnName);
	}

	/**
	 * Closing only closes the reader; this class keeps no closed flag of its own, so later calls
	 * still go to the reader and its state decides what they return.
	 */
	public void close() throws SQLException {
		reader.close();
	}

	/**
	 * Throws, so a caller cannot ask whether the last value read was SQL NULL; getString returns
	 * whatever the reader gives for that column.
	 */
	public boolean wasNull() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.wasNull() unsupported");
	}

	/**
	 * Like every getter below that converts to a type other than String, this throws
	 * UnsupportedOperationException, which is unchecked; callers read the value with
	 * getString(int) and convert it themselves.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBoolean(int) unsupported");
	}

	public byte getByte(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getByte(int) unsupported");
	}

	public short getShort(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getShort(int) unsupported");
	}

	public int getInt(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getInt(int) unsupported");
	}

	public long getLong(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getLong(int) unsupported");
	}

	public float getFloat(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFloat(int) unsupported");
	}

	public double getDouble(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDouble(int) unsupported");
	}

	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(int, int) unsupported");
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBytes(int) unsupported");
	}

	public java.sql.Date getDate(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(int) unsupported");
	}

	public java.sql.Time getTime(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(int) unsupported");
	}

	public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(int) unsupported");
	}

	public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getAsciiStream(int) unsupported");
	}

	public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getUnicodeStream(int) unsupported");
	}

	public java.io.InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBinaryStream(int) unsupported");
	}

	/**
	 * The typed getters that take a column label throw as well; getString(String) is the only
	 * lookup by name that works.
	 */
	public boolean getBoolean(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBoolean(String) unsupported");
	}

	public byte getByte(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getByte(String) unsupported");
	}

	public short getShort(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getShort(String) unsupported");
	}

	public int getInt(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getInt(String) unsupported");
	}

	public long getLong(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getLong(String) unsupported");
	}

	public float getFloat(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFloat(String) unsupported");
	}

	public double getDouble(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDouble(String) unsupported");
	}

	public java.math.BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(String, int) unsupported");
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBytes(String) unsupported");
	}

	public java.sql.Date getDate(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(String) unsupported");
	}

	public java.sql.Time getTime(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(String) unsupported");
	}

	public java.sql.Timestamp getTimestamp(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(String) unsupported");
	}

	public java.io.InputStream getAsciiStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getAsciiStream(String) unsupported");
	}

	public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getUnicodeStream(String) unsupported");
	}

	public java.io.InputStream getBinaryStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBinaryStream(String) unsupported");
	}

	/**
	 * Warnings are neither kept nor cleared, so both warning methods throw instead of returning
	 * null or doing nothing.
	 */
	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getWarnings() unsupported");
	}

	public void clearWarnings() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.clearWarnings() unsupported");
	}

	public String getCursorName() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCursorName() unsupported");
	}

	/**
	 * No metadata is offered, so a caller cannot learn the column count from the result set and
	 * has to work it out from the select list, as the example program does by counting its items
	 * or asking the database metadata when the list is "*".
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getMetaData() unsupported");
	}

	/**
	 * Values are not boxed as objects; reading through getString is the only way to get at them.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int) unsupported");
	}

	public Object getObject(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String) unsupported");
	}

	/**
	 * No position is looked up for a name, although the stored list holds the names; a caller that
	 * needs the position of a COLn name must work it out from the select list itself.
	 */
	public int findColumn(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.findColumn(String) unsupported");
	}

	public java.io.Reader getCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCharacterStream(int) unsupported");
	}

	public java.io.Reader getCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCharacterStream(String) unsupported");
	}

	public java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(int) unsupported");
	}

	public java.math.BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(String) unsupported");
	}

	/**
	 * Position queries throw because the reader's cursor is the only record of where the result
	 * set stands.
	 */
	public boolean isBeforeFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isBeforeFirst() unsupported");
	}

	public boolean isAfterLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isAfterLast() unsupported");
	}

	public boolean isFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isFirst() unsupported");
	}

	public boolean isLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isLast() unsupported");
	}

	/**
	 * Only forward movement through next is offered; every jump, rewind or backward step throws,
	 * so each row can be read once, in the order the ORDER BY clause gave.
	 */
	public void beforeFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.beforeFirst() unsupported");
	}

	public void afterLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.afterLast() unsupported");
	}

	public boolean first() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.first() unsupported");
	}

	public boolean last() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.last() unsupported");
	}

	public int getRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRow() unsupported");
	}

	public boolean absolute(int row) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.absolute(int) unsupported");
	}

	public boolean relative(int rows) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.relative(int) unsupported");
	}

	public boolean previous() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.previous() unsupported");
	}

	/**
	 * Fetch direction and size can be neither set nor read; rows come in the reader's order and in
	 * whatever amounts the reader itself uses.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.setFetchDirection(int) unsupported");
	}

	public int getFetchDirection() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFetchDirection() unsupported");
	}

	public void setFetchSize(int rows) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.setFetchSize(int) unsupported");
	}

	public int getFetchSize() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFetchSize() unsupported");
	}

	/**
	 * Type and concurrency throw instead of reporting a value, so a caller cannot ask which kind
	 * of result set this is.
	 */
	public int getType() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getType() unsupported");
	}

	public int getConcurrency() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getConcurrency() unsupported");
	}

	/**
	 * No row change is tracked, so these checks throw instead of returning false.
	 */
	public boolean rowUpdated() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowUpdated() unsupported");
	}

	public boolean rowInserted() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowInserted() unsupported");
	}

	public boolean rowDeleted() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowDeleted() unsupported");
	}

	/**
	 * Every update method taking a column position throws; the rows come only from the reader and
	 * can't be changed through this result set.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNull(int) unsupported");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBoolean(int, boolean) unsupported");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateByte(int, byte) unsupported");
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateShort(int, short) unsupported");
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateInt(int, int) unsupported");
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateLong(int, long) unsupported");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateFloat(int, float) unsupported");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDouble(int, double) unsupported");
	}

	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBigDecimal(int, BigDecimal) unsupported");
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateString(int, String) unsupported");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBytes(int, byte[]) unsupported");
	}

	public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDate(int, Date) unsupported");
	}

	public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTime(int, Time) unsupported");
	}

	public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTimestamp(int, Timestamp) unsupported");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(int, InputStream, int) unsupported");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream, int) unsupported");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader, int) unsupported");
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(int, Object, int) unsupported");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(int, Object) unsupported");
	}

	/**
	 * Every update method taking a column label throws as well, for the same reason as the
	 * position-based ones.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNull(String) unsupported");
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBoolean(String, boolean) unsupported");
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateByte(String, byte) unsupported");
	}

	public void updateShort(String columnLabel, short x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateShort(String, short) unsupported");
	}

	public void updateInt(String columnLabel, int x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateInt(String, int) unsupported");
	}

	public void updateLong(String columnLabel, long x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateLong(String, long) unsupported");
	}

	public void updateFloat(String columnLabel, float x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateFloat(String, float) unsupported");
	}

	public void updateDouble(String columnLabel, double x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDouble(String, double) unsupported");
	}

	public void updateBigDecimal(String columnLabel, java.math.BigDecimal x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBigDecimal(String, BigDecimal) unsupported");
	}

	public void updateString(String columnLabel, String x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateString(String, String) unsupported");
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBytes(String, byte[]) unsupported");
	}

	public void updateDate(String columnLabel, java.sql.Date x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDate(String, Date) unsupported");
	}

	public void updateTime(String columnLabel, java.sql.Time x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTime(String, Time) unsupported");
	}

	public void updateTimestamp(String columnLabel, java.sql.Timestamp x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTimestamp(String, Timestamp) unsupported");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream, int) unsupported");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream, int) unsupported");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader, int) unsupported");
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(String, Object, int) unsupported");
	}

	public void updateObject(String columnLabel, Object x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(String, Object) unsupported");
	}

	/**
	 * Row inserts, updates, deletes and refreshes all throw; there is no insert row, so moving to
	 * it or back from it throws too.
	 */
	public void insertRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.insertRow() unsupported");
	}

	public void updateRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRow() unsupported");
	}

	public void deleteRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.deleteRow() unsupported");
	}

	public void refreshRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.refreshRow() unsupported");
	}

	public void cancelRowUpdates() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.cancelRowUpdates() unsupported");
	}

	public void moveToInsertRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.moveToInsertRow() unsupported");
	}

	public void moveToCurrentRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.moveToCurrentRow() unsupported");
	}

	/**
	 * The owning statement can't be fetched from here, so code that needs it must keep its own
	 * reference to it.
	 */
	public Statement getStatement() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getStatement() unsupported");
	}

	/**
	 * Type maps are not applied; this getObject throws like the plain ones.
	 */
	public Object getObject(int columnIndex, java.util.Map map) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int, Map) unsupported");
	}

	/**
	 * None of the large or structured types (Ref, Blob, Clob, Array) can be read, by position or
	 * by label.
	 */
	public java.sql.Ref getRef(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRef(int) unsupported");
	}

	public java.sql.Blob getBlob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBlob(int) unsupported");
	}

	public java.sql.Clob getClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getClob(int) unsupported");
	}

	public java.sql.Array getArray(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getArray(int) unsupported");
	}

	public Object getObject(String columnLabel, java.util.Map map) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String, Map) unsupported");
	}

	public java.sql.Ref getRef(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRef(String) unsupported");
	}

	public java.sql.Blob getBlob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBlob(String) unsupported");
	}

	public java.sql.Clob getClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getClob(String) unsupported");
	}

	public java.sql.Array getArray(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getArray(String) unsupported");
	}

	/**
	 * The Calendar variants of the date and time getters throw like the plain ones; dates come
	 * back only as the text getString gives.
	 */
	public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(int, Calendar) unsupported");
	}

	public java.sql.Date getDate(String columnLabel, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(String, Calendar) unsupported");
	}

	public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(int, Calendar) unsupported");
	}

	public java.sql.Time getTime(String columnLabel, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(String, Calendar) unsupported");
	}

	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(int, Calendar) unsupported");
	}

	public java.sql.Timestamp getTimestamp(String columnLabel, java.util.Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(String, Calendar) unsupported");
	}

	/**
	 * URL values can't be read; getString returns the text instead.
	 */
	public java.net.URL getURL(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getURL(int) unsupported");
	}

	public java.net.URL getURL(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getURL(String) unsupported");
	}

	/**
	 * Setting Ref, Blob, Clob or Array values throws, in line with every other update method.
	 */
	public void updateRef(int columnIndex, java.sql.Ref x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRef(int, Ref) unsupported");
	}

	public void updateRef(String columnLabel, java.sql.Ref x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRef(String, Ref) unsupported");
	}

	public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int, Blob) unsupported");
	}

	public void updateBlob(String columnLabel, java.sql.Blob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String, Blob) unsupported");
	}

	public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int, Clob) unsupported");
	}

	public void updateClob(String columnLabel, java.sql.Clob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String, Clob) unsupported");
	}

	public void updateArray(int columnIndex, java.sql.Array x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateArray(int, Array) unsupported");
	}

	public void updateArray(String columnLabel, java.sql.Array x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateArray(String, Array) unsupported");
	}

	/**
	 * No row identifiers are offered, either to read or to set.
	 */
	public java.sql.RowId getRowId(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRowId(int) unsupported");
	}

	public java.sql.RowId getRowId(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRowId(String) unsupported");
	}

	public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRowId(int, RowId) unsupported");
	}

	public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRowId(String, RowId) unsupported");
	}

	/**
	 * Holdability is not reported; the reader alone decides how long rows stay readable.
	 */
	public int getHoldability() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getHoldability() unsupported");
	}

	/**
	 * No closed state is kept here, so this throws instead of answering; only the reader knows
	 * whether it was closed.
	 */
	public boolean isClosed() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isClosed() unsupported");
	}

	/**
	 * The national-character update methods throw like the other updates.
	 */
	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNString(int, String) unsupported");
	}

	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNString(String, String) unsupported");
	}

	public void updateNClob(int columnIndex, java.sql.NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, NClob) unsupported");
	}

	public void updateNClob(String columnLabel, java.sql.NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, NClob) unsupported");
	}

	/**
	 * National-character large objects can't be read.
	 */
	public java.sql.NClob getNClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNClob(int) unsupported");
	}

	public java.sql.NClob getNClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNClob(String) unsupported");
	}

	/**
	 * SQLXML values can be neither read nor set.
	 */
	public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getSQLXML(int) unsupported");
	}

	public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getSQLXML(String) unsupported");
	}

	public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateSQLXML(int, SQLXML) unsupported");
	}

	public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateSQLXML(String, SQLXML) unsupported");
	}

	/**
	 * Unlike getString, the national-character string getters are not passed to the reader and
	 * throw; callers use getString for all text.
	 */
	public String getNString(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNString(int) unsupported");
	}

	public String getNString(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNString(String) unsupported");
	}

	/**
	 * Values can't be read as character streams, national or not.
	 */
	public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNCharacterStream(int) unsupported");
	}

	public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNCharacterStream(String) unsupported");
	}

	/**
	 * The update methods that take a long length throw, matching their int-length forms above.
	 */
	public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(int, Reader, long) unsupported");
	}

	public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(String, Reader, long) unsupported");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(int, InputStream, long) unsupported");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream, long) unsupported");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader, long) unsupported");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream, long) unsupported");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream, long) unsupported");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader, long) unsupported");
	}

	public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int, InputStream, long) unsupported");
	}

	public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String, InputStream, long) unsupported");
	}

	public void updateClob(int columnIndex, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int, Reader, long) unsupported");
	}

	public void updateClob(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String, Reader, long) unsupported");
	}

	public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, Reader, long) unsupported");
	}

	public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, Reader, long) unsupported");
	}

	/**
	 * The update methods without a length throw as well, so no form of stream or large-object
	 * update works.
	 */
	public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(int, Reader) unsupported");
	}

	public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(String, Reader) unsupported");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(int, InputStream) unsupported");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream) unsupported");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader) unsupported");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream) unsupported");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream) unsupported");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader) unsupported");
	}

	public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int, InputStream) unsupported");
	}

	public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String, InputStream) unsupported");
	}

	public void updateClob(int columnIndex, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int, Reader) unsupported");
	}

	public void updateClob(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String, Reader) unsupported");
	}

	public void updateNClob(int columnIndex, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, Reader) unsupported");
	}

	public void updateNClob(String columnLabel, java.io.Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, Reader) unsupported");
	}

	/**
	 * Conversion to a requested class is not done; callers take the string and convert it
	 * themselves.
	 */
	public Object getObject(int columnIndex, Class type) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int, Class) unsupported");
	}

	public Object getObject(String columnLabel, Class type) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String, Class) unsupported");
	}

	/**
	 * Unwrapping throws, so code reaching this class through the ResultSet interface must cast it
	 * to UBIResultSet instead.
	 */
	public Object unwrap(Class iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.unwrap(Class) unsupported");
	}

	/**
	 * This check throws as well, instead of reporting false for every interface.
	 */
	public boolean isWrapperFor(Class iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isWrapperFor(Class) unsupported");
	}
}
