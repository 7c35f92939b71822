/*
 * Runs the FILE source end to end through DriverManager: each test connects with a URL naming a
 * file and its properties, queries it through Rows, and compares the rows read back as text, one
 * line a row with the columns joined by "|". Besides results, the tests check metadata column
 * names, the reader used directly, and that every failure surfaces as an SQLException.
 */
package com.syroria.jdbc.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syroria.jdbc.driver.reader.FileReader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

public class FileSourceTest {

	/**
	 * The URL names the source kind after uds: and then KEY=VALUE properties split by semicolons;
	 * with DH=YES the metadata takes its column names from the file's first line.
	 */
	private static final String PEOPLE = "jdbc:ubi:uds:FILE;PATH=src/test/resources/data/people.csv;TYPE=CSV;DH=YES";
	private static final String XML = "jdbc:ubi:uds:FILE;PATH=src/test/resources/data/rows.xml;TYPE=XML;DSN=DATASET;RN=ROW;CN=COLUMNS";
	private static final String UNEVEN = "jdbc:ubi:uds:FILE;PATH=src/test/resources/data/uneven.csv;TYPE=CSV";

	@Test
	public void csvWithHeaderSelectsWhereAndOrders() throws Exception {
		Connection conn = Rows.connect(PEOPLE);
		// AND binds before OR; AGE compares as a number; ORDER BY AGE DESC, then the select list's first column
		String rows = Rows.query(conn, "select COL1, COL3, COL0 from PEOPLE where COL2 = ? and COL3 > ? or COL2 = ? order by COL3 desc, 1",
				new String[] { "Oslo", "20", "Lima" }, 3);
		// Two rows tie at age 34, and the second key, select-list column 1 (the name), puts Ann
		// before Gus; 100 sorts above 45 only because ages compare as numbers.
		assertEquals("Hal|100|8\nCid|45|3\nAnn|34|7\nGus|34|1\nDan|27|4\nIda|23|9\n", rows);
	}

	@Test
	public void orderByAscendingIsNumeric() throws Exception {
		String rows = Rows.query(Rows.connect(PEOPLE), "SELECT COL4 FROM PEOPLE ORDER BY COL4", new String[0], 1);
		// As strings, 10.5 would sort before 9.5 and 100.1 before 2.25, so this order shows a
		// numeric sort.
		assertEquals("1.5\n2.25\n3.5\n4.0\n5.5\n7.0\n9.5\n10.5\n20.5\n100.1\n", rows);
	}

	@Test
	public void txtWithTabDelimiterCharsetAndNoHeader() throws Exception {
		Connection conn = Rows.connect("jdbc:ubi:uds:FILE;PATH=src/test/resources/data/latin1.txt;TYPE=TXT;CD=TAB;CHAR=ISO-8859-1");
		// Without DH the metadata names the columns COLUMN1 to COLUMN3; CHAR=ISO-8859-1 is what
		// turns the file's bytes into ë, é and î.
		assertArrayEquals(new String[] { "COLUMN1", "COLUMN2", "COLUMN3" }, ((UBIDatabaseMetaData) conn.getMetaData()).getColumns());
		assertEquals("1|Zo\u00eb|Bergen\n2|Ren\u00e9|N\u00eemes\n", Rows.query(conn, "SELECT * FROM LATIN1", new String[0], 3));
	}

	@Test
	public void xmlWithAndWithoutHeader() throws Exception {
		String sql = "SELECT COL1, COL0 FROM ROWS WHERE COL2 > 5 ORDER BY COL2 DESC";
		// the empty NAME element is an empty column
		String expected = "|2\nAnn|1\n";
		// The same rows come back with and without DH=YES, and Id, Name, Score appear only in the
		// metadata, although as a string Score > 5 would pass the WHERE.
		assertEquals(expected, Rows.query(Rows.connect(XML), sql, new String[0], 2));
		Connection conn = Rows.connect(XML + ";DH=YES");
		assertEquals(expected, Rows.query(conn, sql, new String[0], 2));
		assertArrayEquals(new String[] { "Id", "Name", "Score" }, ((UBIDatabaseMetaData) conn.getMetaData()).getColumns());
	}

	@Test
	public void readingAnXmlFileLeavesItWritable() throws Exception {
		File copy = File.createTempFile("rows", ".xml");
		copy.deleteOnExit();
		Files.write(copy.toPath(), Files.readAllBytes(new File("src/test/resources/data/rows.xml").toPath()));
		Rows.query(Rows.connect("jdbc:ubi:uds:FILE;PATH=" + copy + ";TYPE=XML;DSN=DATASET;RN=ROW"), "SELECT COL0 FROM ROWS", new String[0], 1);
		// getPosixFilePermissions throws UnsupportedOperationException on a file system without
		// POSIX attributes, so this test needs one.
		assertTrue(Files.getPosixFilePermissions(copy.toPath()).contains(PosixFilePermission.OWNER_WRITE));
	}

