package com.syroria.jdbc.driver;

import java.util.StringTokenizer;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * The Driver of JDBC for UBI DCS. An object of this class can create connections,
 * for example<BR>
 * 
 * <CODE>Class.forName(&quot;com.syroria.jdbc.driver.UBIDriver&quot;);</CODE> <BR><BR>
 * 
 * From now the class will be auto registered with java.sql.DriverManager automatically
 */
public class UBIDriver implements Driver {

	static {
		// Runs once when the class is loaded, so Class.forName alone registers the driver.
		try {
			DriverManager.registerDriver(new UBIDriver());
		} catch (SQLException exception) {
			// Throwing here makes class initialisation fail, so the driver class cannot be used at
			// all.
			throw new RuntimeException("FATAL ERROR: Could not initialise UBI driver ! Message was: " + exception.getMessage());
		}
	}

	/**
	 * Everything after this prefix is the ';'-separated option list.
	 */
	private static final String URL_PREFIX = "jdbc:ubi:uds:";
	private java.util.Properties info = null;

	/**
	 * The constructor of UBI DCS driver, does nothing ...
	 */
	public UBIDriver() {
	}

	/**
	 * check whether url is correct
	 */
	public boolean acceptsURL(String url) {
		// Case-sensitive; a null url throws NullPointerException.
		return url.startsWith(URL_PREFIX);
	}

	public Connection connect(String url, java.util.Properties info) throws SQLException {

		//check whether can be accept url
		if (!url.startsWith(URL_PREFIX)) return null;

		//get UDS url properties, decoded by ";", "=" and UDS type operatation
		java.util.Properties property = makeProperties(url.substring(URL_PREFIX.length()));

		//get UDS type
		String type = property.getProperty("UDSTYPE", "");
		// A bare type token is upper-cased, so "file" works, but "UDSTYPE=file" does not match.
		if (type.equals("FILE")) {
			String path = property.getProperty("PATH");
			File file;
			try {
				// A missing PATH gives new File(null), whose NullPointerException is wrapped as
				// SQLException.
				file = new File(path);
			} catch (Exception e) {
				throw new SQLException(e.toString());
			}
			// Existence is checked only once, at connect time.
			if (!file.exists()) throw new SQLException("Specified file '" + path + "' not found !");

			return new UBIConnection(path, property);
		} else if (type.equals("SERVLET")) {

			// No check here; a missing or empty PATH fails in the UBIConnection constructor.
			String path = property.getProperty("PATH");
			return new UBIConnection(path, property);

		} else if (type.equals("EJB")) {

			return null;

		} else if (type.equals("STREAM")) {

			// The data comes from the DATA property, not from a path.
			return new UBIConnection("Stream", property);
		}
		else
			throw new SQLException("url is not correct!");
	}

	/**
	 * finds out whether driver can comply to the JDBC standard. return false
	 */
	public boolean jdbcCompliant() {

		return false;
	}

	/**
	 * gets the major version of jdbc driver, currently return 1
	 */
	public int getMajorVersion() {

		return 1;
	}

	/**
	 * gets the minor version of jdbc driver, currently return 0
	 */
	public int getMinorVersion() {

		return 0;
	}

	/**
	 * does nothing. Just return an array with length is 0.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, java.util.Properties info) {

		return new DriverPropertyInfo[0];
	}

	/**
	 * does nothing. The driver does not log through java.util.logging.
	 */
	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {

		throw new SQLFeatureNotSupportedException("Driver.getParentLogger() unsupported");
	}

	//-------------------- uds url operation method --------------------//

	/**
	 * split url to java.util.Properties
	 */
	public java.util.Properties makeProperties(String url) {

		java.util.Properties propSet = new java.util.Properties();

		// StringTokenizer skips empty tokens, so ";;" is ignored and no value can contain ';'. A
		// repeated key keeps its last value. "file;PATH=data.csv;CD=tab" gives UDSTYPE=FILE,
		// PATH=data.csv, CD=tab.
		StringTokenizer stringToken = new StringTokenizer(url, ";");
		while (stringToken.hasMoreTokens())
			setProperties(propSet, stringToken.nextToken());

		return propSet;

	} // end makeProperties()

	/**
	 * put a "key=value" string to java.util.Properties; a string without '='
	 * is stored as UDSTYPE
	 */
	public void setProperties(java.util.Properties propertyset, String str) {

		String key = "";
		String value = "";

		if (str.indexOf("=") == -1) {

			// A token without '=' is the source type; it is trimmed and upper-cased.
			key = "UDSTYPE";
			value = str.toUpperCase().trim();
		} else {

			// Empty pieces are skipped, so "==" collapses to one '=' and "=x" makes "x" the key
			// with an empty value.
			StringTokenizer st = new StringTokenizer(str, "=");

			int i = 0;
			int j = 0;

			while (st.hasMoreTokens()) {

				// Keys are trimmed and upper-cased, but values are kept as given.
				if (i == 0) key = st.nextToken().toUpperCase().trim();
				else {

					++j;
					// Later pieces are joined back with '=': "XSLPARAM=p=1=2" gives the value
					// "p=1=2".
					if (j >= 2) value = value + "=" + st.nextToken();
					else value = st.nextToken();
				}
				i++;
			}
		}

		// Overwrites any earlier value for the same key.
		propertyset.put(key, value);

	} // end setProperties()

} // end class UBIDriver
