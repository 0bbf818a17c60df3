/*
 * Stand-in for kxml2's kdom Element (renamed org.tini.kxml2 in this app): a named XML element, used for SOAP
 * headers. Written for this project; the XML itself is written by the platform's XmlSerializer.
 */
package org.tini.kxml2.kdom;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class Element extends Node {

    private String namespace;
    private String name;

    public Element createElement(String namespace, String name) {
        Element element = new Element();
        element.namespace = namespace == null ? "" : namespace;
        element.name = name;
        return element;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.startTag(namespace, name);
        writeChildren(writer);
        writer.endTag(namespace, name);
    }
}
