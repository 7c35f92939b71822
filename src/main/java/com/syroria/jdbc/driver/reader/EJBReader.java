/*
 * Implements UDSReader without any data source behind it: next always returns false,
 * getColIndices, getColumnNames and getColumn always return null, and close, apply, applyWhere and
 * applyOrderBy do nothing. A caller therefore sees no column names and an empty row sequence.
 */
package com.syroria.jdbc.driver.reader;

import java.sql.SQLException;

public class EJBReader implements UDSReader 
{
	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#getColIndices()
	 */
	public String[] getColIndices() 
	{
		return null;
	}

	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#next()
	 */
	public boolean next() throws SQLException 
	{		
		return false;
	}

	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#close()
	 */
	public void close() 
	{
	
	}


	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#getColumn(String)
	 */
	public String getColumn(String colName) throws SQLException 
	{
		return null;
	}

	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#getColumnNames()
	 */
	public String[] getColumnNames() 
	{
		return null;
	}

	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#apply()
	 */	
	public void apply() 
	{
	}
	
	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#applyWhere(String)
	 */
	public void applyWhere(String query) 
	{
	}
	
	/**
	 * @see com.syroria.jdbc.driver.reader.UDSReader#applyOrderBy(String)
	 */
	public void applyOrderBy(String query) 
	{
	}
}
