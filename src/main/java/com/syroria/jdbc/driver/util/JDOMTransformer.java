/*
 * Applies one XSL stylesheet to JDOM documents through a JAXP Transformer that the static
 * factories compile once. Every transform overload leads to the JDOMSource-and-Properties form.
 * That form copies each property into a stylesheet parameter, runs the transformation into a
 * JDOMResult and returns the resulting Document. The compiled Transformer is the only state, and
 * every call on the instance reuses it.
 */
package com.syroria.jdbc.driver.util;

import org.jdom.Document;
import org.jdom.transform.JDOMResult;
import org.jdom.transform.JDOMSource;

import java.util.Enumeration;
import java.util.Properties;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

public class JDOMTransformer
{

    private JDOMTransformer(JDOMSource xslDoc)
        throws TransformerConfigurationException
    {
        if (xslDoc == null)
            throw new NullPointerException("XSL Source is Null.");
        // Uses the platform default TransformerFactory, so a stylesheet that fails to compile
        // surfaces here as TransformerConfigurationException.
        transformer = TransformerFactory.newInstance().newTransformer(xslDoc);
    }

    public static JDOMTransformer newInstance(JDOMSource xslDoc)
        throws TransformerConfigurationException
    {
        return new JDOMTransformer(xslDoc);
    }

    public static JDOMTransformer newInstance(Document xslDoc)
        throws TransformerConfigurationException
    {
        return newInstance(new JDOMSource(xslDoc));
    }

    public Document transform(JDOMSource inSource, Properties params)
        throws TransformerException
    {
        JDOMResult outResult = new JDOMResult();
        if (params != null)
        {
            for (Enumeration paramNames = params.propertyNames(); paramNames.hasMoreElements();)
            {
                String paramName = (String)paramNames.nextElement();
                String paramValue = params.getProperty(paramName);
                // Nothing clears parameters, so they stay set on the shared Transformer and a
                // later call without params still sees them.
                transformer.setParameter(paramName, paramValue);
            }

        }
        transformer.transform(inSource, outResult);
        return outResult.getDocument();
    }

    public Document transform(JDOMSource inSource)
        throws TransformerException
    {
        return transform(inSource, null);
    }

    public Document transform(Document inDoc, Properties params)
        throws TransformerException
    {
        return transform(new JDOMSource(inDoc), params);
    }

    public Document transform(Document inDoc)
        throws TransformerException
    {
        return transform(inDoc, null);
    }

    private Transformer transformer;
}
