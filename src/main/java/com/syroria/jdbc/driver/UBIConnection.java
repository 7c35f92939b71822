package com.syroria.jdbc.driver;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This is the UBI implementation of a JDBC connection. The objects of this
 * class are normally created upon obtaining a connection using the UBI JDBC
 * driver.
 * 
 * @see com.syroria.jdbc.driver.UBIDriver
 */
public class UBIConnection implements java.sql.Connection {

	/** set to TRUE after close() completes */
	private boolean closed;

	/** vector of all statements created by this connection */
	private java.util.Vector statements = new java.util.Vector();

	/** String containing character set used in data */
	private String charset = null;
	/** Where the data is placed: FILE, SERVLET, EJB or STREAM */
	private String udstype = "";
	/** input data file or servlet path */
	private String path = "";
	/** type of input file */
	private String filetype = "";
	/** row divider */
	private String rd = "enter";
	/** column divider */
	private String cd = "comma";
	/** DH flag, true when the "DH" property is "YES" */
	private boolean dh = false;
	/** XML: name of the element that holds the rows */
	private String dsn = "";
	/** XML: name of the row elements */
	private String rn = "";
	/** XML: name of the header element that names the columns */
	private String cn = "";

	/** original data, used internal */
	private String[][] orgdatum = null;
	/** data passed in with the "DATA" property */
	private String stream = null;

	/** default columns information */
	private String defcolumn = "DEFCOLUMN";

	/** list of input columns */
	private String inputColumnList = null;

	/** it is unique id of this session. */
	public String sessionid = "";

	/** XSL file path to display with xsl mode. */
	private String xslpath = "";

	/** XSL parameter. */
	private String xslparam = "";

	/**
	 * Constructs a new UBI connection using the specified path.
	 */
	protected UBIConnection(String path) {
		// STREAM connections pass the literal "Stream" here, so only FILE and SERVLET can fail
		// this check; a SERVLET URL without PATH fails with this unchecked exception, not
		// SQLException.
		if (path == null || path.length() == 0) throw new IllegalArgumentException("'path' argument may not be empty or null");
		this.path = path;
	}

	/**
	 * Constructs a new UBI connection using the specified path and connection
	 * properties.
	 */
	protected UBIConnection(String path, java.util.Properties prop) {

		// Validate the path first; properties only override the field defaults when the key is
		// present.
		this(path);
		if (prop != null) {

			// Compared case-sensitively with "STREAM" in prepareStatement; the driver upper-cases
			// only a bare type token, not a UDSTYPE=value pair.
			if (prop.getProperty("UDSTYPE") != null) udstype = prop.getProperty("UDSTYPE");

			if (prop.getProperty("TYPE") != null) filetype = prop.getProperty("TYPE");
			if (prop.getProperty("RD") != null) rd = prop.getProperty("RD");
			if (prop.getProperty("CD") != null) cd = prop.getProperty("CD");

			if (prop.getProperty("DSN") != null) dsn = prop.getProperty("DSN");
			if (prop.getProperty("RN") != null) rn = prop.getProperty("RN");
			if (prop.getProperty("CN") != null) cn = prop.getProperty("CN");

			// Any value other than "YES" (in any case) sets false; an absent key keeps the default
			// false.
			if (prop.getProperty("DH") != null) {

				if (prop.getProperty("DH").toUpperCase().equals("YES")) dh = true;
				else dh = false;
			}
			if (prop.getProperty("CHAR") != null) charset = prop.getProperty("CHAR");

			// Kept as one string; it is not parsed here.
			if (prop.getProperty("DATA") != null) stream = prop.getProperty("DATA");

			if (prop.getProperty("DEFCOLUMN") != null) defcolumn = prop.getProperty("DEFCOLUMN");

			if (prop.getProperty("XSLPATH") != null) xslpath = prop.getProperty("XSLPATH");

			if (prop.getProperty("XSLPARAM") != null) xslparam = prop.getProperty("XSLPARAM");

			// Cleared to null when absent, so a missing COLUMNLIST always means "no input column
			// list".
			if (prop.getProperty("COLUMNLIST") != null) inputColumnList = prop.getProperty("COLUMNLIST");
			else inputColumnList = null;
		}
	}

