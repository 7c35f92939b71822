package com.syroria.jdbc.driver.reader;

import com.syroria.jdbc.driver.UBIConnection;
import com.syroria.jdbc.driver.UDSConstants;
import com.syroria.jdbc.driver.util.DataStringTokenizer;

/**
 * Reads the rows passed inline in the URL's DATA property (the STREAM source).
 * The data is split into rows at the row delimiter and each row at the column
 * delimiter, and kept on the connection; from there on the rows are read as
 * FileReader reads a TXT file without a header row: COLUMN1, COLUMN2, ...
 */
public class StreamReader extends FileReader 
{
	/**
	 * The data is text already, so charset is not needed to read it.
	 */
	public StreamReader(String charset, String rowdelimiter, String columndelimiter, UBIConnection conn) 
			throws Exception
	{
		super(charset, false, UDSConstants.FILE_TYPE_TEXT, UDSConstants.UDS_TYPE_STREAM, rowdelimiter, columndelimiter, "", "", "", 
			createDatum(rowdelimiter, columndelimiter, conn));
	}

	/**
	 * Splits the connection's stream into rows and columns, once for the connection.
	 * @return UBIConnection conn
	 */
	private static UBIConnection createDatum(String rowdelimiter, String columndelimiter, UBIConnection conn) 
	{
		if (!conn.checkCreatedDatum()) {
			String cd = UDSConstants.getDelimiter(columndelimiter.trim());
			DataStringTokenizer rows = new DataStringTokenizer(conn.getStream(), UDSConstants.getDelimiter(rowdelimiter.trim()));
			String[][] orgdatum = new String[rows.countTokens()][];
			for (int i = 0; i < orgdatum.length; i++) {
				DataStringTokenizer columns = new DataStringTokenizer(rows.nextToken(), cd);
				orgdatum[i] = new String[columns.countTokens()];
				for (int j = 0; j < orgdatum[i].length; j++) {
					orgdatum[i][j] = columns.nextToken();
				}
			}
			conn.setOrgDatum(orgdatum);
		}
		return conn;
	}
}
