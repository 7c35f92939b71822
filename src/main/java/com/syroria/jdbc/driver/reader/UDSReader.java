package com.syroria.jdbc.driver.reader;

import java.sql.SQLException;

/**
 * Reads the rows of one UDS data source. apply() copies the source's rows,
 * applyWhere and applyOrderBy filter and sort the copy, and next() steps
 * through it, skipping the header row where there is one.
 */
public interface UDSReader 
{
	public String[] getColIndices();

	/**
	 * Moves to the next row; false when there is none.
	 */
	public boolean next() throws SQLException;

	public void close();

	/**
	 * Returns the value of the current row in the column whose 0-based index
	 * follows the three-character prefix of the name (COL0, COL1, ...).
	 */
	public String getColumn(String colName) throws SQLException;

	public String[] getColumnNames();

	public void apply();

	public void applyWhere(String where);

	public void applyOrderBy(String orderBy);
}
