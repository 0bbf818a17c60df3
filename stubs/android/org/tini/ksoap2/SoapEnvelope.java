/*
 * Stand-in for ksoap2's SoapEnvelope (renamed org.tini.ksoap2 in this app; ksoap2 is not served by any
 * registry): a SOAP 1.1 envelope with its header and body. Written for this project.
 */
package org.tini.ksoap2;

import org.tini.kxml2.kdom.Element;

public class SoapEnvelope {

    /**
     * Only VER11 here; ksoap2 also defines VER10 and VER12.
     */
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    /** The header elements sent. */
    public Element[] headerOut;
    /** The body object sent. */
    public Object bodyOut;
    /** The body object received. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
