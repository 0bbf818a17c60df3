/*
 * Makes one synchronous SOAP 1.1 call with dotNet encoding and returns the response body object.
 * Returns null when the transport cannot be created, when the call throws or when the response is
 * empty. The JSON string travels as a single strJson property. A MySoapHeader header carries the
 * Json, Version and ActionType elements in that order.
 */
package com.selranix.tini_live.util;

import java.io.IOException;

import org.tini.ksoap2.SoapEnvelope;
import org.tini.ksoap2.serialization.SoapObject;
import org.tini.ksoap2.serialization.SoapSerializationEnvelope;
import org.tini.ksoap2.transport.HttpTransportSE;
import org.tini.kxml2.kdom.Element;
import org.tini.kxml2.kdom.Node;

public class SoapClient2 {


    /**
     * Blocks the calling thread until the call finishes or the 3 s timeout runs out, so Android
     * requires it to run off the main thread.
     */
    public static SoapObject callSoapService(final String targetUrl, final String methodName,
                                             String params, final String namespace_param, final String POSTTYPE_PARAM_VALUE) {
        SoapObject response = null;
        final int timeout = 3 * 1000;
        HttpTransportSE ht;
        try {
            ht = new HttpTransportSE(targetUrl, timeout);
        } catch (IOException e) {
            e.printStackTrace();
            return response;
        }
        ht.debug = true;
        SoapObject request = new SoapObject(namespace_param, methodName);
        // A null params string sends the method with no properties.
        if (params != null) {
            request.addProperty("strJson", params);
        }

        Element[] header = new Element[1];

        header[0] = new Element().createElement(namespace_param, "MySoapHeader");
        Element authHead1 = new Element().createElement(namespace_param, "Json");
        authHead1.addChild(Node.TEXT, POSTTYPE_PARAM_VALUE);
        header[0].addChild(Node.ELEMENT, authHead1);

        Element authHead2 = new Element().createElement(namespace_param, "Version");
        authHead2.addChild(Node.TEXT, "1.0");
        header[0].addChild(Node.ELEMENT, authHead2);

        Element authHead3 = new Element().createElement(namespace_param, "ActionType");
        authHead3.addChild(Node.TEXT, "1001");
        header[0].addChild(Node.ELEMENT, authHead3);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        envelope.headerOut = header;
        try {
            // The SOAPAction is the namespace joined directly to the method name, with no
            // separator inserted between them.
            ht.call(namespace_param + methodName, envelope);
            if (envelope.getResponse() != null) {
                // getResponse is used only as a non-empty check, and the value returned is the
                // whole incoming body cast to SoapObject.
                response = (SoapObject) envelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return response;
    }


}
