/*
 * Runs the SERVLET source against a local DataServlet that serves the files of
 * src/test/resources/servlet over HTTP, started once before all tests and stopped once after them.
 * Each test appends a file name and properties to the shared URL, so the driver fetches that
 * file's bytes as its data; the tests cover text and XML answers, a stylesheet, headers, uneven
 * and empty answers, and a server that is not listening.
 */
package com.syroria.jdbc.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.syroria.jdbc.driver.reader.ServletReader;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.SQLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DataServlet;

public class ServletSourceTest {

	private static final String DIR = "src/test/resources/servlet/";
	private static HttpServer servlet;
	private static String http;
	private static String url;

	@BeforeClass
	public static void startServlet() throws Exception {
		// Port 0 lets the server take a free port, which is read back from its address to build
		// the URLs.
		servlet = DataServlet.start(0, new File(DIR));
		http = "http://127.0.0.1:" + servlet.getAddress().getPort() + "/";
		url = "jdbc:ubi:uds:SERVLET;PATH=" + http;
	}

	@AfterClass
	public static void stopServlet() {
		servlet.stop(0);
	}

	@Test
	public void textRowsInUtf8() throws Exception {
		// COL0 <> 'Zoë' leaves one row, its columns swapped by the select list; the accented
		// letters come back whole only if the answer is read as UTF-8.
		String rows = Rows.query(Rows.connect(url + "rows.txt;TYPE=TXT;DH=YES;COLUMNLIST=NAME,CITY"), "SELECT COL1, COL0 FROM ROWS WHERE COL0 <> ?",
				new String[] { "Zo\u00eb" }, 2);
		assertEquals("Malm\u00f6|\u00c5sa\n", rows);
	}

	@Test
	public void xmlByAttributeAndByElement() throws Exception {
		// the attribute names are read where the rows are first read: ask for them first
		Connection conn = Rows.connect(url + "attributes.xml;TYPE=XML;DEFCOLUMN=ATTRIBUTE;DSN=Dataset;RN=Row");
		assertArrayEquals(new String[] { "ID", "NAME", "SCORE" }, ((UBIDatabaseMetaData) conn.getMetaData()).getColumns());
		// Sorted by score descending, with the name before the ID.
		assertEquals("Bob|2\nAnn|1\nCid|3\n", Rows.query(conn, "SELECT COL1, COL0 FROM ROWS ORDER BY COL2 DESC", new String[0], 2));

		conn = Rows.connect(url + "elements.xml;TYPE=XML;DEFCOLUMN=ELEMENT;DH=YES;DSN=Dataset;RN=Row;CN=Columns");
		assertEquals("Bob|2\n", Rows.query(conn, "SELECT COL1, COL0 FROM ROWS WHERE COL0 = 2", new String[0], 2));
		assertArrayEquals(new String[] { "Id", "Name" }, ((UBIDatabaseMetaData) conn.getMetaData()).getColumns());
	}

	@Test
	public void xmlThroughStylesheetWithParameters() throws Exception {
		String source = url + "attributes.xml;TYPE=XML;DEFCOLUMN=ATTRIBUTE;DSN=Dataset;RN=Row;XSLPATH=" + DIR + "scores.xsl;XSLPARAM=MIN#7#TAG#high";
		// Only Ann and Bob come back, each with the TAG value high, which shows the XSLPARAM
		// values reach the stylesheet.
		assertEquals("Ann|high\nBob|high\n", Rows.query(Rows.connect(source), "SELECT COL0, COL1 FROM ROWS", new String[0], 2));
	}

	@Test
	public void emptyAnswerWithHeaderGivesNoRows() throws Exception {
		assertEquals("", Rows.query(Rows.connect(url + "empty.txt;TYPE=TXT;DH=YES"), "SELECT COL0 FROM EMPTY WHERE COL0 = 1", new String[0], 1));
	}

	@Test
	public void rowShorterThanTheHeader() throws Exception {
		String rows = Rows.query(Rows.connect(url + "uneven.txt;TYPE=TXT;DH=YES"), "SELECT COL0, COL1, COL2 FROM UNEVEN", new String[0], 3);
		// The first row lacks a third column; getString gives null, and StringBuffer.append writes
		// it as the text null.
		assertEquals("1|2|null\n3|4|5\n", rows);
	}

	@Test
	public void textReaderOfTheSevenArgumentConstructor() throws Exception {
		// Constructed directly with the header flag on; the two later strings name the row and
		// column delimiters.
		ServletReader reader = new ServletReader(null, true, http + "rows.txt", "enter", "comma", "", (UBIConnection) Rows.connect(url + "rows.txt"));
		assertArrayEquals(new String[] { "NAME", "CITY" }, reader.getColumnNames());
		// an empty answer is no rows
		reader = new ServletReader(null, false, http + "empty.txt", "enter", "comma", "", (UBIConnection) Rows.connect(url + "empty.txt"));
		assertEquals(0, reader.getColumnNames().length);
	}

	@Test
	public void metaDataGivesTheServletsHeader() throws Exception {
		UBIDatabaseMetaData meta = (UBIDatabaseMetaData) Rows.connect(url + "rows.txt;TYPE=TXT;DH=YES").getMetaData();
		assertArrayEquals(new String[] { "NAME", "CITY" }, meta.getColumns());
	}

	@Test(expected = SQLException.class)
	public void servletNotListening() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		// Binds a free port and closes it again, so the query finds nothing listening there and
		// must fail with an SQLException.
		int port = socket.getLocalPort();
		socket.close();
		Rows.query(Rows.connect("jdbc:ubi:uds:SERVLET;PATH=http://127.0.0.1:" + port + "/rows.txt;TYPE=TXT"), "SELECT COL0 FROM ROWS", new String[0], 1);
	}
}
