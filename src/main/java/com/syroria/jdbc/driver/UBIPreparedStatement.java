/*
 * Runs SELECT-style queries against a data source chosen by the connection's settings, using
 * SqlParser to hold both the SQL and its string parameters. The constructor parses the SQL once.
 * setString or the two-argument setObject store values in that parser. executeQuery then calls
 * makeSql, builds a file, servlet or stream reader from the connection's settings, and wraps it in
 * a UBIResultSet with the parser's columns, where and order-by parts. The parser is state shared
 * by every call on the statement. Most other PreparedStatement methods are not supported.
 */
package com.syroria.jdbc.driver;

import com.syroria.jdbc.driver.reader.FileReader;
import com.syroria.jdbc.driver.reader.ServletReader;
import com.syroria.jdbc.driver.reader.StreamReader;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

public class UBIPreparedStatement extends UBIStatement implements PreparedStatement {
	/**
	 * Connection whose settings executeQuery reads on each call; it is also handed to every reader
	 * that executeQuery builds.
	 */
	private UBIConnection conn;
	/**
	 * Holds only the result set of the latest executeQuery. Each call empties it first and adds at
	 * most one element before returning.
	 */
	private Vector resultSets = new Vector();
	/**
	 * Parser built once per statement from the SQL. It keeps the parameter values and supplies the
	 * column names, where and order-by parts for each result set.
	 */
	private SqlParser parser;
	
	/**
	 * Leaves conn and parser null; only the two-argument constructor sets them up for setString
	 * and executeQuery.
	 */
	protected UBIPreparedStatement() {}
	
	/**
	 * Parses the SQL at once, so a bad statement fails when it is prepared rather than when it
	 * runs. Any exception from the parser becomes an SQLException whose message starts with Syntax
	 * Error. followed by the parser's own message.
	 */
	protected UBIPreparedStatement(UBIConnection conn, String sql) throws SQLException {
		this.conn = conn;
		this.parser = new SqlParser();
		try {			
			parser.parse(sql);	
		} catch(Exception e) {
			throw new SQLException("Syntax Error. " + e.getMessage());
		}
	}
	
	/**
	 * Passes x.toString() to setString, so any object is taken in its text form; for example, the
	 * Integer 42 becomes "42". An SQLException from setString is rethrown as is. Any other
	 * exception, such as the NullPointerException from a null x, is reported as setObject
	 * parameter must be String.
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException {		
		try {			
			setString(parameterIndex, x.toString());						
		} catch(SQLException e) {
			throw e;
		} catch(Exception e) {
			throw new SQLException("setObject parameter must be String");
		}		
	}

	/**
	 * Stores the value in the parser at the given index. Any exception from the parser is reported
	 * as an SQLException naming both the index and the value.
	 */
	public void setString(int parameterIndex, String x) throws SQLException {
		try {
			parser.setString(parameterIndex, x);			
		} catch(Exception e) {
			throw new SQLException("parameter is not corrected - index:" + parameterIndex + ",value:" + x);
		}
	}
	
	/**
	 * Builds a fresh reader for the connection's data-source type and wraps it in a new
	 * UBIResultSet. The type is compared ignoring case, so "file" matches FILE.
	 */
	public ResultSet executeQuery() throws SQLException {	
		// Drops the previous call's result set before anything can fail, so after an exception the
		// list is left empty.
		resultSets.removeAllElements();
		// Called on every execution, before any branch reads the column names, where and order-by
		// parts from the parser.
		parser.makeSql();
		FileReader fr = null;
		ServletReader sr = null;
		StreamReader str = null;
		// The charset and dh flag are read once and go to the file and servlet readers; the stream
		// reader takes the charset but not dh.
		String charset = conn.getCharset();
		boolean dh = conn.getDh();
		if (conn.getUdstype().equalsIgnoreCase(UDSConstants.UDS_TYPE_FILE)) {					
			String udspath = conn.getPath();
			File fsrcfile = new File(udspath);
			// Existence and readability are checked up front, so a bad path gives one of these two
			// specific messages before FileReader is built.
			if (!fsrcfile.exists()) {
				throw new SQLException("Cannot open data file '" + udspath + "'  !");
			}
			if (!fsrcfile.canRead()) {
				throw new SQLException("Data file '" + udspath + "'  not readable !");
			}					
			String filetype = conn.getFiletype();
			String del_row = conn.getRd();
			String del_column = conn.getCd();
			String xml_node_dataset = conn.getDsn();
			String xml_node_row = conn.getRn();
			String xml_node_column = conn.getCn();		
			
			// Any failure while building the reader becomes an SQLException that keeps only the
			// original message.
			try {
				fr = new FileReader(charset, dh, filetype, udspath, del_row, del_column, xml_node_dataset, xml_node_row, xml_node_column, conn);
			} catch(Exception e) {
				throw new SQLException(e.getMessage());
			}
			// The result set gets this statement, the reader, and the parser's columns, where and
			// order-by parts; the servlet and stream branches pass the same arguments.
			UBIResultSet rs = new UBIResultSet(this, fr, parser.getColumnNames(), parser.getWhere(), parser.getOrderBy());
			resultSets.addElement(rs);
			return rs;				
		} 
		else if (conn.getUdstype().equalsIgnoreCase(UDSConstants.UDS_TYPE_SERVLET)) {
			// This branch reads the same delimiter and XML node settings as the file branch, plus
			// the default column and the XSL path and parameter. It does no existence check on the
			// path.
			String servletpath = conn.getPath();					
			String del_row = conn.getRd();
			String del_column = conn.getCd();
			String xml_node_dataset = conn.getDsn();
			String xml_node_row = conn.getRn();
			String xml_node_column = conn.getCn();
			String defcolumn = conn.getDefcolumn();		
			String filetype = conn.getFiletype();
			String xslfilepath = conn.getXslPath();
			String xslparam = conn.getXslParam();
			
			try {
				sr = new ServletReader(charset, dh, filetype, servletpath, del_row, del_column, xml_node_dataset, xml_node_row, xml_node_column, 
						       defcolumn, xslfilepath, xslparam, conn);
			} catch(Exception e) {
				throw new SQLException(e.getMessage());
			}
			UBIResultSet rs = new UBIResultSet(this, sr, parser.getColumnNames(), parser.getWhere(), parser.getOrderBy());
			resultSets.addElement(rs);
			return rs;			
		} 
		else if (conn.getUdstype().equalsIgnoreCase(UDSConstants.UDS_TYPE_EJB)) {
			// The EJB type is recognised but gives the same error as an unknown type.
			throw new SQLException("Can't executeQuery()");
		}
		else if (conn.getUdstype().equalsIgnoreCase(UDSConstants.UDS_TYPE_STREAM)) {								
			// A stream uses only the charset and the row and column delimiters; path, file type
			// and XML settings are not read.
			String del_row = conn.getRd();
			String del_column = conn.getCd();			
			
			try {
				str = new StreamReader(charset, del_row, del_column, conn);
			} catch(Exception e) {
				throw new SQLException(e.getMessage());
			}
			UBIResultSet rs = new UBIResultSet(this, str, parser.getColumnNames(), parser.getWhere(), parser.getOrderBy());
			resultSets.addElement(rs);
			return rs;			
		} 
		else {
			// Any other data-source type value ends here.
			throw new SQLException("Can't executeQuery()");
		}
	}

