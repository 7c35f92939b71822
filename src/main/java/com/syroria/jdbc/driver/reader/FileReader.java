/*
 * Turns a TXT, CSV or XML file into rows of string cells and serves them to the driver through the
 * UDSReader cursor methods. The constructor parses the file once per connection (parseRows, then
 * parseColumns per row) and caches the result on the UBIConnection as orgdatum. The caller must
 * call apply before applyWhere and applyOrderBy, because apply builds the working copy datum that
 * they filter and sort. next then walks datum through the shared cursor pos, and the getColumn
 * methods read the current row.
 */
package com.syroria.jdbc.driver.reader;

import com.syroria.jdbc.driver.UBIConnection;
import com.syroria.jdbc.driver.UDSConstants;
import com.syroria.jdbc.driver.util.DataStringTokenizer;
import com.syroria.jdbc.driver.util.OrderByUtil;
import com.syroria.jdbc.driver.util.WhereUtil;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FileReader implements UDSReader 
{
	/**
	 * Number of chars read per chunk in makeFileString.
	 */
	private final int BUFFER_SIZE = 8192;
		
 	private String charset;
	private boolean dh;

	private String filetype; 
	private String filename;
	
	/**
	 * Row and column delimiters after UDSConstants.getDelimiter resolves the configured names;
	 * parseRows replaces cd for XML files.
	 */
	private String rd;
	private String cd;

	/**
	 * Element names for XML input: the data set element, each row element and the header element.
	 */
	private String dsn;     
	private String rn;      
	private String cn;      

	private String[] 	rows;
	private String[] 	columns;
	private String[]	columnNames;

	private String      tableName;


	/**
	 * Rows as parsed from the file, shared through the connection; datum holds the per-query copy
	 * that where and order-by replace.
	 */
	private String[][] orgdatum;
	private String[][] datum = new String[0][];
	
	/**
	 * Index into datum of the next row to return; when dh is set, row 0 is the header.
	 */
	int pos = 0;

	public FileReader(String charset, boolean dh, String filetype, String filename, String rowdelimiter, String columndelimiter, String dsn, String rn, String cn, UBIConnection con) 
			throws Exception
	{
		this.charset = charset;
		this.dh = dh;
		this.filetype  = filetype;
		this.filename  = filename;
		this.rd = UDSConstants.getDelimiter(rowdelimiter.trim());
		this.cd = UDSConstants.getDelimiter(columndelimiter.trim());

		this.dsn = dsn;       
		this.rn  = rn;    
		this.cn  = cn;    
			
		// Parsing happens only when the connection holds no data yet; later readers reuse the
		// cached array and skip parseRows, so XML element names are not collected then.
		if (!con.checkCreatedDatum()) {		
			rows = parseRows();
			orgdatum = new String[rows.length][];
			for (int i = 0; i < rows.length; i++) {
				orgdatum[i] = parseColumns(rows[i]);
			}
			con.setOrgDatum(orgdatum);
		} else {
			orgdatum = con.getOrgDatum();
		}
		if (orgdatum.length == 0) {
			columnNames = new String[0];
		} else if (dh) {
			// With a header, the first parsed row doubles as the column names.
			columnNames = orgdatum[pos];
		} else {
			// For XML, parseRows already filled columnNames from the first row's element names, so
			// these generated names apply only to text files or cached data, for example COLUMN1,
			// COLUMN2 for a two-cell first row.
			if (columnNames == null || columnNames.length < 1) {
				columnNames = new String[orgdatum[pos].length];
				for (int i = 0; i < columnNames.length; i++) {
					columnNames[i] = "COLUMN" + String.valueOf(i + 1);				
					
				}
			}
		}
	}

	/**
	 * Returns the columnNames.
	 * @return String[]
	 */
	public String[] getColumnNames() 
	{
		return columnNames;
	}
	
	public String[] getColIndices() 
	{
		// Produces Col0..ColN-1, the form getColumn(String) parses back to an index.
		int len = columnNames.length;
		String[] s = new String[len];
		for (int i = 0; i < len; i++ ) {
			s[i] = "Col" + Integer.toString(i);
		}
		return s;
	}	 

    /**
	 * Returns the file name without its directory and its last four characters (the extension).
	 */	
  	public String getTableName() 
  	{
  		int index = -1;
  		if(tableName != null) {
	  		return tableName;
	  	}
 		// Scans backwards for the last slash or backslash so both path styles work; for
 		// "data/emp.csv" index is 4 and the result is "emp".
 		for (int i = filename.length() - 1; i >= 0; i--) {
  			if(filename.charAt(i) == '/' || filename.charAt(i) == '\\') {
  				index = i;
  				break;
 			}
	  	}
		tableName = filename.substring(index+1, filename.length()-4);
		return tableName;
	} 

	/**
	 * Returns the value of the current row at the given column index.
	 * @return String
	 */	
	public String getColumn(int colIndex) throws SQLException 
	{
		   // Rows may be shorter than the header, so an index past this row's cells yields null.
		   if (colIndex >= columns.length) {
		   	return null;
		   }
		   return columns[colIndex];
	}

   /**
	 * Returns the value of the column whose index follows the three-character prefix of the name.
	 * Returns "" for an invalid name or index.
	 * @return String
	 */
	public String getColumn(String columnName) throws SQLException 
	{
		try {
			// Skips a three-character prefix, so "Col2" reads index 2; a non-numeric or too-short
			// name lands in the catch and yields "".
			int cIdx = Integer.parseInt(columnName.substring(3));
			if(cIdx >= columnNames.length || cIdx < 0) {
				return "";
			} else {
				return getColumn(cIdx);
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * next (row)
	 */
	public boolean next() throws SQLException 
	{
		try{
			columns = new String[columnNames.length];
			// With a header the first call moves pos past row 0 so the header is never returned as
			// data.
			if (dh){		
			  if (pos == 0) pos++;
			}
			// Reading past the end of datum throws, which the catch turns into false; before
			// apply, datum is empty, so next returns false at once.
			columns = datum[pos];
			pos++;
		} catch (Exception e) {
			return false;
		}
		return true;
	}


	/**
	 * Parses the file as an XML document.
	 * @return Document
	 */
	public Document makeFileDocument() throws Exception
	{
		Document doc = null;
  		
		try {
			File file = new File(filename);
			SAXBuilder builder = new SAXBuilder();
			// Every external entity resolves to empty input, so DTDs and entity files are not
			// fetched when building.
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			doc = builder.build(file);
		} catch (Exception e) {
			throw e;
		}
		return doc;
	} 

    /**
	 * Close 
	 */
	public void close() 
	{
	}

	/**
	 * Reads the whole file into a string.
	 * @return String
	 */
	public String makeFileString() throws Exception
	{
		String data = null;
  		
		try {
			BufferedReader reader = null;
			if (charset != null)
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename), charset));
			else 
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));
			char[] data_chars = new char[0];
			char[] read_chars;
			StringBuffer data_string = new StringBuffer();
			int last_length = 0;
			int length = 0;
			int index = 0;
			// each chunk is appended once the next read has succeeded
			while((length=reader.read((read_chars = new char[BUFFER_SIZE]), 0, BUFFER_SIZE)) != -1 ) {
				if (index > 0) data_string.append(data_chars, 0, last_length);
				data_chars = read_chars;
				last_length = length;
				index++;
			}
			// Appends the final chunk; for an empty file last_length is 0 and nothing is added.
			data_string.append(data_chars, 0, last_length);
			reader.close();
			data = data_string.toString();
		} catch (Exception e) {
			throw e;
		}
		return data;
	} 

    /**
     * Returns the node itself when its name equals dsn, else the first direct child named name,
     * else the first match found depth-first among the children; null if none.
     */
    public Element searchElement(Element node, String name) 
    {
		Element ret = null;
		Element child = null;
		if (node.getName().equals(dsn)) return node;
		if (node.hasChildren()) {
			List list = node.getChildren(name);
			if (list != null && list.size() >= 1) {
				ret = (Element)list.iterator().next();
			} else {
				list = node.getChildren();
				Iterator iter = list.iterator();
				for (int i = 0; i < list.size(); i++) {
					child = (Element)iter.next();
					ret = searchElement(child, name);
					if (ret != null) return ret;
				}
			}
		}
		return ret;
	}

	/**
	 * Returns the rows of the file. 
	 * @return String[]
	 */
	public String[] parseRows() throws Exception
	{
		int index = 0;
		String[] s = null;
		// Text files are split on rd; any other type besides XML leaves s null.
		if (filetype.toUpperCase().equals("TXT") || filetype.toUpperCase().equals("CSV")) {
			String data = makeFileString();
			// Appends a trailing row delimiter when missing so the last line is tokenized like the
			// others.
			if (data.lastIndexOf(rd) != data.length() - rd.length()) data = data + rd;
			DataStringTokenizer dst = new DataStringTokenizer(data, rd);
			s = new String[dst.countTokens()];
			while(dst.hasMoreTokens()) {
				s[index++] = dst.nextToken();
	  		}
		} else if (filetype.toUpperCase().equals("XML")) {
		 	try {
				// The constructor runs parseColumns after this method, so splitting the joined XML
				// cells relies on cd being replaced here first.
				cd = "^t"; // not confusing delimiter token
				Document doc = makeFileDocument();				
				Element rootElement = null;
				Element ret = null;
				Element columnNamesElement = null;
				List rows = null;
				List columnNamesChild = null;
				
				StringBuffer sb;
				if (doc != null) {
					rootElement = doc.getRootElement(); 
					if (rootElement.hasChildren()) {
						ret = searchElement(rootElement, dsn);
						if (ret == null) throw new Exception("Element(" + dsn + ") not found!");
						
						rows = ret.getChildren(rn);
						// One extra slot holds the header line built from the cn element's
						// children.
						s = new String[dh ? rows.size() + 1 : rows.size()];	

						if (dh) {
							columnNamesElement = ret.getChild(cn);
							columnNamesChild = columnNamesElement.getChildren();
							sb = new StringBuffer();
							for (int k = 0; k < columnNamesChild.size(); k++) {
								sb.append( ((Element)columnNamesChild.get(k)).getTextTrim() ).append(cd);
							}
							s[index++] = sb.toString();
						}
									
						Iterator iter = rows.iterator();
						int count = 0;
						while(iter.hasNext()) {
							List fields = ((Element)iter.next()).getChildren();
							sb = new StringBuffer();
						  	// Column names come from the element names of the first row only;
						  	// later rows are assumed to share its layout.
						  	if (++count == 1) {
						  		columnNames = new String[fields.size()];
							}
							for (int i = 0; i < fields.size(); i++) {
								Element e = (Element)fields.get(i);
								if (count == 1) 
									columnNames[i] = e.getName();
								sb.append(e.getTextTrim()).append(cd);
							}
							s[index++] = sb.toString();
						}	
					}
				}
			} catch(Exception e) {
				throw e;
			}
		}
		return s;
	}

	/**
	 * Returns the columns 
	 * @param line
	 * @return String[]
	 */
	public String[] parseColumns(String line) throws Exception 
	{
		DataStringTokenizer dst = null;
		String[] result = null;
		String line_columndel = null;

		try{
			// Ensures the line ends with cd; for "a,b" and "," this gives "a,b," before
			// tokenizing.
			if (line.lastIndexOf(cd) != line.length() - cd.length()) {
				line = line + cd;
			}
			int index = line.lastIndexOf(cd);
			line_columndel = line.substring(0, index+cd.length());
			int i = 0;
			dst = new DataStringTokenizer(line_columndel, cd);
			result = new String[dst.countTokens()];
			while(dst.hasMoreTokens()) {
				result[i++] = dst.nextToken();
			}	
			return result;
		}catch(Exception e){
			throw e;
		}
	}

		
	public void apply() 
	{
		// Gives datum its own row arrays so where and order-by results never replace rows in the
		// orgdatum cached on the connection; with no parsed rows datum keeps its previous value.
		if (orgdatum.length > 0) {
			datum = new String[orgdatum.length][];
			for (int i = 0; i < orgdatum.length; i++) {
				datum[i] = new String[orgdatum[i].length];
				for (int j = 0; j < orgdatum[i].length; j++) {
					datum[i][j] = orgdatum[i][j];
				}
			}
		}
	}
	
	public void applyWhere(String where) 
	{
		if (where == null) return;
		// The header flag is passed on so the helpers can treat row 0 as names rather than data.
		WhereUtil wu = new WhereUtil(where, datum, dh);
		datum = wu.getDatum();
	}
	
	public void applyOrderBy(String orderBy) 
	{
		if (orderBy == null) return;
		OrderByUtil obu = new OrderByUtil(orderBy, datum, dh);
		datum = obu.getDatum();
	}
}
