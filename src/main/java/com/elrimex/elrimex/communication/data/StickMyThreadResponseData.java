/*
 * Reply holding only a success flag, which stays false unless it is filled.
 */
package com.elrimex.elrimex.communication.data;

public class StickMyThreadResponseData extends JSONResponseData {
    private boolean success;

    public StickMyThreadResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
