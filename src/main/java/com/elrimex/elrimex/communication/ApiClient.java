package com.elrimex.elrimex.communication;

import android.content.Context;

/**
 * The name some screens use for RequestSender: request(...) sends one request through an
 * ApiAccessor on the calling (background) thread and returns the parsed response or null.
 */
public class ApiClient extends RequestSender {

    public ApiClient(Context context) {
        super(context);
    }
}
