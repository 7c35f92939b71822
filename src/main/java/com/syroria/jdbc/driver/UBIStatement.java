/*
 * Gives the driver a plain JDBC Statement whose only working query path hands the SQL to the
 * owning connection's prepareStatement and runs it there, so plain and prepared queries share one
 * execution route. The statement keeps no state of its own beyond that connection and a closed
 * flag, which close() sets and only isClosed() reads. Every other Statement method throws
 * UnsupportedOperationException, an unchecked exception, so callers that catch only SQLException
 * will see it pass straight through.
 */
package com.syroria.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This is the UBI implementation of a JDBC statement. executeQuery(String)
 * runs the statement as a prepared statement of the connection.
 * 
 * @see com.syroria.jdbc.driver.UBIConnection#createStatement()
 */
public class UBIStatement implements Statement {

	/** the connection that created this statement */
	private UBIConnection connection;

	/** set to TRUE after close() completes */
	private boolean closed;

	/**
	 * Leaves connection null, so a statement built this way has nothing to hand queries to;
	 * executeQuery needs the other constructor.
	 */
	protected UBIStatement() {}

	/**
	 * Stores the connection that later receives every query passed to executeQuery.
	 */
	protected UBIStatement(UBIConnection connection) {
		this.connection = connection;
	}

	/**
	 * Builds a new prepared statement from the connection on every call and runs it at once with
	 * no parameter set, so the SQL is meant to carry no ? placeholders. The prepared statement is
	 * not kept, so this statement holds no reference to the returned result set and does not close
	 * it.
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		return connection.prepareStatement(sql).executeQuery();
	}

	/**
	 * Only flips the flag: nothing is released and the connection stays open.
	 */
	public void close() throws SQLException {
		closed = true;
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	/**
	 * Updates are not available through this class; like every method below, it throws
	 * UnsupportedOperationException rather than SQLException.
	 */
	public int executeUpdate(String sql) throws SQLException {
		throw new UnsupportedOperationException("Statement.executeUpdate(String) unsupported");
	}

	public int getMaxFieldSize() throws SQLException {
		throw new UnsupportedOperationException("Statement.getMaxFieldSize() unsupported");
	}

	public void setMaxFieldSize(int max) throws SQLException {
		throw new UnsupportedOperationException("Statement.setMaxFieldSize(int) unsupported");
	}

	public int getMaxRows() throws SQLException {
		throw new UnsupportedOperationException("Statement.getMaxRows() unsupported");
	}

	public void setMaxRows(int max) throws SQLException {
		throw new UnsupportedOperationException("Statement.setMaxRows(int) unsupported");
	}

	public void setEscapeProcessing(boolean enable) throws SQLException {
		throw new UnsupportedOperationException("Statement.setEscapeProcessing(boolean) unsupported");
	}

	public int getQueryTimeout() throws SQLException {
		throw new UnsupportedOperationException("Statement.getQueryTimeout() unsupported");
	}

	public void setQueryTimeout(int seconds) throws SQLException {
		throw new UnsupportedOperationException("Statement.setQueryTimeout(int) unsupported");
	}

	public void cancel() throws SQLException {
		throw new UnsupportedOperationException("Statement.cancel() unsupported");
	}

	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw new UnsupportedOperationException("Statement.getWarnings() unsupported");
	}

	public void clearWarnings() throws SQLException {
		throw new UnsupportedOperationException("Statement.clearWarnings() unsupported");
	}

	public void setCursorName(String name) throws SQLException {
		throw new UnsupportedOperationException("Statement.setCursorName(String) unsupported");
	}

	/**
	 * Even execute(String) is unsupported, so generic JDBC tools that call execute instead of
	 * executeQuery cannot run SQL through this statement.
	 */
	public boolean execute(String sql) throws SQLException {
		throw new UnsupportedOperationException("Statement.execute(String) unsupported");
	}

	/**
	 * A result set is reachable only as the return value of executeQuery, never afterwards through
	 * this getter.
	 */
	public ResultSet getResultSet() throws SQLException {
		throw new UnsupportedOperationException("Statement.getResultSet() unsupported");
	}

	public int getUpdateCount() throws SQLException {
		throw new UnsupportedOperationException("Statement.getUpdateCount() unsupported");
	}

