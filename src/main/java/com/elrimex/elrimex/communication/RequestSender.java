package com.elrimex.elrimex.communication;

import android.content.Context;

import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;

/**
 * Sends one request through an ApiAccessor and returns its parsed response, or null when the
 * request failed or the server answered with an error code (ApiAccessor shows the toasts). It
 * blocks: callers run it from a background thread (AsyncTask.doInBackground, Rx io, ...).
 */
public class RequestSender {

    private final ApiAccessor accessor;

    public RequestSender(Context context) {
        accessor = new ApiAccessor(context);
    }

    /**
     * showMessage false keeps the server's error codes from being shown as toasts.
     */
    public RequestSender(Context context, boolean showMessage) {
        accessor = new ApiAccessor(context, showMessage);
    }

    /**
     * method is Accessor.METHOD_POST (1) or Accessor.METHOD_GET (2).
     */
    public RequestSender(Context context, int method) {
        accessor = new ApiAccessor(context, method);
    }

    public RequestSender(Context context, int method, String encoding) {
        accessor = new ApiAccessor(context, method, encoding);
    }

    /**
     * Silent: no toast at all, neither for error codes nor for network failures.
     */
    public void setSilent(boolean silent) {
        if (silent) {
            accessor.setHideAllMsg();
        } else {
            accessor.setShowExceptionMessage(true);
            accessor.setShowSuccessMessage(true);
            accessor.setShowSystemError(true);
        }
    }

    public IResponseData send(IRequestData request) {
        return accessor.execute(request);
    }

    public IResponseData request(IRequestData request) {
        return send(request);
    }

    public IResponseData sendRequest(IRequestData request) {
        return send(request);
    }
}
