/*
 * Request payload for circle shop info, keyed by the numeric board id bid, which is 0 until set.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetCircleRequestData extends JSONRequestData {
    private long bid;

    public ChatGetCircleRequestData() {
        setRequestUrl("#dynamic" + "/haodianshop/circle/shop/info");
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }
}
