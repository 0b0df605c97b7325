/*
 * Response with a user's diamond figures: diamond and diamond_thread_num as Strings, null until
 * set, and diamond_rank as an int.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserDiamondInfoResponseData extends JSONResponseData {
    private String diamond;
    private String diamond_thread_num;
    /**
     * diamond_rank starts at 0, the value an int field gets anyway, so the initializer changes
     * nothing.
     */
    private int diamond_rank = 0;

    public String getDiamond() {
        return diamond;
    }

    public int getDiamond_rank() {
        return diamond_rank;
    }

    public String getDiamond_thread_num() {
        return diamond_thread_num;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setDiamond_rank(int diamond_rank) {
        this.diamond_rank = diamond_rank;
    }

    public void setDiamond_thread_num(String diamond_thread_num) {
        this.diamond_thread_num = diamond_thread_num;
    }

}
