/*
 * Carries one long, visitingTid, for a request whose endpoint the constructor fixes; until
 * setVisitingTid runs the field holds 0.
 */
package com.elrimex.elrimex.communication.data;

public class RecordUserViewThreadRequestData extends JSONRequestData {

    private long visitingTid;

    public RecordUserViewThreadRequestData() {
        this.setRequestUrl("https://www.forum.example/api/user/recordUserViewThread");
    }

    public long getVisitingTid() {
        return visitingTid;
    }

    public void setVisitingTid(long visitingTid) {
        this.visitingTid = visitingTid;
    }
}
