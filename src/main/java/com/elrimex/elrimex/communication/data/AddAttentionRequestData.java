/*
 * Request payload for adding attention to users; uids starts as an empty string, so the getter
 * returns "" rather than null until it is set.
 */
package com.elrimex.elrimex.communication.data;

public class AddAttentionRequestData extends JSONRequestData {

    private String uids = "";

    public AddAttentionRequestData() {
        setRequestUrl("#dynamic" + "/api/fans/addAttention");
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