	/**
	 * Closes the connection's statements.
	 */
	public void close() throws SQLException {

		// Every statement ever created is closed, because statements are never removed from the
		// vector. If one close throws, the loop stops and closed stays false.
		for (java.util.Enumeration e = statements.elements(); e.hasMoreElements();) {

			((UBIStatement) (e.nextElement())).close();
		}
		// Set only after all statements closed without error; repeated calls close them all again.
		closed = true;
	}

	/**
	 * Sets the original data.
	 */
	public void setOrgDatum(String[][] pdata) {
		// Stores the caller's array reference; later changes to that array are seen through
		// getOrgDatum.
		orgdatum = pdata;
	}

	/**
	 * Gets the original data.
	 */
	public String[][] getOrgDatum() {
		return orgdatum;
	}

	/**
	 * Checks whether the original data has been set.
	 */
	public boolean checkCreatedDatum() {

		// Any non-null array counts as created, even a zero-length one.
		if (orgdatum != null) return true;
		return false;
	}

	/**
	 * Creates a UBIStatement object for sending SQL statements to the database.
	 * SQL statements without parameters are normally executed using UBIStatement
	 * objects.
	 */
	public Statement createStatement() throws SQLException {
		// Registered so close() can reach it.
		UBIStatement s = new UBIStatement(this);
		statements.addElement(s);
		return s;
	}

	/**
	 * Creates a PreparedStatement object for the upper-cased SQL statement. For
	 * STREAM sources everything from "FROM" on is replaced with "FROM STREAM".
	 */
	public PreparedStatement prepareStatement(String sql) throws SQLException {

		// Upper-cases the whole text, string literals included. A null sql throws
		// NullPointerException.
		String newsql = sql.toUpperCase();
		// Cuts at the first "FROM" anywhere in the text and drops the rest, WHERE included:
		// "select a, b from t where x=1" becomes "SELECT A, B FROM STREAM".
		if (udstype.equals("STREAM") && newsql.indexOf("FROM") != -1) {
			int index = newsql.indexOf("FROM");
			String buf = newsql.substring(0, index);
			buf = buf + "FROM STREAM";
			newsql = buf;
		}
		UBIPreparedStatement s = new UBIPreparedStatement(this, newsql);
		statements.addElement(s);
		return s;
	}