	public boolean getMoreResults() throws SQLException {
		throw new UnsupportedOperationException("Statement.getMoreResults() unsupported");
	}

	public void setFetchDirection(int direction) throws SQLException {
		throw new UnsupportedOperationException("Statement.setFetchDirection(int) unsupported");
	}

	public int getFetchDirection() throws SQLException {
		throw new UnsupportedOperationException("Statement.getFetchDirection() unsupported");
	}

	/**
	 * Throws for any value, including the default, so callers cannot tune fetching even as a
	 * no-op.
	 */
	public void setFetchSize(int rows) throws SQLException {
		throw new UnsupportedOperationException("Statement.setFetchSize(int) unsupported");
	}

	public int getFetchSize() throws SQLException {
		throw new UnsupportedOperationException("Statement.getFetchSize() unsupported");
	}

	public int getResultSetConcurrency() throws SQLException {
		throw new UnsupportedOperationException("Statement.getResultSetConcurrency() unsupported");
	}

	public int getResultSetType() throws SQLException {
		throw new UnsupportedOperationException("Statement.getResultSetType() unsupported");
	}

	public void addBatch(String sql) throws SQLException {
		throw new UnsupportedOperationException("Statement.addBatch(String) unsupported");
	}

	public void clearBatch() throws SQLException {
		throw new UnsupportedOperationException("Statement.clearBatch() unsupported");
	}

	public int[] executeBatch() throws SQLException {
		throw new UnsupportedOperationException("Statement.executeBatch() unsupported");
	}

	/**
	 * The connection cannot be read back from the statement, so callers must keep their own
	 * reference to it.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		throw new UnsupportedOperationException("Statement.getConnection() unsupported");
	}

	public boolean getMoreResults(int current) throws SQLException {
		throw new UnsupportedOperationException("Statement.getMoreResults(int) unsupported");
	}

	public ResultSet getGeneratedKeys() throws SQLException {
		throw new UnsupportedOperationException("Statement.getGeneratedKeys() unsupported");
	}

	/**
	 * None of the key-returning update or execute variants are supported, matching the plain forms
	 * above.
	 */
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		throw new UnsupportedOperationException("Statement.executeUpdate(String, int) unsupported");
	}

	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		throw new UnsupportedOperationException("Statement.executeUpdate(String, int[]) unsupported");
	}

	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		throw new UnsupportedOperationException("Statement.executeUpdate(String, String[]) unsupported");
	}

	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		throw new UnsupportedOperationException("Statement.execute(String, int) unsupported");
	}

	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		throw new UnsupportedOperationException("Statement.execute(String, int[]) unsupported");
	}

	public boolean execute(String sql, String[] columnNames) throws SQLException {
		throw new UnsupportedOperationException("Statement.execute(String, String[]) unsupported");
	}

	public int getResultSetHoldability() throws SQLException {
		throw new UnsupportedOperationException("Statement.getResultSetHoldability() unsupported");
	}

	/**
	 * Pooling code that calls setPoolable on every statement will fail here rather than have the
	 * hint ignored.
	 */
	public void setPoolable(boolean poolable) throws SQLException {
		throw new UnsupportedOperationException("Statement.setPoolable(boolean) unsupported");
	}

	public boolean isPoolable() throws SQLException {
		throw new UnsupportedOperationException("Statement.isPoolable() unsupported");
	}

	public void closeOnCompletion() throws SQLException {
		throw new UnsupportedOperationException("Statement.closeOnCompletion() unsupported");
	}

	public boolean isCloseOnCompletion() throws SQLException {
		throw new UnsupportedOperationException("Statement.isCloseOnCompletion() unsupported");
	}

	/**
	 * The raw Class parameter matches the interface's generic signature after erasure; no
	 * unwrapping to a driver type is offered.
	 */
	public Object unwrap(Class iface) throws SQLException {
		throw new UnsupportedOperationException("Statement.unwrap(Class) unsupported");
	}

	/**
	 * Throws instead of answering false, so wrapper checks also fail with the unchecked exception.
	 */
	public boolean isWrapperFor(Class iface) throws SQLException {
		throw new UnsupportedOperationException("Statement.isWrapperFor(Class) unsupported");
	}
}
