/*
 * Reply for the super love call; its one success flag defaults to false.
 */
package com.elrimex.elrimex.communication.data;

public class SuperLoveResponseData extends JSONResponseData {
    private boolean success;

    public SuperLoveResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
