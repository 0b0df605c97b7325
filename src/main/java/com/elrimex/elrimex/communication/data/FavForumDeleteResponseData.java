/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class FavForumDeleteResponseData extends JSONResponseData {
    private boolean success;

    public FavForumDeleteResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
