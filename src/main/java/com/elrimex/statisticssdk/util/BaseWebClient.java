/*
 * Both requests pass the url through ServerAddress.redirect, encode the parameters as form fields
 * with encodeParams, and hand the connection to read, which checks the status and returns the body
 * as UTF-8 text. GET appends the fields to the query string; POST writes them as the request body.
 * Failures, a non-2xx status included, reach the caller as exceptions.
 */
package com.elrimex.statisticssdk.util;

import com.elrimex.elrimex.communication.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP GET/POST over HttpURLConnection for the statistics sender. Returns the response body.
 */
public class BaseWebClient {

    /**
     * 15 seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Instances come only from subclasses or this package.
     */
    protected BaseWebClient() {
    }

    protected static String encodeParams(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys are appended as given and only values are URL-encoded, a null value
                // becoming empty: {a=null, b="x y"} gives "a=&b=x+y", in the map's iteration
                // order.
                sb.append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    public String doGet(String url, Map<String, String> params) throws Exception {
        url = ServerAddress.redirect(url);
        String query = encodeParams(params);
        if (query.length() > 0) {
            // Joins with & when the url already has a query: "/s?x=1" plus "a=2" gives
            // "/s?x=1&a=2".
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        return read(conn);
    }

    public String doPost(String url, Map<String, String> params) throws Exception {
        url = ServerAddress.redirect(url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // The body stream is closed in finally, before read asks for the response.
        OutputStream out = conn.getOutputStream();
        try {
            out.write(encodeParams(params).getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return read(conn);
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // Set here as well so a GET, which sets none itself, also times out before it connects.
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try {
            int code = conn.getResponseCode();
            // Any status outside 200 to 299 throws before the body is read.
            if (code < 200 || code >= 300) {
                throw new Exception("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 regardless of any charset the server declares.
            return bos.toString("UTF-8");
        } finally {
            // Disconnects in every case, also when the status check throws.
            conn.disconnect();
        }
    }
}
