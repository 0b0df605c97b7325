/*
 * Asks for threads' first pictures; its one parameter, tids, is a String and is not sent while
 * null.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadsFirstPicRequestData extends JSONRequestData {
    private String tids;

    public GetThreadsFirstPicRequestData() {
        setRequestUrl("#dynamic/api/thread/getThreadsFirstPic");
    }

    public void setTids(String tids) {
        this.tids = tids;
    }
}
