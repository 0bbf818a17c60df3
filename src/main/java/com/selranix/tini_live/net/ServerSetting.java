package com.selranix.tini_live.net;

/**
 * The one setting that points every server the code names (its hosts and the chat server's fixed IP) at a
 * server on this machine: the system property {@code tini.server}, as {@code host:httpPort:imPort}.
 * Unset, every address stays as the code names it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "tini.server";

    private ServerSetting() {
    }

    private static String[] parts() {
        String value = System.getProperty(PROPERTY);
        // An empty value counts as unset, the same as no property.
        return value == null || value.isEmpty() ? null : value.split(":");
    }

    /** The same URL, with its scheme, host and port replaced by the HTTP address of the setting. */
    public static String url(String url) {
        String[] parts = parts();
        if (parts == null || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return "http://" + parts[0] + ":" + parts[1] + (path < 0 ? "/" : url.substring(path));
    }

    /** The chat socket's host. */
    public static String imHost(String host) {
        // The property is read on every call, so changing it takes effect on the next connection.
        String[] parts = parts();
        return parts == null ? host : parts[0];
    }

    /** The chat socket's port. */
    public static int imPort(int port) {
        String[] parts = parts();
        // A value with fewer than three parts throws ArrayIndexOutOfBoundsException; a non-numeric
        // port throws NumberFormatException.
        return parts == null ? port : Integer.parseInt(parts[2]);
    }
}
