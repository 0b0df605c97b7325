/*
 * Request for a board's comment configuration; bid stays 0 until setBid is called, and the
 * endpoint begins with a #dynamic marker rather than a full address.
 */
package com.elrimex.elrimex.communication.data;

/**
 * ClassName : GetCommentConfigByBidRequestData
 * Description :获取发帖回帖校验规则请求类
 */

public class GetCommentConfigByBidRequestData extends JSONRequestData{

    private long bid;//板块id

    public GetCommentConfigByBidRequestData() {
        setRequestUrl("#dynamic/api/board/getCommentConfigByBid");
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }
}
