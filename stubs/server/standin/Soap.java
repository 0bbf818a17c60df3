/*
 * Part of the server stand-in (see StandInServer): reads a SOAP 1.1 request envelope (the method
 * and its properties, the header's values) and writes the response envelope around a method's
 * result text, or a fault.
 */
package standin;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {

    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private Soap() {
    }

    static void parse(Request request, InputStream envelope) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(envelope);
        Element header = first(document.getDocumentElement(), "Header");
        if (header != null) {
            leaves(header, request);
        }
        Element call = first(first(document.getDocumentElement(), "Body"), null);
        // The method is taken from the body's first element, and the SOAPAction HTTP header is
        // never read, unlike ASP.NET .asmx services, which route by SOAPAction by default.
        request.soapMethod = call.getLocalName();
        request.soapNamespace = call.getNamespaceURI();
        for (Node child = call.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                // Parameters are kept as flat text by local name, so nested or repeated elements
                // collapse into one string, and the last one wins.
                request.params.put(child.getLocalName(), child.getTextContent());
            }
        }
    }

    /** The header's innermost elements, by name. */
    private static void leaves(Element element, Request request) {
        if (first(element, null) == null) {
            request.headers.put(element.getLocalName(), element.getTextContent());
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                leaves((Element) child, request);
            }
        }
    }

    private static Element first(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        return null;
    }

    /** The .NET form: MethodResponse holding MethodResult, in the namespace of the request. */
    static String response(Request request, String result) {
        String method = request.soapMethod;
        return envelope("<" + method + "Response xmlns=\"" + escape(request.soapNamespace) + "\"><"
                + method + "Result>" + escape(result) + "</" + method + "Result></" + method + "Response>");
    }

    static String fault(String message) {
        return envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
