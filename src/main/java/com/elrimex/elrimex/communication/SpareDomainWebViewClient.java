/*
 * Lets a WebView load pages through a replacement host. For each GET over http or https that
 * DomainUtil marks as needing it, shouldInterceptRequest rewrites the host in the URL. getResponse
 * then fetches the result with HttpURLConnection, keeping the original Host header, and hands the
 * decompressed body back to WebView. Other requests, and any fetch that fails, fall through to
 * WebView's own loading. A main-thread Handler stores a cookie string and flag taken from incoming
 * messages, and getHeader builds a fixed header map once.
 */
package com.elrimex.elrimex.communication;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.util.DomainUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class SpareDomainWebViewClient extends WebViewClient {

    private Map<String, String> extraHeaders;
    private boolean isGetCookie = true;
    private String cookieValue = null;
    private String UserAgent = null;

    public SpareDomainWebViewClient(String agent){
        this.UserAgent = agent;
    }

    /**
     * Runs on the main looper, so the fields it sets are written on the UI thread. A message
     * without data is ignored; otherwise the "cookie" entry of its bundle becomes cookieValue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null || msg.getData() == null) {
                return;
            }

            BaseBundle bundle = msg.getData();
            setCookieValue(bundle.getString("cookie"));
            setGetCookie(true);
        }
    };

    private void setCookieValue(String cookie) {
        this.cookieValue = cookie;
    }

    private void setGetCookie(boolean isGetCookie) {
        this.isGetCookie = isGetCookie;
    }


    /**
     * The map is created on the first call and cached, so the token and device values are read
     * once and later changes to them do not show up in it.
     */
    private Map<String, String> getHeader(){
        if(extraHeaders == null){
            extraHeaders = new HashMap<>();
            extraHeaders.put("User-Agent", UserAgent);
            extraHeaders.put("dt", AppContent.getDt());
            extraHeaders.put("sid", LoginUser.getToken());
            extraHeaders.put("fromapp", "19lou_life");
            extraHeaders.put("deviceId", AppContent.getDeviceID());
            extraHeaders.put("imei", AppContent.getDeviceID());
        }
        return extraHeaders;
    }

    /**
     * Returns null on any exception after disconnecting, and the caller passes that back to
     * WebView. On success the stream stays open for WebView to read.
     */
    public WebResourceResponse getResponse(String replaceUrl, Map<String, String> requestHeaders,  String originalHost, String cookie) {
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(replaceUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Host is set before the copied request headers, so a Host entry in requestHeaders
            // replaces it. The encoding and language headers set afterwards replace any copied
            // ones.
            httpURLConnection.setRequestProperty("Host", originalHost);
            if (requestHeaders != null) {
                for (String str : requestHeaders.keySet()) {
                    httpURLConnection.setRequestProperty(str, requestHeaders.get(str));
                }
            }

            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN,en-US;q=0.8");
            // A null cookie means the cookie stored for the replacement URL is looked up; an empty
            // result sends no Cookie header.
            if(cookie == null){
                cookie = CookieBaseManager.getCookie(replaceUrl);
            }
            if (CommonUtil.isNotEmpty(cookie)) {
                httpURLConnection.setRequestProperty("Cookie", cookie);
            }
            httpURLConnection.setRequestMethod("GET");
            // charSet starts as the platform default. A charset parameter in Content-Type
            // replaces it.
            String charSet = Charset.defaultCharset().displayName();
            String contentType = null;
            // getContentType connects and reads the response headers, so this is where the request
            // is actually sent.
            contentType = httpURLConnection.getContentType();
            if(CommonUtil.isNotEmpty(contentType)){
                // The header is split on ';'. The first segment containing "charset" is stripped
                // of spaces, "charset" and "=", and each nonempty segment before it becomes
                // contentType. For "text/html; charset=UTF-8" this gives contentType "text/html"
                // and charSet "UTF-8"; without a charset segment, contentType ends as its last
                // nonempty segment.
                String[] holder = contentType.split(";");
                if(holder != null){
                    for(String str : holder){
                        if(str != null && str.contains("charset")){
                            charSet = str.replaceAll(" ", "").replaceAll("charset", "").replaceAll("=", "");
                            break;
                        }else if(str != null && CommonUtil.isNotEmpty(str)){
                            contentType = str;
                        }
                    }
                }
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            // A gzip or deflate body is decompressed here, so WebView receives plain bytes.
            if(httpURLConnection.getContentEncoding() != null
                    && httpURLConnection.getContentEncoding().contains("gzip")){
                inputStream = new GZIPInputStream(inputStream);
            }else if(httpURLConnection.getContentEncoding() != null
                    && httpURLConnection.getContentEncoding().contains("deflate")){
                inputStream = new InflaterInputStream(inputStream);
            }

            return new WebResourceResponse(contentType, charSet, inputStream);
        } catch (Exception e) {
            if(httpURLConnection != null){
                httpURLConnection.disconnect();
            }
            LoggerUtil.error(e);
        }
        return null;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return super.shouldInterceptRequest(view, request);
        }


        String url = request.getUrl().toString();

        String scheme = request.getUrl().getScheme();

        DomainUtil domainUtil = new DomainUtil(url);


        // Only GET over http or https is fetched here, since getResponse always sends GET without
        // a body.
        if(domainUtil.isNeedUseSpare() && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) && "GET".equalsIgnoreCase(request.getMethod())){
            // String.replace substitutes every occurrence of the original host in the URL text,
            // not only the one in the authority.
            String replaceUrl = url.replace(domainUtil.getOriginalHost(), domainUtil.getReplaceDomain());
            final WebResourceResponse response = getResponse(replaceUrl, request.getRequestHeaders(), domainUtil.getOriginalHost(), null);
            return response;
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
