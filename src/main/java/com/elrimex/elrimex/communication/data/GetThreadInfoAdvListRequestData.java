/*
 * Request for a thread info adv list, sent to a fixed absolute HTTPS address; advids is one
 * String, not a list, and is null until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadInfoAdvListRequestData extends JSONRequestData {
    public GetThreadInfoAdvListRequestData() { setRequestUrl("https://www.forum.example/api/app/getThreadInfoAdvList"); }

    private String advids;

    public String getAdvids() {
        return advids;
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }
}
