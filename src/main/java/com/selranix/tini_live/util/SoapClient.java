/*
 * Makes one SOAP 1.1 call. It wraps the parameters in a request object, attaches a MySoapHeader
 * element with Name and Password children, and sends it with the action nameSpace + methodName. It
 * returns the response body, or null on any failure.
 */
package com.selranix.tini_live.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.tini.ksoap2.SoapEnvelope;
import org.tini.ksoap2.serialization.SoapObject;
import org.tini.ksoap2.serialization.SoapSerializationEnvelope;
import org.tini.ksoap2.transport.HttpTransportSE;
import org.tini.kxml2.kdom.Element;
import org.tini.kxml2.kdom.Node;

public class SoapClient {

	@SuppressWarnings("deprecation")
	public static SoapObject callSoap(String serviceUrl, String methodName,
			HashMap<String, Object> params, String nameSpace) {
		SoapObject object = null;
		HttpTransportSE transport = null;
		try {
			// 3000 is passed to the transport as its timeout, and an IOException from the
			// constructor ends the call with null.
			transport = new HttpTransportSE(serviceUrl, 3000);
		} catch (IOException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			return object;
		}
		SoapObject soapObject = new SoapObject(nameSpace, methodName);
		// HashMap iteration order is unspecified, so properties are not added in the order the
		// caller inserted them.
		if (params != null) {
			Iterator<Map.Entry<String, Object>> iterator = params.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Object> entry = iterator.next();
				soapObject.addProperty(entry.getKey(), entry.getValue());
			}
		}
		// SOAP header carrying the service credentials
		Element[] header = new Element[1];
		header[0] = new Element().createElement(nameSpace, "MySoapHeader");
		Element name = new Element().createElement(nameSpace, "Name");
		name.addChild(Node.TEXT, "SOAP_HEADER_NAME");
		header[0].addChild(Node.ELEMENT, name);
		Element pwd = new Element().createElement(nameSpace, "Password");
		pwd.addChild(Node.TEXT, "SOAP_HEADER_PASSWORD");
		header[0].addChild(Node.ELEMENT, pwd);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(soapObject);
		envelope.dotNet = true;
		envelope.headerOut = header;
		transport.debug = true;
		try {
			try {
				// The action is plain concatenation, so nameSpace must already end with whatever
				// separator the service expects before the method name.
				transport.call(nameSpace + methodName, envelope);
				// A failed call, a null response or a body that is not a SoapObject all leave
				// object null, because the cast sits inside the try.
				if (envelope.getResponse() != null) {
					object = (SoapObject) envelope.bodyIn;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return object;
	}
}
