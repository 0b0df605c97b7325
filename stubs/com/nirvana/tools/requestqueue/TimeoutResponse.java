// Stand-in for the one-click number sign-in SDK's request queue (com.nirvana.tools.requestqueue): a response that knows whether it timed out.
package com.nirvana.tools.requestqueue;

public abstract class TimeoutResponse {
    private final boolean mTimeout;

    public TimeoutResponse(boolean isTimeout) {
        mTimeout = isTimeout;
    }

    public boolean isResultTimeout() {
        return mTimeout;
    }
}
