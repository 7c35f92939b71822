/*
 * Turns the response of an HTTP or HTTPS servlet into rows of string columns for the driver's
 * result set, either by splitting delimited text or by walking an XML document, optionally after
 * an XSL transform. The constructors call parseRows, which fetches the body through
 * makeServletString or makeDocumentURL, then split each row with parseColumns into orgdatum and
 * store it on the connection for reuse. Callers must call apply to copy orgdatum into datum before
 * applyWhere, applyOrderBy or next, since those read only datum. next and getColumn then walk
 * datum through the shared pos cursor, skipping the header row when dh is set.
 */
package com.syroria.jdbc.driver.reader;

import com.syroria.jdbc.driver.UBIConnection;
import com.syroria.jdbc.driver.UDSConstants;
import com.syroria.jdbc.driver.util.ByteArrayBuffer;
import com.syroria.jdbc.driver.util.CharsetToolkit;
import com.syroria.jdbc.driver.util.DataStringTokenizer;
import com.syroria.jdbc.driver.util.JDOMTransformer;
import com.syroria.jdbc.driver.util.OrderByUtil;
import com.syroria.jdbc.driver.util.WhereUtil;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ServletReader implements UDSReader {

    /**
     * Chunk size, in bytes or chars, for every read loop that drains a response into a buffer.
     */
    private final int BUFFER_SIZE = 8192;

    /**
     * When true, the first parsed row holds column names rather than data; next skips it and
     * WhereUtil and OrderByUtil are told about it.
     */
    private boolean dh;
    private String charset;
    private String ServletUrl;
    /**
     * Row and column delimiters, resolved once through UDSConstants.getDelimiter; the XML path
     * overwrites cd with the fixed "^t" it joins values with.
     */
    private String rd;
    private String cd;
    /**
     * Name of the element that searchElement looks for as the data container.
     */
    private String dsn;
    /**
     * rn names each row element under the container, cn the header element, and defcolumn chooses
     * whether values come from attributes or child elements.
     */
    private String rn;
    private String cn;
    private String defcolumn;
    private String servlettype;
    private String inputColumns;

    private String rows[];
    private String columns[];
    private String columnNames[];
    /**
     * orgdatum is the parsed data shared with the connection; datum is the working copy that where
     * and order-by replace, empty until apply runs.
     */
    private String[][] orgdatum, datum = new String[0][];
    /**
     * Cursor into datum, starting at 0; the constructors also use it to read the first row for
     * column names.
     */
    private int pos = 0;

    private URL url = null;
    private DataInputStream dis = null;

    private String xslpath;
    /**
     * "#"-separated key/value pairs passed as XSL parameters.
     */
    private String xslparam;

    private UBIConnection conn = null;

    /**
     * Reads a plain delimited stream. If the connection already holds parsed data, that is reused
     * and no request is sent; otherwise the rows are fetched, split and stored on the connection.
     */
    public ServletReader(String charset, boolean dh, String ServletUrl, String rd, String cd, String dsn, UBIConnection conn)
            throws Exception {
        this.conn = conn;
        this.charset = charset;
        this.dh = dh;
        this.ServletUrl = ServletUrl;
        this.rd = UDSConstants.getDelimiter(rd.trim());
        this.cd = UDSConstants.getDelimiter(cd.trim());
        this.dsn = dsn;
        this.servlettype = UDSConstants.SERVLET_TYPE_STREAM;
        this.inputColumns = conn.getInputColumns();

        if(!conn.checkCreatedDatum())
        {
            rows = parseRows();
            // A null result from parseRows (empty body) becomes zero rows so the length checks
            // below hold.
            if (rows == null) rows = new String[0];

            orgdatum = new String[rows.length][];
            for (int i = 0; i < rows.length; i++) {
                orgdatum[i] = parseColumns(rows[i]);
            }
            conn.setOrgDatum(orgdatum);
        }
        else
        {
            orgdatum = conn.getOrgDatum();
        }

        // Column names come from the first row when dh is set; otherwise they are generated from
        // its width, e.g. a 3-cell first row gives COLUMN1, COLUMN2, COLUMN3.
        if (orgdatum.length == 0) {
            columnNames = new String[0];
        } else if (dh) {
            columnNames = orgdatum[pos];
        } else {
            columnNames = new String[orgdatum[pos].length];
            for (int i = 0; i < columnNames.length; i++) {
                columnNames[i] = "COLUMN" + String.valueOf(i + 1);
            }
        }
    }

    /**
     * Full-option constructor covering XML sources, where rn, cn, defcolumn and the XSL settings
     * drive parseRows.
     */
    public ServletReader(String charset, boolean dh, String servlettype, String ServletUrl, String rd, String cd, String dsn, String rn, String cn, String defcolumn, String xslpath, String xslparam, UBIConnection conn)
            throws Exception {
        try {
            this.conn = conn;
            this.charset = charset;
            this.dh = dh;
            this.ServletUrl = ServletUrl;
            this.rd = UDSConstants.getDelimiter(rd.trim());
            this.cd = UDSConstants.getDelimiter(cd.trim());
            this.dsn = dsn;
            this.rn = rn;
            this.cn = cn;
            this.defcolumn = defcolumn;
            this.servlettype = servlettype;
            this.inputColumns = conn.getInputColumns();
            this.xslpath = xslpath;
            this.xslparam = xslparam;

            if(!conn.checkCreatedDatum())
            {

                rows = parseRows();

                // Null or empty rows become an empty table, so the connection always receives a
                // non-null array.
                if (rows != null && rows.length > 0) {
                    orgdatum = new String[rows.length][];
                    for (int i = 0; i < rows.length; i++) {
                        orgdatum[i] = parseColumns(rows[i]);
                    }
                }else
                    orgdatum = new String[0][0];
                conn.setOrgDatum(orgdatum);
            }
            else
            {
                orgdatum = conn.getOrgDatum();
            }

            if(orgdatum != null)
            {
                if (orgdatum.length == 0) {
                    columnNames = new String[0];
                } else if (dh) {
                    columnNames = orgdatum[pos];
                } else if((columnNames==null || columnNames.length<1) && (orgdatum!=null && orgdatum.length>0)){
                    columnNames = new String[orgdatum[pos].length];
                    for (int i = 0; i < columnNames.length; i++) {
                        columnNames[i] = "COLUMN" + String.valueOf(i + 1);
                    }
                }
            }

        } catch (Exception e) {
            throw e;
        }
    }

    public void close() {
    }

    /**
     * Advances to the next row of datum. With dh the header row at index 0 is skipped once. Past
     * the last row, indexing throws and the method returns false, which is how the end of data is
     * signalled; it also returns false at once if apply was never called, because datum starts
     * empty.
     */
    public boolean next() throws SQLException {
        try {
            columns = new String[columnNames.length];
            if (dh && pos == 0) {
                pos++;
            }
            columns = datum[pos];
            pos++;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * index is zero-based; an index beyond the current row's width yields null.
     */
    public String getColumn(int index) throws SQLException {
        if (index >= columns.length) {
            return null;
        }
        return columns[index];
    }

    /**
     * The text after the first three characters of the name must parse as a zero-based integer,
     * e.g. "ABC2" reads index 2 and delegates to getColumn(2). A parse failure, a short name or an
     * index outside the column-name range returns an empty string, not null.
     */
    public String getColumn(String columnName) throws SQLException {
        int index = 0;

        try {
            index = Integer.parseInt(columnName.substring(3));

            if (index >= columnNames.length || index < 0) {
                return "";
            } else {
                return getColumn(index);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    /**
     * Depth-first search for the data container. A node whose name equals the dsn field is
     * returned itself. Otherwise the first direct child named tagnm is returned if there is one.
     * If not, every child is searched recursively and the first hit wins. A leaf that does not
     * match gives null.
     */
    public Element searchElement(Element en, String tagnm) {
        Element sub = null, retel = null;
        List lst = null;
        Iterator its = null;
        if (en.getName().equals(dsn)) {
            retel = en;
        } else {
            if(en.hasChildren()) {
                lst = en.getChildren(tagnm);
                if (lst == null || lst.size() < 1) {
                    lst = en.getChildren();
                    its = lst.iterator();
                    for (int i = 0; i < lst.size(); i++) {
                        retel = searchElement((Element) its.next(), tagnm);
                        if (retel != null) {
                            break;
                        }
                    }
                } else {
                    its = lst.iterator();
                    while (its.hasNext()) {
                        sub = (Element) its.next();
                        retel = sub;
                        break;
                    }
                }
            }

        }

        return retel;
    }

    /**
     * Produces one delimited string per row. For XML it locates the container, builds an optional
     * header row from the cn element, and then one row per rn child, each value followed by cd.
     * For stream sources it splits the fetched text on rd. Returns null when the stream body is
     * empty or the XML document is missing.
     */
    public String[] parseRows() throws Exception {
        String rows[] = null;
        Element result;
        int pos = 0;
        String strLine = "";

        try {
            if (this.servlettype.toUpperCase().equals("XML")) {
                Document doc = makeDocumentURL(this.ServletUrl);

                if (this.xslpath != null && !this.xslpath.equals("")) {
                    Properties properties = new Properties();
                    if (this.xslparam != null && !this.xslparam.equals("")) {
                        DataStringTokenizer dst = new DataStringTokenizer(this.xslparam, "#");
                        int len = dst.countTokens();
                        // Tokens are taken in key/value pairs; an odd trailing token is dropped,
                        // e.g. "a#1#b" sets only a=1.
                        for (int i = 0; i < len - 1; i += 2) {
                            String key = dst.nextToken();
                            properties.setProperty(key, dst.nextToken());
                        }
                    }
                    File fXsl = new File(this.xslpath);

                    SAXBuilder jdomBuilder = new SAXBuilder();

                    // transform as JDOM Document using XSL.
                    Document jdomDoc = makeDocumentURL(this.ServletUrl);
                    Document xslDoc = jdomBuilder.build(fXsl);
                    doc = JDOMTransformer.newInstance(xslDoc).transform(jdomDoc, properties);
                }

                // Rows built below join values with this literal, so parseColumns later splits on
                // the same string.
                this.cd = "^t";

                if (doc == null) {
                    return null;
                }

                Iterator its = null;
                Element sub = null;
                List lst = null;
                Attribute attr = null;

                if (doc != null) {
                    Element rootEl = doc.getRootElement();
                    if (rootEl.hasChildren()) {
                        // discover data element
                        result = searchElement(rootEl, this.dsn);
                        if (result != null) {
                            lst = result.getChildren(this.rn);
                        } else {
                            // A missing container is an error rather than an empty result.
                            throw new Exception("Element(" + this.dsn + ") not found!");
                        }
                        int rowsize = lst.size();
                        // The header row takes one extra slot at index 0, ahead of the data rows.
                        if (dh) rowsize += 1;
                        rows = new String[rowsize];

                        if (dh) {
                            /*======================= 헤더찾기! =======================*/
                            StringBuffer values = new StringBuffer();

                            sub = result.getChild(this.cn);

                            // With ATTRIBUTE the header cells are the header element's attribute
                            // values; with ELEMENT they are the texts of its child elements. Any
                            // other defcolumn value yields an empty header row.
                            if (defcolumn.toUpperCase().equals("ATTRIBUTE")) {
                                List alist = sub.getAttributes();
                                for (int i = 0; i < alist.size(); i++) {
                                    values.append(((Attribute) alist.get(i)).getValue()).append(cd);

                                }

                            } else if (defcolumn.toUpperCase().equals("ELEMENT")) {
                                List alist = sub.getChildren();
                                for (int i = 0; i < alist.size(); i++) {
                                    values.append(((Element) alist.get(i)).getText()).append(cd);
                                }
                            }
                            rows[pos] = values.toString();
                            pos++;
                        }
                        /*======================= 데이터찾기! =======================*/
                        its = lst.iterator();
                        int k = 0;
                        List alist = null;

                        while (its.hasNext()) {
                            k += 1;
                            StringBuffer values = new StringBuffer();
                            result = (Element) its.next();
                            if (defcolumn.toUpperCase().equals("ATTRIBUTE")) {
                                alist = result.getAttributes();
                                // Only the first data row fixes the column count and the names,
                                // taken from its attribute names; later rows are assumed to share
                                // that layout.
                                if (k == 1)
                                    columnNames = new String[alist.size()];
                                for (int i = 0; i < alist.size(); i++) {
                                    attr = (Attribute) alist.get(i);
                                    if(k == 1)
                                        columnNames[i] = attr.getName();
                                    values.append(attr.getValue()).append(cd);
                                }

                            } else if (defcolumn.toUpperCase().equals("ELEMENT")) {
                                // In ELEMENT mode each child's text becomes one cell and
                                // columnNames is not set here.
                                alist = result.getChildren();
                                for (int i = 0; i < alist.size(); i++) {
                                    values.append(((Element) alist.get(i)).getText()).append(cd);
                                }
                            }
                            rows[pos] = values.toString();
                            pos++;
                        }
                    }
                }

            } else {

                strLine = makeServletString();
                if (strLine != null && !strLine.equals("")) {
                    DataStringTokenizer st = new DataStringTokenizer(strLine, rd);
                    // Blank or null tokens are skipped and len shrinks with each one, so array is
                    // filled densely and only its first len entries are copied into rows, in
                    // order.
                    int len = st.countTokens();
                    String[] array = new String[len];
                    while (st.hasMoreTokens()) {
                        String token = st.nextToken();
                        if (token == null || token.trim().equals("")) {
                            len = len - 1;
                        } else {
                            array[pos] = token;
                            pos++;
                        }
                    }

                    rows = new String[len];
                    System.arraycopy(array, 0, rows, 0, len);
                }
            }
        } catch (Exception e) {
            throw e;
        }

        return rows;
    }

    /**
     * POSTs the query part of ServletUrl, plus the requested input columns, to the servlet and
     * returns the whole body decoded with an encoding guessed from its bytes. An empty body
     * returns null. Connection refusals and unreachable hosts are rethrown with an E0001 message;
     * any other failure, including a malformed URL, becomes E0009.
     */
    public String makeServletString() throws Exception {
        HttpURLConnection http = null;
        HttpsURLConnection https = null;

        try {
            int pos = 0;
            int prepos = 0;
            String url_str = this.ServletUrl;
            String param_str = "";
            String param_new = "";
            boolean isHttps = false;

            pos = url_str.indexOf("?");
            if (pos >= 0) {
                url_str = this.ServletUrl.substring(0, pos);
                param_str = this.ServletUrl.substring(pos + 1);

                param_new = "";

                pos = 0;
                prepos = 0;
                // URL-encodes each value and copies each key as is. The '&' before a key is copied
                // with it, because prepos points at that '&'. E.g. "a=1 2&b=x" becomes
                // "a=1+2&b=x".
                while ((pos = param_str.indexOf("=", prepos)) >= 0) {
                    param_new = param_new + param_str.substring(prepos, pos + 1);
                    prepos = param_str.indexOf("&", pos + 1);
                    if (prepos <= 0) {
                        param_new = param_new + URLEncoder.encode(param_str.substring(pos + 1));
                        break;
                    }
                    param_new = param_new + URLEncoder.encode(param_str.substring(pos + 1, prepos));
                }

                param_str = param_new;
            }

            // Each comma-separated input column adds "&uds_def_columns=<value>". With no other
            // parameters the leading '&' is dropped, and otherwise a trailing '&' is removed
            // first, e.g. "id,name" alone gives "uds_def_columns=id&uds_def_columns=name".
            if (this.inputColumns != null && !this.inputColumns.equals("")) {
                StringTokenizer st = new StringTokenizer(this.inputColumns, ",");
                StringBuffer sb = new StringBuffer();
                while (st.hasMoreTokens()) {
                    sb.append("&uds_def_columns=" + URLEncoder.encode(st.nextToken()));
                }

                if (param_str.equals("")) {
                    param_str = sb.toString().substring(1);
                } else {
                    if (param_str.substring(param_str.length() - 1, param_str.length()).equals("&")) {
                        param_str = param_str.substring(0, param_str.length() - 1);
                    }
                    param_str = param_str + sb.toString();
                }
            }

            // The scheme is the lowercased text before the first ':'; a URL with no ':' makes
            // substring throw, which surfaces as the E0009 error.
            if (url_str.toLowerCase().substring(0, url_str.indexOf(":")).equals("https")) {
                isHttps = true;
            }
            this.url = new URL(url_str);

            int c = 0;
            byte b[] = null;
            String strRead = "";
            String encoding = "";
            int bufLen = BUFFER_SIZE;
            DataInputStream dis = null;
            DataOutputStream dos = null;
            ByteArrayBuffer bab = new ByteArrayBuffer(bufLen);

            if (isHttps) {
                https = (HttpsURLConnection) this.url.openConnection();

                // The connection's session id is sent as the Cookie header so the servlet sees the
                // same session.
                if (conn.sessionid != null) {
                    https.setRequestProperty("Cookie", conn.sessionid);
                }

                https.setDoOutput(true);
                https.setDoInput(true);
                https.setUseCaches(false);
                https.setRequestMethod("POST");
                dos = new DataOutputStream(https.getOutputStream());
                dos.writeBytes(param_str);
                dos.flush();
                dos.close();

                dis = new DataInputStream(https.getInputStream());

                // Reads until end of stream, appending only the c bytes actually read from each
                // fresh 8192-byte buffer.
                while ((c = dis.read(b = new byte[bufLen], 0, bufLen)) != -1) {
                    bab.append(b, c);
                }
                byte[] bb = bab.array();
                if (bb == null || bb.length < 1) {
                    return null;
                }
                // The charset field is not used here; the bytes themselves decide the decoding.
                encoding = new CharsetToolkit(bb).guessEncoding();
                dis.close();
                dis = null;
                strRead = new String(bab.array(), encoding);

            } else {
                http = (HttpURLConnection) this.url.openConnection();

                if (conn.sessionid != null) {
                    http.setRequestProperty("Cookie", conn.sessionid);
                }

                http.setDoOutput(true);
                http.setDoInput(true);
                http.setUseCaches(false);
                http.setRequestMethod("POST");
                dos = new DataOutputStream(http.getOutputStream());
                dos.writeBytes(param_str);
                dos.flush();
                dos.close();

                dis = new DataInputStream(http.getInputStream());

                while ((c = dis.read(b = new byte[bufLen], 0, bufLen)) != -1) {
                    bab.append(b, c);
                }

                byte[] bb = bab.array();
                if (bb == null || bb.length < 1) {
                    return null;
                }

                encoding = new CharsetToolkit(bb).guessEncoding();
                dis.close();
                dis = null;

                strRead = new String(bab.array(), encoding);
            }

            return strRead;

        } catch (ConnectException e) {
            throw new Exception("E0001#\ufffd\ube50\ufffd\ub5a6 Servlet\ufffd\uc4e3 \ufffd\ubff0\u5bc3\ufffd \ufffd\ube37 \ufffd\ub2d4 \ufffd\ubfbe\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e." + e.getMessage());
        } catch (NoRouteToHostException e) {
            throw new Exception("E0001#\ufffd\ube50\ufffd\ub5a6 Servlet\ufffd\uc4e3 \ufffd\ubff0\u5bc3\ufffd \ufffd\ube37 \ufffd\ub2d4 \ufffd\ubfbe\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e." + e.getMessage());
        } catch (Exception e) {
            throw new Exception("E0009#Servlet Open Error : " + e.getMessage());
        }
    }

    /**
     * Cuts the row just after its last cd, dropping any text that follows, and returns the tokens
     * DataStringTokenizer yields. E.g. with cd "|", "a|b|x" is cut to "a|b|" and the trailing "x"
     * is lost.
     */
    public String[] parseColumns(String row) throws Exception {
        String value;
        int pos = 0;
        String columns[] = null;

        try {
            value = row.substring(0, row.lastIndexOf(cd) + cd.length());
            DataStringTokenizer st = new DataStringTokenizer(value, cd);
            columns = new String[st.countTokens()];
            while (st.hasMoreTokens()) {
                value = st.nextToken();
                columns[pos] = value;
                pos++;
            }
        } catch (Exception e) {
            throw e;
        }

        return columns;
    }

    public String[] getColIndices() {
        return null;
    }

    /**
     * Deep-copies orgdatum into datum so that where and order-by work on a private copy and leave
     * the array cached on the connection unchanged. With no rows, datum keeps its previous value.
     */
    public void apply() {
        if(orgdatum.length > 0)
        {
            datum = new String[orgdatum.length][];
            for(int i = 0 ; i< orgdatum.length;i++ )
            {
                datum[i] = new String[orgdatum[i].length];
                for(int j = 0 ; j <orgdatum[i].length; j++)
                {
                    datum[i][j] = orgdatum[i][j];
                }
            }
        }
    }

    /**
     * A null clause leaves datum unchanged; otherwise WhereUtil replaces it with the filtered
     * rows, using dh to treat the first row as a header.
     */
    public void applyWhere(String where) {
        if (where == null) {
            return;
        }
        WhereUtil wu = new WhereUtil(where, datum, dh);
        datum = wu.getDatum();

    }

    /**
     * Same pattern as applyWhere: null is a no-op, otherwise OrderByUtil returns the reordered
     * rows.
     */
    public void applyOrderBy(String order_by) {
        if (order_by == null) {
            return;
        }
        OrderByUtil obu = new OrderByUtil(order_by, datum, dh);
        datum = obu.getDatum();
    }

    /**
     * Fetches the XML and parses it into a JDOM Document, leaving the response stream in the dis
     * field. With an XSL path the URL is read by a plain stream open, without parameters, as
     * UTF-8. Otherwise it is POSTed like makeServletString, with the dsn and rn names also sent.
     * Only the plain HTTP connection is disconnected afterwards.
     */
    public Document makeDocumentURL(String url) throws Exception {
        HttpURLConnection http = null;
        HttpsURLConnection https = null;
        boolean isHttps = false;

        try {
            SAXBuilder builder = newDocumentBuilder();

            if (this.xslpath != null && !this.xslpath.equals("")) {
                this.url = new URL(url);
                BufferedReader in = new BufferedReader(new InputStreamReader(this.url.openStream(), "UTF-8"));

                // get the input data
                StringBuffer sb = new StringBuffer();
                char[] cbuf = null;
                int bufLen = BUFFER_SIZE;
                int c = 0;
                // read the data from the input reader into the buffer, assumed that no error
                while ((c = in.read(cbuf = new char[bufLen], 0, bufLen)) != -1) {
                    sb.append(cbuf, 0, c);
                }

                // The root start tag with that exact namespace and version attribute is replaced
                // by a bare <Root>, so the XSL can match unqualified element names; any other form
                // of the tag is left as is.
                String tmpXml = sb.toString().replaceAll("<Root xmlns=\"http://www.tobesoft.com/platform/dataset\" ver=\"5000\">", "<Root>");
                ByteArrayInputStream bais1 = new ByteArrayInputStream(tmpXml.getBytes("UTF-8"));

                in.close();
                this.dis = new DataInputStream(bais1);

            } else {

                int pos = 0;
                int prepos = 0;
                String url_str = url;
                String param_str = "";
                String param_new = "";

                pos = url_str.indexOf("?");
                if (pos >= 0) {
                    url_str = url.substring(0, pos);
                    param_str = url.substring(pos + 1);

                    param_new = "";

                    pos = 0;
                    prepos = 0;
                    while ((pos = param_str.indexOf("=", prepos)) >= 0) {
                        param_new = param_new + param_str.substring(prepos, pos + 1);
                        prepos = param_str.indexOf("&", pos + 1);
                        if (prepos <= 0) {
                            param_new = param_new + URLEncoder.encode(param_str.substring(pos + 1));
                            break;
                        }
                        param_new = param_new + URLEncoder.encode(param_str.substring(pos + 1, prepos));
                    }

                    param_str = param_new;
                }

                if (this.inputColumns != null && !this.inputColumns.equals("")) {
                    StringTokenizer st = new StringTokenizer(this.inputColumns, ",");
                    StringBuffer sb = new StringBuffer();
                    while (st.hasMoreTokens()) {
                        sb.append("&uds_def_columns=" + URLEncoder.encode(st.nextToken()));
                    }

                    if (param_str.equals("")) {
                        param_str = sb.toString().substring(1);
                    } else {
                        if (param_str.substring(param_str.length() - 1, param_str.length()).equals("&")) {
                            param_str = param_str.substring(0, param_str.length() - 1);
                        }
                        param_str = param_str + sb.toString();
                    }
                }

                // Adds uds_def_dsn and, below, uds_def_rn, taken from the connection, with the
                // same rule for joining parameters as the input columns.
                if (conn.getDsn() != null && !conn.getDsn().equals("")) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("&uds_def_dsn=").append(URLEncoder.encode(conn.getDsn()));

                    if (param_str.equals("")) {
                        param_str = sb.toString().substring(1);
                    } else {
                        if (param_str.substring(param_str.length() - 1, param_str.length()).equals("&")) {
                            param_str = param_str.substring(0, param_str.length() - 1);
                        }
                        param_str = param_str + sb.toString();
                    }
                }

                if (conn.getRn() != null && !conn.getRn().equals("")) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("&uds_def_rn=").append(URLEncoder.encode(conn.getRn()));

                    if (param_str.equals("")) {
                        param_str = sb.toString().substring(1);
                    } else {
                        if (param_str.substring(param_str.length() - 1, param_str.length()).equals("&")) {
                            param_str = param_str.substring(0, param_str.length() - 1);
                        }
                        param_str = param_str + sb.toString();
                    }
                }

                this.url = new URL(url_str);

                if (url_str.toLowerCase().substring(0, url_str.indexOf(":")).equals("https")) {
                    isHttps = true;
                }

                DataOutputStream dos = null;
                if (isHttps) {
                    https = (HttpsURLConnection) this.url.openConnection();

                    if (conn.sessionid != null) {
                        https.setRequestProperty("Cookie", conn.sessionid);
                    }
                    https.setDoOutput(true);
                    https.setDoInput(true);
                    https.setUseCaches(false);
                    https.setRequestMethod("POST");
                    dos = new DataOutputStream(https.getOutputStream());
                    dos.writeBytes(param_str);
                    dos.flush();
                    dos.close();
                    this.dis = new DataInputStream(https.getInputStream());


                } else {
                    http = (HttpURLConnection) this.url.openConnection();

                    if (conn.sessionid != null) {
                        http.setRequestProperty("Cookie", conn.sessionid);
                    }

                    http.setDoOutput(true);
                    http.setDoInput(true);
                    http.setUseCaches(false);
                    http.setRequestMethod("POST");
                    dos = new DataOutputStream(http.getOutputStream());
                    dos.writeBytes(param_str);
                    dos.flush();
                    dos.close();
                    this.dis = new DataInputStream(http.getInputStream());
                }
            }

            return builder.build(dis);
        } catch (ConnectException e) {
            throw new Exception("E0001#\ufffd\ube50\ufffd\ub5a6 Servlet\ufffd\uc4e3 \ufffd\ubff0\u5bc3\ufffd \ufffd\ube37 \ufffd\ub2d4 \ufffd\ubfbe\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e." + e.getMessage());
        } catch (NoRouteToHostException e) {
            throw new Exception("E0001#\ufffd\ube50\ufffd\ub5a6 Servlet\ufffd\uc4e3 \ufffd\ubff0\u5bc3\ufffd \ufffd\ube37 \ufffd\ub2d4 \ufffd\ubfbe\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e." + e.getMessage());
        } catch (Exception e) {
            // Any failure other than a connection refusal or an unreachable host, including a
            // parse error, becomes an E0002 message carrying the cause.
            throw new Exception("E0002#XML Document \ufffd\uae6e\ufffd\uaf66 \ufffd\uc0a4\u745c\ufffd" + e.getMessage());
        } finally {
            if (http != null) {
                try {
                    http.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Parses an XML string, discarding anything before the first '<' and encoding the rest with
     * the charset field. The input stream is closed in every case. A string with no '<' makes
     * substring throw.
     */
    public Document makeDocument(String xmlString) throws Exception {

        xmlString = xmlString.substring(xmlString.indexOf("<"));
        ByteArrayInputStream is = null;
        try {
            SAXBuilder builder = newDocumentBuilder();
            is = new ByteArrayInputStream(xmlString.trim().getBytes(charset));
            return builder.build(is);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every external entity or DTD the document references resolves to empty input, so parsing
     * never fetches it.
     */
    private SAXBuilder newDocumentBuilder() {
        SAXBuilder builder = new SAXBuilder();
        builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return builder;
    }
}
