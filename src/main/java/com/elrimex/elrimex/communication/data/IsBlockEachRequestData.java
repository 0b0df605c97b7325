/*
 * Checks blocking in both directions for the users in uids, which is sent as one String.
 */
package com.elrimex.elrimex.communication.data;

public class IsBlockEachRequestData extends JSONRequestData {
    private String uids;

    public IsBlockEachRequestData() {
        setRequestUrl("#dynamic/api/user/isBlockEach");
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
