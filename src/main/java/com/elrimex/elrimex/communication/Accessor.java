/*
 * Runs typed requests: execute calls the subclass's performRequest and turns any thrown exception
 * into a call to onError plus a null result. Subclasses share the context, a Handler on the main
 * looper for posting UI work, the request method, the encodings and a stopped flag that stop sets.
 * resolveUrl builds the final address, putting a city-derived host in place of a "#dynamic"
 * prefix. getResponseClass finds a request class's response class by its name.
 */
package com.elrimex.elrimex.communication;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;

import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ErrorReporter;

public abstract class Accessor<Param, Result> {
    /**
     * Shared by every instance and thread; maps a request class to the response class already
     * resolved for it.
     */
    private static final Map<Class<?>, Class<?>> responseClassCache = new ConcurrentHashMap<>();
    /**
     * JSONAccessor sends POST only when requestMethod equals METHOD_POST; any other value,
     * including the default 0 left by the one-argument constructor, takes the GET path.
     */
    public static final int METHOD_GET = 2;
    public static final int METHOD_POST = 1;
    public Context context;
    public Handler handler;
    public boolean stopped = false;

    public String encoding = "UTF-8";

    public int requestMethod;

    public String receiveEncoding = null;

    public Accessor(Context context) {
        this.context = context;
        // Bound to the main looper so subclasses can post toasts from the worker thread that runs
        // the request.
        handler = new Handler(Looper.getMainLooper());
    }

    public Accessor(Context context, int requestMethod) {
        this.context = context;
        this.requestMethod = requestMethod;
        handler = new Handler(Looper.getMainLooper());
    }

    public Accessor(Context context, int requestMethod, String _enCoded) {
        this.encoding = _enCoded;
        this.context = context;
        this.requestMethod = requestMethod;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Replaces every "RequestData" in the fully qualified name, e.g. LoginUserRequestData becomes
     * LoginUserResponseData in the same package; Class.forName throws ClassNotFoundException when
     * no such class exists. Two threads missing together both load it and store the same class.
     */
    public static Class<?> getResponseClass(Class<?> requestClass)
            throws ClassNotFoundException {
        Class<?> aclass = responseClassCache.get(requestClass);
        if (aclass != null) {
            return aclass;
        }
        String responseClassName = requestClass.getName().replace("RequestData", "ResponseData");
        aclass = Class.forName(responseClassName);
        responseClassCache.put(requestClass, aclass);
        return aclass;
    }

    public String resolveUrl(Object request, String protocol) throws SocketException {
        String realRequestUrl;
        if (request instanceof HttpRequestData) {
            realRequestUrl = ((HttpRequestData) request).getRequestUrl();
        } else {
            ErrorReporter.report("request must be HttpRequestData");
            return null;
        }
        if (realRequestUrl.startsWith("#dynamic") && request instanceof JSONRequestData) {
            JSONRequestData httpRequestData = (JSONRequestData) request;
            String domain = httpRequestData.getDominCity();
            String city = (domain == null || domain.isEmpty()) ? httpRequestData.getCityName() : domain;
            String host = CommonUtil.getCityToDomin(context, city);
            if (!realRequestUrl.matches("^https?://.*")) {
                realRequestUrl = protocol.concat(realRequestUrl.replace("#dynamic", host));
            } else {
                realRequestUrl = realRequestUrl.replace("#dynamic", host);
            }
        }
        // Checked only after the URL is built; with no connection the SocketException reaches
        // ApiAccessor.onError, which shows the network-error toast.
        if (!NetworkUtil.isNetworkConnected(context)) {
            throw new SocketException();
        }
        return ServerAddress.redirect(realRequestUrl);
    }

    public abstract void onError(Exception exception);

    public abstract Result performRequest(Param param) throws Exception;

    /**
     * Final, so every exception from performRequest goes through onError; because performRequest
     * can also return null, a null result does not by itself mean an exception occurred.
     */
    public final Result execute(Param param) {
        try {
            return performRequest(param);
        } catch (Exception e) {
            onError(e);
            return null;
        }
    }

    public void setReceiveEncode(String _encoded) {
        this.receiveEncoding = _encoded;
    }

    /**
     * Only sets the flag; JSONAccessor.fetchResponse reads it to discard a finished result.
     */
    public void stop() {
        this.stopped = true;
    }
}
