/*
 * Reply to a push token update, returning current_time as a long that is 0 if it is not filled.
 */
package com.elrimex.elrimex.communication.data;

public class UpdatePushTokenResponseData extends JSONResponseData {
    private long current_time;

    public UpdatePushTokenResponseData() {
    }

    public long getCurrent_time() {
        return current_time;
    }
}
