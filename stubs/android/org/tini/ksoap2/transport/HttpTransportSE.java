/*
 * Stand-in for ksoap2's HttpTransportSE (renamed org.tini.ksoap2 in this app): posts a SOAP 1.1 envelope
 * over HttpURLConnection with its SOAPAction and reads the response envelope. XML is written and read
 * by the platform (android.util.Xml). Written for this project.
 */
package org.tini.ksoap2.transport;

import android.util.Xml;

import org.tini.ksoap2.SoapEnvelope;
import org.tini.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Buffers the serialized envelope, posts it and parses the reply, error bodies included. Unlike
 * ksoap2, which keeps the URL as text until call opens it, this constructor parses it, so a
 * malformed URL throws here.
 */
public class HttpTransportSE {

    /** Kept for the callers; this stand-in keeps no request or response dumps. */
    public boolean debug;

    private final URL url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) throws IOException {
        this.url = new URL(url);
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        XmlSerializer writer = Xml.newSerializer();
        writer.setOutput(body, "UTF-8");
        writer.startDocument("UTF-8", null);
        soapEnvelope.write(writer);
        writer.endDocument();
        writer.flush();

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            OutputStream out = connection.getOutputStream();
            out.write(body.toByteArray());
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(in, "UTF-8");
                soapEnvelope.parse(parser);
            } finally {
                in.close();
            }
            if (status >= 400) {
                throw new IOException("HTTP " + status);
            }
        } finally {
            connection.disconnect();
        }
    }
}
