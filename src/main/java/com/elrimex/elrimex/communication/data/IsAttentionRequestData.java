/*
 * Follow-status request for the isAttentionList path; it sends attendUids as an ArrayList of Long.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class IsAttentionRequestData extends JSONRequestData {
    private ArrayList<Long> attendUids;

    public IsAttentionRequestData() {
        setRequestUrl("#dynamic/api/fans/isAttentionList");
    }

    public void setAttendUids(ArrayList<Long> attendUids) {
        this.attendUids = attendUids;
    }
}
