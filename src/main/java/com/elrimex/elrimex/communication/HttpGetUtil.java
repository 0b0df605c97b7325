/*
 * Sends an HTTP GET with keep-alive, UTF-8 charset and gzip Accept-Encoding headers, plus an
 * optional User-Agent and Host override. The constructor only stores values, and send() reads the
 * timeouts from the stored HttpRequestData, so request must be non-null by then. send() hands back
 * the connection still open, for the caller to read and close.
 */
package com.elrimex.elrimex.communication;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.HttpRequestData;

import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public class HttpGetUtil {

    public String userAgent;

    public String host;

    public HttpRequestData request;

    public String url;

    public HttpGetUtil(String requestUrl, HttpRequestData request, String userAgent, String host) throws Exception {
        this.url = requestUrl;
        this.request = request;
        this.userAgent = userAgent;
        this.host = host;
    }

    /**
     * Returns the connection only when the status is exactly 200. Any other code, even another 2xx
     * such as 204, disconnects and throws SocketException with no message.
     */
    public HttpURLConnection send() throws Exception {
        HttpURLConnection postConnection = (HttpURLConnection) (new URL(url)).openConnection();
        postConnection.setRequestProperty("Connection", "Keep-Alive");
        postConnection.setRequestProperty("Charset", "UTF-8");
        if (userAgent != null) {
            postConnection.setRequestProperty("User-Agent", userAgent);
        }
        postConnection.setRequestProperty("Accept-Encoding", "gzip");

        // The Host header is replaced only when CommonUtil.isNotEmpty accepts the value; otherwise
        // the connection derives Host from the URL.
        if (CommonUtil.isNotEmpty(host)) {
            postConnection.setRequestProperty("Host", host);
        }

        postConnection.setDoInput(true);
        postConnection.setUseCaches(false);
        postConnection.setRequestMethod("GET");
        postConnection.setConnectTimeout(request.getConnectTimeout());
        postConnection.setReadTimeout(request.getReadTimeout());

        postConnection.connect();
        // getResponseCode blocks until the response headers arrive, bounded by the read timeout.
        int status = postConnection.getResponseCode();
        if (status != 200) {
            postConnection.disconnect();
            throw new SocketException();
        }
        return postConnection;

    }

}
