/*
 * A response with one success flag, false by default, read through isSuccess.
 */
package com.elrimex.elrimex.communication.data;

public class AddAlbumResponseData extends JSONResponseData {
    private boolean success;

    public AddAlbumResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
