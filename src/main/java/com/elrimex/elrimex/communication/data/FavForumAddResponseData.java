/*
 * Carries one outcome flag, which is false by default.
 */
package com.elrimex.elrimex.communication.data;

public class FavForumAddResponseData extends JSONResponseData {
    private boolean success;

    public FavForumAddResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
