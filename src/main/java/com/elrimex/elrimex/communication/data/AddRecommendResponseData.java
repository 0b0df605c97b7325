/*
 * A response with one success flag, false by default, read through isSuccess.
 */
package com.elrimex.elrimex.communication.data;

public class AddRecommendResponseData extends JSONResponseData {
    private boolean success;

    public AddRecommendResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