	/**
	 * This method and every one after it throw UnsupportedOperationException, which is unchecked,
	 * so code that catches only SQLException will not handle them. Only setString, the
	 * two-argument setObject and executeQuery do work.
	 */
	public int executeUpdate() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.executeUpdate() unsupported");
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNull(int, int) unsupported");
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBoolean(int, boolean) unsupported");
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setByte(int, byte) unsupported");
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setShort(int, short) unsupported");
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setInt(int, int) unsupported");
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setLong(int, long) unsupported");		
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setFloat(int, float) unsupported");
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setDouble(int, double) unsupported");
	}

	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBigDecimal(int, BigDecimal) unsupported");
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBytes(int, byte) unsupported");		
	}

	public void setDate(int parameterIndex, Date x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setDate(int, java.sql.Date) unsupported");
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setTime(int, java.sql.Time) unsupported");
	}

	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setTimestamp(int, java.sql.Timestamp) unsupported");
	}

	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {		
		throw new UnsupportedOperationException("PreparedStatement.setAsciiStream(int, java.io.InputStream, int) unsupported");		
	}

	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setUnicodeStream(int, java.io.InputStream, int) unsupported");		
	}

	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBinaryStream(int, java.io.InputStream, int) unsupported");		
	}

	/**
	 * Since clearParameters throws, reusing the statement with new values means calling setString
	 * again for each index.
	 */
	public void clearParameters() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.clearParameters() unsupported");
	}

	/**
	 * Only the two-argument setObject works; these typed variants throw instead of converting.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setObject(int, Object, int, int) unsupported");
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setObject(int, Object, int) unsupported");		
	}

	/**
	 * execute() throws as well, so executeQuery is the only way to run the statement.
	 */
	public boolean execute() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.execute() unsupported");
	}

	public void addBatch() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.addBatch() unsupported");		
	}

	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setCharacterStream(int, java.io.Reader, int) unsupported");		
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setRef(int, Ref) unsupported");
	}

	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBlob(int, Blob) unsupported");		
	}

	public void setClob(int parameterIndex, Clob x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setClob(int, Clob) unsupported");		
	}

	public void setArray(int parameterIndex, Array x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setArray(int, Array) unsupported");		
	}

	/**
	 * Column details are not available from the statement before it runs.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.getMetaData() unsupported");
	}

	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setDate(int, java.sql.Date, Calendar) unsupported");		
	}

	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setTime(int, java.sql.Time, Calendar) unsupported");		
	}

	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setTimestamp(int, java.sql.Timestamp, Calendar) unsupported");		
	}

	public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNull(int, int, String) unsupported");		
	}

	public void setURL(int parameterIndex, URL x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setURL(int, java.net.URL) unsupported");
	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.getParameterMetaData() unsupported");		
	}

	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setRowId(int, RowId) unsupported");
	}

	/**
	 * Use setString instead; the N variant is not mapped to it.
	 */
	public void setNString(int parameterIndex, String value) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNString(int, String) unsupported");
	}

	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNCharacterStream(int, Reader, long) unsupported");
	}

	public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNClob(int, NClob) unsupported");
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setClob(int, Reader, long) unsupported");
	}

	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBlob(int, InputStream, long) unsupported");
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNClob(int, Reader, long) unsupported");
	}

	public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setSQLXML(int, SQLXML) unsupported");
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setAsciiStream(int, InputStream, long) unsupported");
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBinaryStream(int, InputStream, long) unsupported");
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setCharacterStream(int, Reader, long) unsupported");
	}

	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setAsciiStream(int, InputStream) unsupported");
	}

	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBinaryStream(int, InputStream) unsupported");
	}

	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setCharacterStream(int, Reader) unsupported");
	}

	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNCharacterStream(int, Reader) unsupported");
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setClob(int, Reader) unsupported");
	}

	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setBlob(int, InputStream) unsupported");
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("PreparedStatement.setNClob(int, Reader) unsupported");
	}
}
