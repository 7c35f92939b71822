/*
 * Implements java.sql.DatabaseMetaData for a UBIConnection, but answers almost nothing through the
 * standard interface. The two driver version getters return the constants 1 and 0, and the rest of
 * the interface methods throw UnsupportedOperationException. The one working query is the extra
 * no-argument getColumns(). It reads the connection's settings, uses the connection's udstype to
 * build a FileReader for "FILE" or a ServletReader for "SERVLET", and returns that reader's column
 * names. Each call reads the settings again from the shared connection and builds a new reader, so
 * nothing is cached between calls, and every failure path ends in an exception rather than an
 * empty result.
 */
package com.syroria.jdbc.driver;

import com.syroria.jdbc.driver.reader.FileReader;
import com.syroria.jdbc.driver.reader.ServletReader;
import com.syroria.jdbc.driver.reader.UDSReader;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * To reach getColumns(), a caller must hold this concrete type rather than the DatabaseMetaData
 * interface. Through the interface, only getDriverMajorVersion and getDriverMinorVersion return
 * without throwing.
 */
public class UBIDatabaseMetaData implements DatabaseMetaData{
  /**
   * Source of every setting getColumns() reads, and passed on to each reader it builds. It is
   * assigned once in the constructor and is read through getters on every call, so a setting
   * changed on the connection afterwards is seen by the next getColumns() call.
   */
  private UBIConnection conn;

  /**
   * Raw-typed java.util.Vector, created empty with each instance; Vector's methods are
   * synchronized.
   */
  private Vector resultSets = new Vector();

  /**
   * Only stores the reference; no data source is opened or checked here. A connection with a bad
   * path or udstype still yields a metadata object, and the error first appears when getColumns()
   * runs.
   */
  public UBIDatabaseMetaData(UBIConnection conn) {
    this.conn=conn;
  }

  /**
   * Returns column names as a String array, not a ResultSet, so this is an overload next to the
   * interface's four-argument getColumns and does not implement it. The branch is picked by exact,
   * case-sensitive String.equals on getUdstype(), so the value must be non-null. "FILE" and
   * "SERVLET" build a reader, while any other value, "file" included, reaches the throw at the
   * end. For example, udstype "SERVLET" with a URL in path skips the file checks and hands that
   * path to ServletReader as its url.
   */
  public String[] getColumns() throws SQLException {
    // load the data and get columns
    String charset = conn.getCharset();
    // charset and dh are read before the branch because both reader constructors take them as
    // their first two arguments.
    boolean dh = conn.getDh();
    if(conn.getUdstype().equals("FILE")) {
      String path = conn.getPath();
      // For FILE the connection's path is a local file name. It is resolved against the JVM
      // working directory when relative.
      File file = new File(path);
      // The checks run in this order so that a missing file reports "Cannot open" and an existing
      // but unreadable one reports "not readable". Both run before any reader is built, so
      // FileReader only receives a path that existed and was readable when checked.
      if(!file.exists()) // data file not found error
        throw new SQLException("Cannot open data file '"+path+"'  !");
      if(!file.canRead()) // data file not readable error
        throw new SQLException("Data file '"+path+"'  not readable !");

      // These values go straight into FileReader in the order of its constructor parameters.
      // Swapping two of these String arguments would still compile, so the order at the call must
      // follow FileReader's signature.
      String filetype = conn.getFiletype();
      String rd = conn.getRd();
      String cd = conn.getCd();
      String dsn = conn.getDsn();
      String rn = conn.getRn();
      String cn = conn.getCn();
    
      // Starts as null so it is definitely assigned after the try. If the constructor throws, the
      // catch rethrows, so the null is never dereferenced at the return.
      UDSReader reader = null;
      try {
        // Besides the separate settings, the connection itself is passed as the last argument.
        reader = new FileReader(
          charset, dh,
          filetype, path,
          rd, cd,
          dsn, rn, cn, conn);
      } catch(Exception e) {
        // The stack trace goes to standard error. The SQLException carries only the text of e (its
        // class name and message from toString), not the exception object as its cause.
        e.printStackTrace();
        throw new SQLException("Error reading data file. Message was: "+e);
      }
      // This call is outside the try, so an exception from getColumnNames() itself is not wrapped
      // in the "Error reading data file" message.
      return reader.getColumnNames();
    } else if(conn.getUdstype().equals("SERVLET")) {
      // For SERVLET the connection's path is used as a URL. Unlike the FILE branch, nothing checks
      // it for existence or readability before the reader is built, so a bad URL surfaces only
      // through the reader.
      String url = conn.getPath();
      String rd = conn.getRd();
      String cd = conn.getCd();
      String dsn = conn.getDsn();
      String rn = conn.getRn();
      String cn = conn.getCn();
      // defcolumn, xslPath and xslParam are read only in this branch. ServletReader takes them
      // between cn and conn, and FileReader takes none of them.
      String defcolumn = conn.getDefcolumn();

      // filetype is read here as in the FILE branch but passed in third position, after charset
      // and dh.
      String filetype = conn.getFiletype();
      String xslPath = conn.getXslPath();
      String xslParam = conn.getXslParam();

      // Same null-then-assign pattern as the FILE branch. A constructor failure prints a stack
      // trace and rethrows with the same message text, so the message alone does not show which
      // branch failed.
      UDSReader reader = null;
      try {
        reader = new ServletReader(
          charset, dh,
          filetype, url,
          rd, cd,
          dsn, rn, cn, 
          defcolumn, 
          xslPath, xslParam,
          conn);
      } catch(Exception e) {
        e.printStackTrace();
        throw new SQLException("Error reading data file. Message was: "+e);
      } 
      // As in the FILE branch, this call is not covered by the catch above.
      return reader.getColumnNames();
    } else if(conn.getUdstype().equals("EJB") || conn.getUdstype().equals("STREAM")) {
    }
    // Reached for "EJB" and "STREAM" through the empty branch above, and for any other udstype
    // value. When no reader type matches, the caller gets an SQLException, never an empty or null
    // array.
    throw new SQLException("Can't getColumns(String, String, String, String)");
  }

