package com.elrimex.elrimex.communication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one setting that points every host the app calls (www.forum.example, the "#dynamic" city
 * hosts, exapi, the board portal, ...) at another server, such as a stand-in on this machine. It is
 * read from the system property "elrimex.server", e.g. "http://127.0.0.1:8080", or set with
 * setBase. Unset, URLs stay as they are. Set, "https://any.host/api/x?y=1" becomes
 * "http://127.0.0.1:8080/api/x?y=1": the path and query are kept, the scheme and host replaced.
 */
public final class ServerAddress {

    public static final String PROPERTY = "elrimex.server";

    private static final Pattern ABSOLUTE = Pattern.compile("^(?:[a-zA-Z][a-zA-Z0-9+.-]*:)?//[^/?#]*(.*)$", Pattern.DOTALL);

    private static volatile String base = System.getProperty(PROPERTY);

    private ServerAddress() {
    }

    public static String getBase() {
        return base;
    }

    /**
     * null or "" turns the redirection off.
     */
    public static void setBase(String newBase) {
        base = newBase;
    }

    /**
     * Returns url with its scheme and host replaced by the base, or url itself when no base is
     * set or url has no host.
     */
    public static String redirect(String url) {
        String target = base;
        if (url == null || target == null || target.isEmpty()) {
            return url;
        }
        Matcher matcher = ABSOLUTE.matcher(url);
        if (!matcher.matches()) {
            return url;
        }
        String rest = matcher.group(1);
        if (target.endsWith("/")) {
            target = target.substring(0, target.length() - 1);
        }
        if (!rest.isEmpty() && rest.charAt(0) != '/') {
            rest = "/" + rest;
        }
        return target + rest;
    }
}
