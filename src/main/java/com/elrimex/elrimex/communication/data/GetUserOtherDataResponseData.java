/*
 * Another user's extra data: bid as a long and two int counts, user_xz_count and user_zu_count,
 * all read-only here.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserOtherDataResponseData extends JSONResponseData {
    private long bid;
    private int user_xz_count;
    private int user_zu_count;

    public GetUserOtherDataResponseData() {
    }

    public long getBid() {
        return bid;
    }

    public int getUser_xz_count() {
        return user_xz_count;
    }

    public int getUser_zu_count() {
        return user_zu_count;
    }
}