  /**
   * The interface form throws whatever the arguments are, so column names are only available from
   * the no-argument overload above. UnsupportedOperationException is unchecked, so a caller that
   * catches only SQLException does not catch it.
   */
  public ResultSet getColumns(String catalog,
    String schemaPattern,
    String tableNamePattern,
    String columnNamePattern)
    throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getColumns(String, String, String, String) unsupported");
  }

  /**
   * From here on, each interface method throws UnsupportedOperationException with a message naming
   * the method and, for most, its parameter types. None of them reads conn or any setting.
   */
  public boolean allProceduresAreCallable() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.allProceduresAreCallable() unsupported");
  }

  public boolean allTablesAreSelectable() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.allTablesAreSelectable() unsupported");
  }

  /**
   * getURL and getUserName throw as well, so the connection's URL and user name cannot be
   * recovered through this metadata object.
   */
  public String getURL() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getURL() unsupported");
  }

  public String getUserName() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getUserName() unsupported");
  }

  /**
   * Throws rather than returning true or false, so a caller probing whether it may write has to
   * catch UnsupportedOperationException.
   */
  public boolean isReadOnly() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.isReadOnly() unsupported");
  }

  /**
   * All four null-ordering queries throw; none of them returns a default ordering.
   */
  public boolean nullsAreSortedHigh() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.nullsAreSortedHigh() unsupported");
  }

  public boolean nullsAreSortedLow() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.nullsAreSortedLow() unsupported");
  }

  public boolean nullsAreSortedAtStart() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.nullsAreSortedAtStart() unsupported");
  }

  public boolean nullsAreSortedAtEnd() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.nullsAreSortedAtEnd() unsupported");
  }

  /**
   * Product name and version both throw. Neither says anything about the data source behind the
   * connection.
   */
  public String getDatabaseProductName() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDatabaseProductName() unsupported");
  }

  public String getDatabaseProductVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDatabaseProductVersion() unsupported");
  }

  /**
   * The string forms of the driver name and version throw, while the numeric major and minor
   * getters below return constants.
   */
  public String getDriverName() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDriverName() unsupported");
  }

  public String getDriverVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDriverVersion() unsupported");
  }

  /**
   * Together with getDriverMinorVersion this reports driver version 1.0 as fixed values. Both lack
   * a throws clause, matching the interface, and they are the only interface methods in this class
   * that return a value.
   */
  public int getDriverMajorVersion() {
    return 1;
  }

  /**
   * Constant 0; it does not vary with the connection or its udstype.
   */
  public int getDriverMinorVersion() {
    return 0;
  }

  /**
   * Throws even though the FILE branch of getColumns() reads a local file, so this question gets
   * no answer from the interface.
   */
  public boolean usesLocalFiles() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.usesLocalFiles() unsupported");
  }

  public boolean usesLocalFilePerTable() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.usesLocalFilePerTable() unsupported");
  }

  /**
   * Mixed-case identifier support throws here, and the seven store/quoted-case queries that follow
   * throw the same way.
   */
  public boolean supportsMixedCaseIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMixedCaseIdentifiers() unsupported");
  }

  public boolean storesUpperCaseIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesUpperCaseIdentifiers() unsupported");
  }

  public boolean storesLowerCaseIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesLowerCaseIdentifiers() unsupported");
  }

  public boolean storesMixedCaseIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesMixedCaseIdentifiers() unsupported");
  }

  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMixedCaseQuotedIdentifiers() unsupported");
  }

  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesUpperCaseQuotedIdentifiers() unsupported");
  }

  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesLowerCaseQuotedIdentifiers() unsupported");
  }

  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.storesMixedCaseQuotedIdentifiers() unsupported");
  }

  /**
   * Identifier quote string, keyword list and the function lists that follow all throw; none
   * returns an empty string.
   */
  public String getIdentifierQuoteString() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getIdentifierQuoteString() unsupported");
  }

  public String getSQLKeywords() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSQLKeywords() unsupported");
  }

  public String getNumericFunctions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getNumericFunctions() unsupported");
  }

  public String getStringFunctions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getStringFunctions() unsupported");
  }

  public String getSystemFunctions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSystemFunctions() unsupported");
  }

  public String getTimeDateFunctions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getTimeDateFunctions() unsupported");
  }

  /**
   * Search escape and extra name characters throw, so pattern escaping cannot be learned from this
   * object.
   */
  public String getSearchStringEscape() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSearchStringEscape() unsupported");
  }

  public String getExtraNameCharacters() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getExtraNameCharacters() unsupported");
  }

  /**
   * ALTER TABLE, column aliasing, null concatenation and conversion queries each throw without
   * inspecting anything.
   */
  public boolean supportsAlterTableWithAddColumn() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsAlterTableWithAddColumn() unsupported");
  }

  public boolean supportsAlterTableWithDropColumn() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsAlterTableWithDropColumn() unsupported");
  }

  public boolean supportsColumnAliasing() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsColumnAliasing() unsupported");
  }

  public boolean nullPlusNonNullIsNull() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.nullPlusNonNullIsNull() unsupported");
  }

  public boolean supportsConvert() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsConvert() unsupported");
  }

  /**
   * Both type codes are ignored; the outcome is the same exception for every pair.
   */
  public boolean supportsConvert(int fromType, int toType) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsConvert(int, int) unsupported");
  }

  public boolean supportsTableCorrelationNames() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsTableCorrelationNames() unsupported");
  }

  public boolean
      supportsDifferentTableCorrelationNames() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsDifferentTableCorrelationNames() unsupported");
  }

  /**
   * ORDER BY and GROUP BY capability queries throw alike, whatever the SQL handling behind the
   * connection.
   */
  public boolean supportsExpressionsInOrderBy() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsExpressionsInOrderBy() unsupported");
  }

  public boolean supportsOrderByUnrelated() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOrderByUnrelated() unsupported");
  }

  public boolean supportsGroupBy() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsGroupBy() unsupported");
  }

  public boolean supportsGroupByUnrelated() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsGroupByUnrelated() unsupported");
  }

  public boolean supportsGroupByBeyondSelect() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsGroupByBeyondSelect() unsupported");
  }

  /**
   * LIKE escape, multiple result sets, multiple transactions and non-nullable column queries each
   * throw.
   */
  public boolean supportsLikeEscapeClause() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsLikeEscapeClause() unsupported");
  }

  public boolean supportsMultipleResultSets() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMultipleResultSets() unsupported");
  }

  public boolean supportsMultipleTransactions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMultipleTransactions() unsupported");
  }

  public boolean supportsNonNullableColumns() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsNonNullableColumns() unsupported");
  }

  /**
   * The three grammar levels, the three ANSI92 levels and the integrity facility query all throw
   * rather than reporting a level.
   */
  public boolean supportsMinimumSQLGrammar() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMinimumSQLGrammar() unsupported");
  }

  public boolean supportsCoreSQLGrammar() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCoreSQLGrammar() unsupported");
  }

  public boolean supportsExtendedSQLGrammar() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsExtendedSQLGrammar() unsupported");
  }

  public boolean supportsANSI92EntryLevelSQL() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsANSI92EntryLevelSQL() unsupported");
  }

  public boolean supportsANSI92IntermediateSQL() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsANSI92IntermediateSQL() unsupported");
  }

  public boolean supportsANSI92FullSQL() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsANSI92FullSQL() unsupported");
  }

  public boolean supportsIntegrityEnhancementFacility() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsIntegrityEnhancementFacility() unsupported");
  }

  /**
   * All three outer join queries throw.
   */
  public boolean supportsOuterJoins() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOuterJoins() unsupported");
  }

  public boolean supportsFullOuterJoins() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsFullOuterJoins() unsupported");
  }

  public boolean supportsLimitedOuterJoins() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsLimitedOuterJoins() unsupported");
  }

  /**
   * Schema, procedure and catalog terms, and catalog position and separator, throw; no naming
   * vocabulary is reported.
   */
  public String getSchemaTerm() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSchemaTerm() unsupported");
  }

  public String getProcedureTerm() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getProcedureTerm() unsupported");
  }

  public String getCatalogTerm() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getCatalogTerm() unsupported");
  }

  public boolean isCatalogAtStart() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.isCatalogAtStart() unsupported");
  }

  public String getCatalogSeparator() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getCatalogSeparator() unsupported");
  }

  /**
   * The five schema-usage queries throw, and the five catalog-usage queries after them do the
   * same.
   */
  public boolean supportsSchemasInDataManipulation() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSchemasInDataManipulation() unsupported");
  }

  public boolean supportsSchemasInProcedureCalls() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSchemasInProcedureCalls() unsupported");
  }

  public boolean supportsSchemasInTableDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSchemasInTableDefinitions() unsupported");
  }

  public boolean supportsSchemasInIndexDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSchemasInIndexDefinitions() unsupported");
  }

  public boolean supportsSchemasInPrivilegeDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSchemasInPrivilegeDefinitions() unsupported");
  }

  public boolean supportsCatalogsInDataManipulation() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCatalogsInDataManipulation() unsupported");
  }

  public boolean supportsCatalogsInProcedureCalls() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCatalogsInProcedureCalls() unsupported");
  }

  public boolean supportsCatalogsInTableDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCatalogsInTableDefinitions() unsupported");
  }

  public boolean supportsCatalogsInIndexDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCatalogsInIndexDefinitions() unsupported");
  }

  public boolean supportsCatalogsInPrivilegeDefinitions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions() unsupported");
  }

  /**
   * Positioned delete and update, SELECT FOR UPDATE and stored procedure support all throw.
   */
  public boolean supportsPositionedDelete() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsPositionedDelete() unsupported");
  }

  public boolean supportsPositionedUpdate() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsPositionedUpdate() unsupported");
  }

  public boolean supportsSelectForUpdate() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSelectForUpdate() unsupported");
  }

  public boolean supportsStoredProcedures() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsStoredProcedures() unsupported");
  }

  /**
   * The five subquery queries and the two UNION queries throw identically.
   */
  public boolean supportsSubqueriesInComparisons() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSubqueriesInComparisons() unsupported");
  }

  public boolean supportsSubqueriesInExists() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSubqueriesInExists() unsupported");
  }

  public boolean supportsSubqueriesInIns() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSubqueriesInIns() unsupported");
  }

  public boolean supportsSubqueriesInQuantifieds() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSubqueriesInQuantifieds() unsupported");
  }

  public boolean supportsCorrelatedSubqueries() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsCorrelatedSubqueries() unsupported");
  }

  public boolean supportsUnion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsUnion() unsupported");
  }

  public boolean supportsUnionAll() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsUnionAll() unsupported");
  }

  /**
   * The four open-cursor and open-statement queries across commit and rollback all throw.
   */
  public boolean supportsOpenCursorsAcrossCommit() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOpenCursorsAcrossCommit() unsupported");
  }

  public boolean supportsOpenCursorsAcrossRollback() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOpenCursorsAcrossRollback() unsupported");
  }

  public boolean supportsOpenStatementsAcrossCommit() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOpenStatementsAcrossCommit() unsupported");
  }

  public boolean supportsOpenStatementsAcrossRollback() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsOpenStatementsAcrossRollback() unsupported");
  }

  /**
   * Every getMax limit from here to getMaxUserNameLength throws instead of returning a number, so
   * callers cannot size literals, names or rows from this object.
   */
  public int getMaxBinaryLiteralLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxBinaryLiteralLength() unsupported");
  }

  public int getMaxCharLiteralLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxCharLiteralLength() unsupported");
  }

  public int getMaxColumnNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnNameLength() unsupported");
  }

  public int getMaxColumnsInGroupBy() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnsInGroupBy() unsupported");
  }

  public int getMaxColumnsInIndex() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnsInIndex() unsupported");
  }

  public int getMaxColumnsInOrderBy() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnsInOrderBy() unsupported");
  }

  public int getMaxColumnsInSelect() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnsInSelect() unsupported");
  }

  public int getMaxColumnsInTable() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxColumnsInTable() unsupported");
  }

  public int getMaxConnections() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxConnections() unsupported");
  }

  public int getMaxCursorNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxCursorNameLength() unsupported");
  }

  public int getMaxIndexLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxIndexLength() unsupported");
  }

  public int getMaxSchemaNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxSchemaNameLength() unsupported");
  }

  public int getMaxProcedureNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxProcedureNameLength() unsupported");
  }

  public int getMaxCatalogNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxCatalogNameLength() unsupported");
  }

  public int getMaxRowSize() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxRowSize() unsupported");
  }

  /**
   * Throws like getMaxRowSize, so neither the size nor whether it counts blobs is available.
   */
  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.doesMaxRowSizeIncludeBlobs() unsupported");
  }

  public int getMaxStatementLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxStatementLength() unsupported");
  }

  public int getMaxStatements() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxStatements() unsupported");
  }

  public int getMaxTableNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxTableNameLength() unsupported");
  }

  public int getMaxTablesInSelect() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxTablesInSelect() unsupported");
  }

  public int getMaxUserNameLength() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getMaxUserNameLength() unsupported");
  }

  /**
   * The default isolation level and transaction support both throw.
   */
  public int getDefaultTransactionIsolation() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDefaultTransactionIsolation() unsupported");
  }

  public boolean supportsTransactions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsTransactions() unsupported");
  }

  /**
   * The level argument is ignored; every level gets the same exception.
   */
  public boolean supportsTransactionIsolationLevel(int level) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsTransactionIsolationLevel() unsupported");
  }

  /**
   * The four queries about data definition inside transactions all throw.
   */
  public boolean
      supportsDataDefinitionAndDataManipulationTransactions() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions() unsupported");
  }

  public boolean supportsDataManipulationTransactionsOnly() throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsDataManipulationTransactionsOnly() unsupported");
  }

  public boolean
      dataDefinitionCausesTransactionCommit() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.dataDefinitionCausesTransactionCommit() unsupported");
  }

  public boolean
      dataDefinitionIgnoredInTransactions() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.dataDefinitionIgnoredInTransactions() unsupported");
  }

  /**
   * Procedure listing and procedure columns throw without using any of the patterns.
   */
  public ResultSet getProcedures(String catalog,
    String schemaPattern,
    String procedureNamePattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getProcedures(Stirng, String, String) unsupported");
  }

  public ResultSet getProcedureColumns(String catalog,
    String schemaPattern,
    String procedureNamePattern,
    String columnNamePattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getProcedureColumns(Stirng, String, String, String) unsupported");
  }

  /**
   * None of the filter arguments, types array included, is read before the throw, so table names
   * cannot be listed through the interface.
   */
  public ResultSet
      getTables(String catalog, String schemaPattern, String tableNamePattern,
                String[] types) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getTables(Stirng, String, String, String[]) unsupported");
  }

  /**
   * Schemas, catalogs and table types throw, so no ResultSet is ever built by this class.
   */
  public ResultSet getSchemas() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSchemas() unsupported");
  }

  public ResultSet getCatalogs() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getCatalogs() unsupported");
  }

  public ResultSet getTableTypes() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getTableTypes() unsupported");
  }

  /**
   * Column and table privilege listings both throw.
   */
  public ResultSet getColumnPrivileges(String catalog,
    String schema,
    String table,
    String columnNamePattern) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getColumnPrivileges(String, String, String, String) unsupported");
  }

  public ResultSet getTablePrivileges(String catalog,
    String schemaPattern,
    String tableNamePattern) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getTablePrivileges(String, String, String) unsupported");
  }

  /**
   * The scope and nullable arguments are ignored, as is the table passed to getVersionColumns
   * below.
   */
  public ResultSet getBestRowIdentifier(String catalog,
    String schema,
    String table,
    int scope,
    boolean nullable) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getBestRowIdentifier(String, String, String, int, boolean) unsupported");
  }

  public ResultSet getVersionColumns(String catalog, String schema,
                                     String table) throws
      SQLException {
    throw new
        UnsupportedOperationException("getVersionColumns.getBestRowIdentifier(String, String, String) unsupported");
  }

  /**
   * Primary, imported and exported keys and the cross reference all throw.
   */
  public ResultSet getPrimaryKeys(String catalog, String schema,
                                  String table) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getPrimaryKeys(String, String, String) unsupported");
  }

  public ResultSet getImportedKeys(String catalog, String schema,
                                   String table) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getImportedKeys(String, String, String) unsupported");
  }

  public ResultSet getExportedKeys(String catalog, String schema,
                                   String table) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getExportedKeys(String, String, String) unsupported");
  }

  public ResultSet getCrossReference(String parentCatalog,
    String parentSchema,
    String parentTable,
    String foreignCatalog,
    String foreignSchema,
    String foreignTable) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getCrossReference(String, String, String, String, String, String) unsupported");
  }

  /**
   * Type info and index info both throw; the unique and approximate flags are not read.
   */
  public ResultSet getTypeInfo() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getTypeInfo() unsupported");
  }

  public ResultSet getIndexInfo(String catalog,
                                String schema,
                                String table,
                                boolean unique,
                                boolean approximate) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getIndexInfo(String, String, String, boolean, boolean ) unsupported");
  }

  /**
   * The result set type and concurrency codes are ignored; every combination gets the same
   * exception.
   */
  public boolean supportsResultSetType(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsResultSetType(int) unsupported");
  }

  public boolean supportsResultSetConcurrency(int type, int concurrency) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsResultSetConcurrency(int, int) unsupported");
  }

  /**
   * The six visibility queries for own and others' changes ignore type and throw.
   */
  public boolean ownUpdatesAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.ownUpdatesAreVisible(int) unsupported");
  }

  public boolean ownDeletesAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.ownDeletesAreVisible(int) unsupported");
  }

  public boolean ownInsertsAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.ownInsertsAreVisible(int) unsupported");
  }

  public boolean othersUpdatesAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.othersUpdatesAreVisible(int) unsupported");
  }

  public boolean othersDeletesAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.othersDeletesAreVisible(int) unsupported");
  }

  public boolean othersInsertsAreVisible(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.othersInsertsAreVisible(int) unsupported");
  }

  /**
   * Update, delete and insert detection each throw for any type.
   */
  public boolean updatesAreDetected(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.updatesAreDetected(int) unsupported");
  }

  public boolean deletesAreDetected(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.deletesAreDetected(int) unsupported");
  }

  public boolean insertsAreDetected(int type) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.insertsAreDetected(int) unsupported");
  }

  /**
   * Batch update support throws rather than answering.
   */
  public boolean supportsBatchUpdates() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsBatchUpdates() unsupported");
  }

  /**
   * Neither the type name pattern nor the types array is read.
   */
  public ResultSet
      getUDTs(String catalog, String schemaPattern, String typeNamePattern,
              int[] types) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getUDTs(String, String, String, int[]) unsupported");
  }

  /**
   * Throws, so code handed only this metadata object cannot reach the UBIConnection it holds in
   * conn.
   */
  public Connection getConnection() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getConnection() unsupported");
  }

  /**
   * Savepoints, named parameters, multiple open results and generated keys all throw.
   */
  public boolean supportsSavepoints() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsSavepoints() unsupported");
  }

  public boolean supportsNamedParameters() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsNamedParameters() unsupported");
  }

  public boolean supportsMultipleOpenResults() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsMultipleOpenResults() unsupported");
  }

  public boolean supportsGetGeneratedKeys() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsGetGeneratedKeys() unsupported");
  }

  /**
   * Super types, super tables and attributes all throw.
   */
  public ResultSet getSuperTypes(String catalog, String schemaPattern,
                                 String typeNamePattern) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSuperTypes(String, String, String) unsupported");
  }

  public ResultSet getSuperTables(String catalog, String schemaPattern,
                                  String tableNamePattern) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSuperTables(String, String, String) unsupported");
  }

  public ResultSet getAttributes(String catalog,
    String schemaPattern,
    String typeNamePattern,
    String attributeNamePattern) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getAttributes(String, String, String, String) unsupported");
  }

  /**
   * Both holdability methods throw; the holdability argument is ignored.
   */
  public boolean supportsResultSetHoldability(int holdability) throws
      SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsResultSetHoldability(int) unsupported");
  }

  public int getResultSetHoldability() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getResultSetHoldability() unsupported");
  }

  /**
   * Unlike getDriverMajorVersion, the database and JDBC version numbers throw, so only the driver
   * numbers can be read.
   */
  public int getDatabaseMajorVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDatabaseMajorVersion() unsupported");
  }

  public int getDatabaseMinorVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getDatabaseMinorVersion() unsupported");
  }

  public int getJDBCMajorVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getJDBCMajorVersion() unsupported");
  }

  public int getJDBCMinorVersion() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getJDBCMinorVersion() unsupported");
  }

  /**
   * SQLState type, locator copy semantics and statement pooling all throw.
   */
  public int getSQLStateType() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSQLStateType() unsupported");
  }

  public boolean locatorsUpdateCopy() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.locatorsUpdateCopy() unsupported");
  }

  public boolean supportsStatementPooling() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsStatementPooling() unsupported");
  }

  /**
   * Fully qualified because RowIdLifetime is not among the imports.
   */
  public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getRowIdLifetime() unsupported");
  }

  /**
   * The two-argument getSchemas throws like the no-argument one above.
   */
  public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getSchemas(String, String) unsupported");
  }

  /**
   * Stored function call syntax and the auto-commit failure query throw.
   */
  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.supportsStoredFunctionsUsingCallSyntax() unsupported");
  }

  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.autoCommitFailureClosesAllResultSets() unsupported");
  }

  /**
   * Client info properties, function listing and function columns all throw.
   */
  public ResultSet getClientInfoProperties() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getClientInfoProperties() unsupported");
  }

  public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getFunctions(String, String, String) unsupported");
  }

  public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getFunctionColumns(String, String, String, String) unsupported");
  }

  /**
   * Pseudo columns and generated key behaviour throw without reading the arguments.
   */
  public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.getPseudoColumns(String, String, String, String) unsupported");
  }

  public boolean generatedKeyAlwaysReturned() throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.generatedKeyAlwaysReturned() unsupported");
  }

  /**
   * The raw Class parameter and Object return are the erasure of the interface's generic unwrap,
   * so this still overrides it. It throws for every argument.
   */
  public Object unwrap(Class iface) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.unwrap(Class) unsupported");
  }

  /**
   * Throws for every interface passed, so a caller cannot test for a wrapped type through this
   * object either.
   */
  public boolean isWrapperFor(Class iface) throws SQLException {
    throw new
        UnsupportedOperationException("DatabaseMetaData.isWrapperFor(Class) unsupported");
  }

}