	/**
	 * Gets the metadata
	 */
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		// A new metadata object on each call.
		return new UBIDatabaseMetaData(this);
	}

	/**
	 * Checks to see if connection is closed
	 */
	public boolean isClosed() throws SQLException {
		// True only after close() finished without an exception.
		return closed;
	}

	/*---------------- start of from interface to internal -----------------*/
	/* return to same internal variables of interface. */
	/*--------------------------------------------------------------------*/

	public String getUdstype() {
		return udstype;
	}

	public String getPath() {
		return path;
	}

	public String getCharset() {
		return charset;
	}

	public boolean getDh() {
		return dh;
	}

	public String getFiletype() {
		return filetype;
	}

	public String getRd() {
		return rd;
	}

	public String getCd() {
		return cd;
	}

	public String getDsn() {
		return dsn;
	}

	public String getRn() {
		return rn;
	}

	public String getCn() {
		return cn;
	}

	public String getStream() {
		return stream;
	}

	public String getDefcolumn() {
		return defcolumn;
	}

	public void setInputColumns(String pcl) {
		inputColumnList = pcl;
	}

	public String getInputColumns() {
		return inputColumnList;
	}

	/*------------- methods in interface java.sql.Connection ---------------*/
	/*----------------- Unsupported methods in UBI/JDBC --------------------*/

	public void clearWarnings() throws SQLException {

	} // end clearWarnings()

	/**
	 * Unsupported methods throw the unchecked UnsupportedOperationException, so a catch of
	 * SQLException does not stop it.
	 */
	public void commit() throws SQLException {

		throw new UnsupportedOperationException("Connection.commit() unsupported");

	} // end Commit()

	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {

		throw new UnsupportedOperationException("Connection.createStatement(int, int) unsupported");

	} // end createStatement(rsType, rsConcur)

	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {

		throw new UnsupportedOperationException("Connection.createStatement(int,int,int) unsupported");

	} // end createStatement(resultSetType,resultSetConcurrency,resultSetHoldability)

	/**
	 * Fixed at false; setAutoCommit ignores its argument.
	 */
	public boolean getAutoCommit() throws SQLException {

		return false;

	} // end getAutoCommit() 

	/** Get a xsl path for using in this stream. */
	public String getXslPath() {

		return xslpath;
	}

	/** Get the xsl parameter for using in this stream. */
	public String getXslParam() {

		return xslparam;
	}

	public String getCatalog() throws SQLException {

		return null;

	} // end getCatalog()

	public int getHoldability() throws SQLException {

		throw new UnsupportedOperationException("Connection.getHoldability() unsupported");

	} // end getHoldability()

	/**
	 * 0 is Connection.TRANSACTION_NONE; setTransactionIsolation throws instead of accepting it.
	 */
	public int getTransactionIsolation() throws SQLException {

		return 0;
	} // end getTransactionIsolation()

	public java.util.Map getTypeMap() throws SQLException {

		throw new UnsupportedOperationException("Connection.getTypeMap() unsupported");

	} // end getTypeMap()

	public java.sql.SQLWarning getWarnings() throws SQLException {

		throw new UnsupportedOperationException("Connection.getWarnings() unsupported");

	} // end getWarnings()

	/**
	 * Always read-only; setReadOnly ignores its argument.
	 */
	public boolean isReadOnly() throws SQLException {

		return true;

	} // end isReadOnly()

	public String nativeSQL(String SQL) throws SQLException {

		throw new UnsupportedOperationException("Connection.nativeSQL(String) unsupported");

	} // end nativeSQL(SQL)

	public java.sql.CallableStatement prepareCall(String SQL) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareCall(String) unsupported");

	} // end prepareCall(SQL)

	public java.sql.CallableStatement prepareCall(String SQL, int resultSetType, int resultSetConcurrency) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareCall(String, int, int) unsupported");

	} // end prepareCall(SQL, resultSetType, resultSetConcurrency)

	public java.sql.CallableStatement prepareCall(String SQL, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareCall(String,int,int,int) unsupported");

	} // end prepareCall(SQL,resultSetType,resultSetConcurrency,resultSetHoldability)

	public java.sql.PreparedStatement prepareStatement(String SQL, int autoGeneratedKeys) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareStatement(String,int) unsupported");

	} // end prepareStatement(SQL, autoGeneratedKeys)

	public java.sql.PreparedStatement prepareStatement(String SQL, int columnIndexes[]) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareStatement(String,int[]) unsupported");

	} // end prepareStatement(SQL, columnIndexes[])

	public java.sql.PreparedStatement prepareStatement(String SQL, int resultSetType, int resultSetConcurrency) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareStatement(String, int, int) unsupported");

	} // end prepareStatement(SQL,resultSetType,resultSetConcurrency)

	public java.sql.PreparedStatement prepareStatement(String SQL, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareStatement(String,int,int,int) unsupported");

	} // end  prepareStatement(SQL,resultSetType,resultSetConcurrency,resultSetHoldability)

	public java.sql.PreparedStatement prepareStatement(String SQL, String columnNames[]) throws SQLException {

		throw new UnsupportedOperationException("Connection.prepareStatement(String,String[]) unsupported");

	} // end prepareStatement(SQL, columnNames[])

	public void releaseSavepoint(java.sql.Savepoint savePoint) throws SQLException {

		throw new UnsupportedOperationException("Connection.releaseSavepoint(Savepoint) unsupported");

	} // end releaseSavepoint(savePoint)

	/**
	 * No-op, although commit() throws.
	 */
	public void rollback() throws SQLException {

	} // end rollback()

	public void rollback(java.sql.Savepoint savePoint) throws SQLException {

	} // end rollback(savePoint)

	public void setAutoCommit(boolean autoCommit) throws SQLException {

	} // end setAutoCommit(autoCommit)

	public void setCatalog(String catalog) throws SQLException {

	} // end setCatalog(catalog)

	public void setHoldability(int holdability) throws SQLException {

		throw new UnsupportedOperationException("Connection.setHoldability(int) unsupported");

	} // end setHoldability(holdability)

	public void setReadOnly(boolean readOnly) throws SQLException {

	} // end setReadOnly(readOnly)

	public java.sql.Savepoint setSavepoint() throws SQLException {

		throw new UnsupportedOperationException("Connection.setSavepoint() unsupported");

	} // end setSaePoint()

	public java.sql.Savepoint setSavepoint(String name) throws SQLException {

		throw new UnsupportedOperationException("Connection.setSavepoint(String) unsupported");

	} // end setSaePoint(name)

	public void setTransactionIsolation(int level) throws SQLException {

		throw new UnsupportedOperationException("Connection.setTransactionIsolation(int) unsupported");

	} // end setTransactionIsolation(level)

	public void setTypeMap(java.util.Map map) throws SQLException {

		throw new UnsupportedOperationException("Connection.getTypeMap() unsupported");

	} // end setTypeMap()

	public java.sql.Clob createClob() throws SQLException {

		throw new UnsupportedOperationException("Connection.createClob() unsupported");

	} // end createClob()

	public java.sql.Blob createBlob() throws SQLException {

		throw new UnsupportedOperationException("Connection.createBlob() unsupported");

	} // end createBlob()

	public java.sql.NClob createNClob() throws SQLException {

		throw new UnsupportedOperationException("Connection.createNClob() unsupported");

	} // end createNClob()

	public java.sql.SQLXML createSQLXML() throws SQLException {

		throw new UnsupportedOperationException("Connection.createSQLXML() unsupported");

	} // end createSQLXML()

	public boolean isValid(int timeout) throws SQLException {

		throw new UnsupportedOperationException("Connection.isValid(int) unsupported");

	} // end isValid(timeout)

	public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {

		throw new UnsupportedOperationException("Connection.setClientInfo(String, String) unsupported");

	} // end setClientInfo(name, value)

	public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException {

		throw new UnsupportedOperationException("Connection.setClientInfo(Properties) unsupported");

	} // end setClientInfo(properties)

	public String getClientInfo(String name) throws SQLException {

		throw new UnsupportedOperationException("Connection.getClientInfo(String) unsupported");

	} // end getClientInfo(name)

	public java.util.Properties getClientInfo() throws SQLException {

		throw new UnsupportedOperationException("Connection.getClientInfo() unsupported");

	} // end getClientInfo()

	public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {

		throw new UnsupportedOperationException("Connection.createArrayOf(String, Object[]) unsupported");

	} // end createArrayOf(typeName, elements)

	public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException {

		throw new UnsupportedOperationException("Connection.createStruct(String, Object[]) unsupported");

	} // end createStruct(typeName, attributes)

	public void setSchema(String schema) throws SQLException {

		throw new UnsupportedOperationException("Connection.setSchema(String) unsupported");

	} // end setSchema(schema)

	public String getSchema() throws SQLException {

		throw new UnsupportedOperationException("Connection.getSchema() unsupported");

	} // end getSchema()

	public void abort(java.util.concurrent.Executor executor) throws SQLException {

		throw new UnsupportedOperationException("Connection.abort(Executor) unsupported");

	} // end abort(executor)

	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {

		throw new UnsupportedOperationException("Connection.setNetworkTimeout(Executor, int) unsupported");

	} // end setNetworkTimeout(executor, milliseconds)

	public int getNetworkTimeout() throws SQLException {

		throw new UnsupportedOperationException("Connection.getNetworkTimeout() unsupported");

	} // end getNetworkTimeout()

	public Object unwrap(Class iface) throws SQLException {

		throw new UnsupportedOperationException("Connection.unwrap(Class) unsupported");

	} // end unwrap(iface)

	public boolean isWrapperFor(Class iface) throws SQLException {

		throw new UnsupportedOperationException("Connection.isWrapperFor(Class) unsupported");

	} // end isWrapperFor(iface)

} // end class UBIConnection
