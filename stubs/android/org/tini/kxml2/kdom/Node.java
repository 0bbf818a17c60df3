/*
 * Stand-in for kxml2's kdom Node (renamed org.tini.kxml2 in this app), which no registry serves under this name:
 * a node holding typed children, with the members the app calls. Written for this project.
 */
package org.tini.kxml2.kdom;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Node {

    public static final int ELEMENT = 2;
    public static final int TEXT = 4;

    protected final List<Object> children = new ArrayList<Object>();
    protected final List<Integer> types = new ArrayList<Integer>();

    public void addChild(int type, Object child) {
        types.add(type);
        children.add(child);
    }

    /** Writes the children: elements as elements, everything else as text. */
    public void writeChildren(XmlSerializer writer) throws IOException {
        for (int i = 0; i < children.size(); i++) {
            if (types.get(i) == ELEMENT) {
                ((Element) children.get(i)).write(writer);
            } else {
                // Comments, CDATA and other types become text here, unlike kxml2.
                writer.text(String.valueOf(children.get(i)));
            }
        }
    }
}
