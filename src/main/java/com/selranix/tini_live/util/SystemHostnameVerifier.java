/*
 * Hostname verifier installed on the shared OkHttp client. It hands every check to the platform's
 * default HTTPS verifier, so it accepts exactly the hosts that verifier accepts.
 */
package com.selranix.tini_live.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

    final HttpHelper client;


    SystemHostnameVerifier(HttpHelper client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
