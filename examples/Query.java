import com.syroria.jdbc.driver.UBIDatabaseMetaData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Runs one SELECT through the UBI JDBC driver and prints its rows, one line a
 * row with the columns separated by " | ".
 * 
 * java -cp "target/ubi-jdbc-1.0.jar:target/lib/*" examples/Query.java URL SELECT [VALUE ...]
 * 
 * VALUEs are the values of the statement's ? parameters, in their order.
 */
public class Query {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: Query URL SELECT [VALUE ...]");
			System.exit(2);
		}
		Class.forName("com.syroria.jdbc.driver.UBIDriver");
		Connection conn = DriverManager.getConnection(args[0]);

		String sql = args[1];
		PreparedStatement ps = conn.prepareStatement(sql);
		String upper = sql.toUpperCase();
		String list = upper.substring(upper.indexOf("SELECT") + 6, upper.indexOf(" FROM ")).trim();
		int columns = list.equals("*") ? ((UBIDatabaseMetaData) conn.getMetaData()).getColumns().length : list.split(",").length;
		for (int i = 2; i < args.length; i++) {
			ps.setString(i - 1, args[i]);
		}
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			StringBuffer line = new StringBuffer();
			for (int i = 1; i <= columns; i++) {
				if (i > 1) line.append(" | ");
				line.append(rs.getString(i));
			}
			System.out.println(line);
		}
		rs.close();
		conn.close();
	}
}
