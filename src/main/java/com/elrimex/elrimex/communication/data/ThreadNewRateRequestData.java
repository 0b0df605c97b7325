/*
 * Holds the parameters of a thread rating request and chooses the endpoint it is sent to when it
 * is constructed. Callers fill in the ids, amounts and reason through setters after construction,
 * and only the constructor decides the URL.
 */
package com.elrimex.elrimex.communication.data;

public class ThreadNewRateRequestData extends JSONRequestData {
    private String gold;
    private String prestige;
    private String bid;
    private String fid;
    /**
     * pid starts as null and stays null unless setPid is called. The other String fields get the
     * same default implicitly.
     */
    private String pid = null;
    private String tid;
    private String reason;
    /**
     * rateType starts at 0 when setRateType is never called. No range is checked by the setter.
     */
    private int rateType = 0;

    public String getBid() {
        return bid;
    }

    public String getFid() {
        return fid;
    }

    public String getGold() {
        return gold;
    }

    public String getPid() {
        return pid;
    }

    public String getPrestige() {
        return prestige;
    }

    public int getRateType() {
        return rateType;
    }

    public String getReason() {
        return reason;
    }

    public String getTid() {
        return tid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public ThreadNewRateRequestData() {
        setRequestUrl("#dynamic/api/thread/rate");
    }

    /**
     * Passing true targets the board rating endpoint at a fixed absolute address. Passing false
     * gives the same #dynamic-prefixed thread path as the no-argument constructor.
     */
    public ThreadNewRateRequestData(boolean isBoard) {
        if (isBoard) {
            setRequestUrl("https://www.19lou.com/api/board/rate");
        } else {
            setRequestUrl("#dynamic/api/thread/rate");
        }
    }
}
