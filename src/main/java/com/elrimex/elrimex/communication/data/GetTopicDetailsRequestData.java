/*
 * Requests a topic's details by tid, with domain as a second String parameter; either one is not
 * sent while null.
 */
package com.elrimex.elrimex.communication.data;

public class GetTopicDetailsRequestData extends JSONRequestData {
    private String domain;
    private String tid;

    public GetTopicDetailsRequestData() {
        setRequestUrl("#dynamic/api/thread/getTopicDetails");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
