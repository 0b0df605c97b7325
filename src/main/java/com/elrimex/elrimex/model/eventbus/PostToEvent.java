/*
 * Holds post-target settings: an @ limit, bid, fid, city name, board type, group-thread flag and
 * two names. The fields are package-private and have no accessors, so only code in this package
 * reads them.
 */
package com.elrimex.elrimex.model.eventbus;

public class PostToEvent {
    int atMaxNum;
    long mBid;
    long mFid;
    String cityName;
    int boardType;
    boolean isGroupThread;
    String mCname;
    String mBandCname;

    public PostToEvent(int atMaxNum,long bid,long fid,String cityName,int boardType,
                       boolean isGroupThread,String cname,String bandCname){
        this.atMaxNum = atMaxNum;
        mBid = bid;
        mFid = fid;
        this.cityName = cityName;
        this.boardType = boardType;
        this.isGroupThread = isGroupThread;
        mCname = cname;
        mBandCname = bandCname;
    }

    /**
     * Only the two name fields get a value (empty strings), so they are never null here. Numbers
     * stay 0, cityName stays null and isGroupThread stays false.
     */
    public PostToEvent(){
        mCname = "";
        mBandCname = "";
    }
}
