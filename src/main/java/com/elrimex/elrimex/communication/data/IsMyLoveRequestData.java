/*
 * Sends a set of user ids as the single String uids to the isMyLove path.
 */
package com.elrimex.elrimex.communication.data;

public class IsMyLoveRequestData extends JSONRequestData {
    private String uids;

    public IsMyLoveRequestData() {
        setRequestUrl("#dynamic/api/love/isMyLove");
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
