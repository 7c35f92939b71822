/*
 * Splits DATA at colons into three rows and at "|" into columns, then selects the third and first
 * columns of each row in order.
 */
package com.syroria.jdbc.driver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StreamSourceTest {

	@Test
	public void inlineRowsAreQueried() throws Exception {
		String url = "jdbc:ubi:uds:STREAM;RD=COLON;CD=|;DATA=1|one|uno:2|two|dos:3|three|tres";
		assertEquals("uno|1\ndos|2\ntres|3\n", Rows.query(Rows.connect(url), "SELECT COL2, COL0 FROM NUMBERS", new String[0], 2));
	}
}
