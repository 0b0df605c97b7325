/*
 * Carries one long, visitingUid, for a request whose endpoint the constructor fixes; the value
 * stays 0 until setVisitingUid is called.
 */
package com.elrimex.elrimex.communication.data;

public class RecordUserViewHomeRequestData extends JSONRequestData {

    private long visitingUid;

    public RecordUserViewHomeRequestData() {
        this.setRequestUrl("https://www.forum.example/api/user/recordUserViewHome");
    }

    public long getVisitingUid() {
        return visitingUid;
    }

    public void setVisitingUid(long visitingUid) {
        this.visitingUid = visitingUid;
    }
}