	@Test
	public void emptyFileGivesNoRows() throws Exception {
		Connection conn = Rows.connect("jdbc:ubi:uds:FILE;PATH=src/test/resources/data/empty.csv;TYPE=CSV;DH=YES");
		// An empty file with DH=YES gives no rows and no error, even with a WHERE to run.
		assertEquals("", Rows.query(conn, "SELECT COL0 FROM EMPTY WHERE COL0 = 1", new String[0], 1));
	}

	@Test
	public void rowLongerThanTheFirst() throws Exception {
		// Both rows come through with their first two columns, and the quote inside a value is
		// kept unchanged.
		assertEquals("1|Ann\n2|O'Neil\n", Rows.query(Rows.connect(UNEVEN), "SELECT COL0, COL1 FROM UNEVEN", new String[0], 2));
	}

	@Test
	public void readerColumnIndicesAndTableName() throws Exception {
		UBIConnection conn = (UBIConnection) Rows.connect(PEOPLE);
		// Built by hand on the same connection: header on, CSV type, then the path and the row and
		// column delimiters named enter and comma.
		FileReader reader = new FileReader(null, true, "CSV", "src/test/resources/data/people.csv", "enter", "comma", "", "", "", conn);
		reader.apply();
		reader.next();
		String[] names = reader.getColIndices();
		// next() skips the header, so these are the first and last columns of the first data row.
		assertEquals("1", reader.getColumn(names[0]));
		assertEquals("10.5", reader.getColumn(names[names.length - 1]));
		// the connection holds the rows now: a name without a directory is not opened
		assertEquals("people", new FileReader(null, true, "CSV", "people.csv", "enter", "comma", "", "", "", conn).getTableName());
	}

	@Test
	public void metaDataGivesTheHeaderNames() throws Exception {
		UBIDatabaseMetaData meta = (UBIDatabaseMetaData) Rows.connect(PEOPLE).getMetaData();
		assertArrayEquals(new String[] { "ID", "NAME", "CITY", "AGE", "SCORE" }, meta.getColumns());
	}

	@Test
	public void parameterValuesGoInTheirOwnPlaces() throws Exception {
		// a value holding a ? does not take the place of the next parameter
		String rows = Rows.query(Rows.connect(PEOPLE), "SELECT COL1 FROM PEOPLE WHERE COL1 = ? OR COL1 = ?", new String[] { "?", "Bob" }, 1);
		assertEquals("Bob\n", rows);
		// a quote in a value is part of it
		assertEquals("2\n", Rows.query(Rows.connect(UNEVEN), "SELECT COL0 FROM UNEVEN WHERE COL1 = ?", new String[] { "O'Neil" }, 1));
	}

	@Test
	public void errorsAreSQLExceptions() throws Exception {
		try {
			Rows.connect("jdbc:ubi:uds:FILE;PATH=src/test/resources/data/missing.csv;TYPE=CSV");
			fail("missing file");
		} catch (SQLException e) {
			// The check is on the message naming the file, not only on the exception type.
			assertTrue(e.getMessage(), e.getMessage().indexOf("missing.csv") != -1);
		}
		try {
			Rows.query(Rows.connect(PEOPLE + ";CHAR=NO-SUCH-CHARSET"), "SELECT COL0 FROM PEOPLE", new String[0], 1);
			fail("unknown charset");
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("NO-SUCH-CHARSET") != -1);
		}
		Connection conn = Rows.connect(PEOPLE);
		try {
			conn.prepareStatement("SELECT COL0 PEOPLE");
			fail("no FROM");
		} catch (SQLException e) {
		}
		PreparedStatement ps = conn.prepareStatement("SELECT COL0 FROM PEOPLE WHERE COL1 = ?");
		try {
			// The statement has only one ?, so parameter 2 is out of range.
			ps.setString(2, "Bob");
			fail("no second ?");
		} catch (SQLException e) {
		}
		try {
			// The unclosed quote is reported only when executeQuery runs, and as an SQLException.
			conn.prepareStatement("SELECT COL0 FROM PEOPLE WHERE COL1 = 'Bob").executeQuery();
			fail("unclosed quote");
		} catch (SQLException e) {
		}
		try {
			// ORDER BY takes a COLn or a select-list number; a header name is refused.
			conn.prepareStatement("SELECT COL0 FROM PEOPLE ORDER BY NAME").executeQuery();
			fail("ORDER BY a name");
		} catch (SQLException e) {
		}
	}

	@Test
	public void statementGivesTheRowsOfThePreparedFormAndClosesWithTheConnection() throws Exception {
		Connection conn = Rows.connect(PEOPLE);
		// Rows with age 45 or more plus ID 2, sorted by the second selected column, the score,
		// descending: 9.5, 7.0, 3.5, 2.25.
		String sql = "SELECT COL1, COL4 FROM PEOPLE WHERE COL3 >= 45 OR COL0 = 2 ORDER BY 2 DESC";
		Statement statement = conn.createStatement();
		String rows = Rows.read(statement.executeQuery(sql), 2);
		assertEquals(Rows.query(conn, sql, new String[0], 2), rows);
		assertEquals("Bob|9.5\nHal|7.0\nEve|3.5\nCid|2.25\n", rows);
		// Closing the connection must also close the statements made from it.
		assertFalse(statement.isClosed());
		conn.close();
		assertTrue(statement.isClosed());
	}
}
