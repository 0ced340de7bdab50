/*
 * Parses a whole XML string into a DOM Document with the platform's default parser, and reads one
 * named field's text out of a record element taken from that Document.
 */
package com.mivivia.sisdig.driver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the materials' XML text into a DOM and the text of each record's fields.
 */
public class XMLParser {

    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            // Any parser setup or parse failure is rethrown unchecked, with the cause attached.
            throw new IllegalArgumentException("XML materi tidak terbaca", e);
        }
    }

    /**
     * Text of the first element of that name inside the record, or "" when it has none.
     */
    public String getValue(Element item, String name) {
        NodeList n = item.getElementsByTagName(name);
        // getElementsByTagName searches all descendants in document order, not only direct
        // children.
        return n.getLength() > 0 ? n.item(0).getTextContent() : "";
    }
}
