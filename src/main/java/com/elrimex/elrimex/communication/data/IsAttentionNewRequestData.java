/*
 * Asks for the follow status of a list of user ids, sent as attendUids, an ArrayList of Long.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class IsAttentionNewRequestData extends JSONRequestData {
    private ArrayList<Long> attendUids;

    public IsAttentionNewRequestData() {
        setRequestUrl("#dynamic/api/fans/isAttentionListNew");
    }

    public void setAttendUids(ArrayList<Long> attendUids) {
        this.attendUids = attendUids;
    }
}
