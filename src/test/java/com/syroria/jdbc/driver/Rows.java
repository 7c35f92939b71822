package com.syroria.jdbc.driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Test helper: connects as a program does, and reads result sets into one
 * line a row, the columns joined by "|".
 */
public class Rows {

	public static Connection connect(String url) throws Exception {
		// Loads and initializes the driver class before DriverManager is asked for a connection.
		Class.forName("com.syroria.jdbc.driver.UBIDriver");
		return DriverManager.getConnection(url);
	}

	/**
	 * Runs sql with the values of its ? parameters and reads the first columns of its rows.
	 */
	public static String query(Connection conn, String sql, String[] values, int columns) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameters count from 1.
			ps.setString(i + 1, values[i]);
		}
		return read(ps.executeQuery(), columns);
	}

	public static String read(ResultSet rs, int columns) throws SQLException {
		StringBuffer sb = new StringBuffer();
		while (rs.next()) {
			for (int i = 1; i <= columns; i++) {
				// StringBuffer.append writes "null" for a null String, which tests expect for
				// absent values.
				sb.append(i > 1 ? "|" : "").append(rs.getString(i));
			}
			sb.append("\n");
		}
		// Reached only when every row was read without an exception.
		rs.close();
		return sb.toString();
	}
}
