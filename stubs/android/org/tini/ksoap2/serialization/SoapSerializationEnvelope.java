/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (renamed org.tini.ksoap2 in this app): writes the request
 * envelope with the platform's XmlSerializer and reads the response with its XmlPullParser. A body
 * element's simple children become String properties, its other children nested SoapObjects; a SOAP
 * fault becomes an IOException. Written for this project.
 */
package org.tini.ksoap2.serialization;

import org.tini.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET services: the properties are written in the namespace of the method. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the body received, or null. */
    public Object getResponse() {
        // Several properties still give only the first, whereas ksoap2 returns them all as a
        // Vector.
        if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
            return ((SoapObject) bodyIn).getProperty(0);
        }
        return null;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        if (headerOut != null) {
            writer.startTag(ENV, "Header");
            for (int i = 0; i < headerOut.length; i++) {
                headerOut[i].write(writer);
            }
            writer.endTag(ENV, "Header");
        }
        writer.startTag(ENV, "Body");
        if (bodyOut instanceof SoapObject) {
            writeObject(writer, (SoapObject) bodyOut);
        }
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    private void writeObject(XmlSerializer writer, SoapObject object) throws IOException {
        writer.startTag(object.namespace, object.name);
        String childNamespace = dotNet ? object.namespace : "";
        for (int i = 0; i < object.names.size(); i++) {
            Object value = object.values.get(i);
            if (value instanceof SoapObject) {
                writeObject(writer, (SoapObject) value);
                continue;
            }
            writer.startTag(childNamespace, object.names.get(i));
            if (value != null) {
                writer.text(String.valueOf(value));
            }
            writer.endTag(childNamespace, object.names.get(i));
        }
        writer.endTag(object.namespace, object.name);
    }

    /** Reads a response envelope; the parser must process namespaces. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (!"Body".equals(parser.getName())) {
                skip(parser);
                continue;
            }
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                Object body = readElement(parser);
                if (body instanceof SoapObject && "Fault".equals(((SoapObject) body).name)) {
                    // A fault throws a plain IOException while parsing; ksoap2 throws a SoapFault,
                    // itself an IOException.
                    throw new IOException("SOAP fault: " + body);
                }
                bodyIn = body;
            }
        }
    }

    /** Returns a String for a simple element, else a SoapObject; the parser ends on the element's end tag. */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                Object child = readElement(parser);
                object.addProperty(name, child instanceof SoapObject && ((SoapObject) child).getPropertyCount() == 0
                        ? "" : child);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of the envelope");
            }
        }
        // Simple values come back as Strings here, not as ksoap2's SoapPrimitive.
        return object.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : object;
    }

    private void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
