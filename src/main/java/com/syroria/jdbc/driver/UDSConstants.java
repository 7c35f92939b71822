/*
 * Holds the string constants the driver uses for data-source settings and delimiter names, and
 * turns delimiter names into the characters they name. UBIPreparedStatement.executeQuery compares
 * the connection's type against the UDS_TYPE values. getDelimiter is a static helper that rewrites
 * the names in a delimiter string into characters, checking lower-case names first and then
 * upper-case ones.
 */
package com.syroria.jdbc.driver;

import com.syroria.jdbc.driver.util.Convert;

public class UDSConstants {

	/**
	 * The type values FILE, SERVLET, EJB and STREAM are matched ignoring case by executeQuery,
	 * which picks a reader by them.
	 */
	public static final String UDS_TYPE             = "UDSTYPE";
	public static final String UDS_TYPE_FILE        = "FILE";	
	public static final String UDS_TYPE_SERVLET     = "SERVLET";
	public static final String UDS_TYPE_EJB         = "EJB";
	public static final String UDS_TYPE_STREAM      = "STREAM";

	
	public static final String FILE_PATH            = "PATH";
	public static final String FILE_TYPE_TEXT       = "TXT";
	public static final String FILE_TYPE_CSV        = "CSV";
	public static final String FILE_TYPE_XML        = "XML";

	/**
	 * SERVLET_TYPE_STREAM has the same value as FILE_TYPE_TEXT, and SERVLET_TYPE_XML the same as
	 * FILE_TYPE_XML.
	 */
	public static final String SERVLET_TYPE_STREAM  = "TXT";
	public static final String SERVLET_TYPE_XML     = "XML";	
	
	public static final String COLUMN_ATTRIBUTE     = "ATTRIBUTE";
	public static final String COLUMN_ELEMENT       = "ELEMENT";
	
	public static final String FILE_TYPE            = "TYPE";
	
	/**
	 * RD, CD, DSN, RN and CN line up with the connection getters getRd, getCd, getDsn, getRn and
	 * getCn that executeQuery reads.
	 */
	public static final String TEXT_DEL_ROW         = "RD";
	public static final String TEXT_DEL_COLUMN      = "CD";
	
	public static final String XML_NODE_DATASET     = "DSN";
	public static final String XML_NODE_ROW         = "RN";
	public static final String XML_NODE_COLUMN      = "CN";

	public static final String XML_DEF_COLUMN       = "DEFCOLUMN";
	
	public static final String XML_XSLFILE_PATH     = "XSLPATH";
	public static final String XML_XSL_PARAM        = "XSLPARAM";

        public static final String UDS_OP_DH            = "DH";
        public static final String UDS_CHARSET        = "CHAR";	
	
	/**
	 * Upper-case delimiter names, handled in the second half of getDelimiter.
	 */
	public final static String TEXT_DEL_ENTER       = "ENTER";
	public final static String TEXT_DEL_TAB         = "TAB";
	public final static String TEXT_DEL_SPACE       = "SPACE";
	public final static String TEXT_DEL_COLON       = "COLON";
	public final static String TEXT_DEL_SEMICOLON   = "SEMICOLON";
	public final static String TEXT_DEL_COMMA       = "COMMA";
	public final static String TEXT_DEL_BACKSPACE   = "BACKSPACE";
	
	/**
	 * Lower-case forms of the same names, which getDelimiter handles first. Mixed case such as Tab
	 * matches neither set and is left as typed.
	 */
	public final static String TEXT_DEL_ENTER_L     = "enter";
	public final static String TEXT_DEL_TAB_L       = "tab";
	public final static String TEXT_DEL_SPACE_L     = "space";
	public final static String TEXT_DEL_COLON_L     = "colon";
	public final static String TEXT_DEL_SEMICOLON_L = "semicolon";
	public final static String TEXT_DEL_COMMA_L     = "comma";
	public final static String TEXT_DEL_BACKSPACE_L = "backspace";
	
		
	public final static String STREAM_DATA          = "DATA";
	
	/**
	 * Given as lower-case names, so getDelimiter turns them into a newline and a comma.
	 */
	public static final String CSV_DEL_ROW          = "enter";
	public static final String CSV_DEL_COLUMN       = "comma";
	
	

	public static final String SERVLET_COLUMNS      = "COLUMNLIST";
	
    /**
     * Checks each known name in turn and, wherever one occurs in del, hands it to Convert.replace
     * along with its character, so one string may hold several names. Text that matches no name,
     * such as a pipe, comes back unchanged. del must not be null, because indexOf is called on it
     * first.
     */
    public static String getDelimiter(String del) {
        if (del.indexOf(TEXT_DEL_TAB_L) != -1)
            del = Convert.replace(del, TEXT_DEL_TAB_L, "\t");                     
        if (del.indexOf(TEXT_DEL_ENTER_L) != -1)
            del = Convert.replace(del, TEXT_DEL_ENTER_L, "\n");                         
        if (del.indexOf(TEXT_DEL_BACKSPACE_L) != -1)
            del = Convert.replace(del, TEXT_DEL_BACKSPACE_L, "\b");                   
        if (del.indexOf(TEXT_DEL_SPACE_L) != -1)
            del = Convert.replace(del, TEXT_DEL_SPACE_L, " ");                      
        if (del.indexOf(TEXT_DEL_COMMA_L) != -1)
            del = Convert.replace(del, TEXT_DEL_COMMA_L, ",");                  
        // semicolon is handled before colon because it contains colon; the other order would leave
        // the letters semi in front of a colon character.
        if (del.indexOf(TEXT_DEL_SEMICOLON_L) != -1)
            del = Convert.replace(del, TEXT_DEL_SEMICOLON_L, ";");                          
        if (del.indexOf(TEXT_DEL_COLON_L) != -1)
            del = Convert.replace(del, TEXT_DEL_COLON_L, ":");                                       
        // carriage-return and form-feed have no constants and are written out here in both cases.
        if (del.indexOf("carriage-return") != -1)
            del = Convert.replace(del, "carriage-return", "\r");                           
        if (del.indexOf("form-feed") != -1)
            del = Convert.replace(del, "form-feed", "\f");                    
        if (del.indexOf(TEXT_DEL_TAB) != -1)
            del = Convert.replace(del, TEXT_DEL_TAB, "\t");                     
        if (del.indexOf(TEXT_DEL_ENTER) != -1)
            del = Convert.replace(del, TEXT_DEL_ENTER, "\n");                         
        if (del.indexOf(TEXT_DEL_BACKSPACE) != -1)
            del = Convert.replace(del, TEXT_DEL_BACKSPACE, "\b");                   
        if (del.indexOf(TEXT_DEL_SPACE) != -1)
            del = Convert.replace(del, TEXT_DEL_SPACE, " ");                      
        if (del.indexOf(TEXT_DEL_COMMA) != -1)
            del = Convert.replace(del, TEXT_DEL_COMMA, ",");                  
        // The upper-case names keep the same order, SEMICOLON before COLON, for the same reason.
        if (del.indexOf(TEXT_DEL_SEMICOLON) != -1)
            del = Convert.replace(del, TEXT_DEL_SEMICOLON, ";");                          
        if (del.indexOf(TEXT_DEL_COLON) != -1)
            del = Convert.replace(del, TEXT_DEL_COLON, ":");                                       
        if (del.indexOf("CARRIAGE-RETURN") != -1)
            del = Convert.replace(del, "CARRIAGE-RETURN", "\r");                           
        if (del.indexOf("FORM-FEED") != -1)
            del = Convert.replace(del, "FORM-FEED", "\f");        
        
        return del;
    }
}
