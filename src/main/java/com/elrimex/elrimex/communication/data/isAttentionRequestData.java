package com.elrimex.elrimex.communication.data;

public class isAttentionRequestData extends JSONRequestData {
    private long attendUids;

    public isAttentionRequestData() {
        setRequestUrl("#dynamic/api/fans/isAttentionList");
    }

    public void setAttendUids(long attendUids) {
        this.attendUids = attendUids;
    }
}
