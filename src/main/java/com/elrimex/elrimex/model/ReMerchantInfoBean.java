/*
 * Describes one recommended merchant: its record id, board, sort order, URLs, activity text, and a
 * case count that setBoard can fill in from the board's extra shop data.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.ShopExtraData;

public class ReMerchantInfoBean {
    //推荐商户表id
    private long bid;
    //版块信息
    private Board board;
    //排序
    private int order_by;
    private String content_url;
    // 案例数
    private int caseNum = 0;

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public Board getBoard() {
        return board;
    }

    /**
     * Besides storing the board, this parses board.getShop_extra() through ShopExtraData.parse
     * when CommonUtil.isNotEmpty accepts it, then sets caseNum from the result, or to 0 if parsing
     * returns null. When board is null or its extra data is empty, caseNum keeps its previous
     * value. Because of this, a later setCaseNum call overrides this one, and calling setBoard
     * after setCaseNum can overwrite it.
     */
    public void setBoard(Board board) {
        this.board = board;
        if (board != null && CommonUtil.isNotEmpty(board.getShop_extra())) {
            ShopExtraData data = ShopExtraData.parse(board.getShop_extra());
            setCaseNum(data == null ? 0 : data.getCaseNum());
        }
    }

    public int getOrder_by() {
        return order_by;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    private String logo_url;

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }


    public String getActivity_text() {
        return activity_text;
    }

    public void setActivity_text(String activity_text) {
        this.activity_text = activity_text;
    }

    private String activity_text;


    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

}
