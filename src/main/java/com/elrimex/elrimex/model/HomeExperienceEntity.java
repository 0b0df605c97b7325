/*
 * Pairs a list of AlbumInfo with a long sourceBid, both given to the constructor.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class HomeExperienceEntity {
    private ArrayList<AlbumInfo> data;
    private long sourceBid;

    public HomeExperienceEntity(ArrayList<AlbumInfo> data,long sourceBid) {
        this.data = data;
        this.sourceBid = sourceBid;
    }

    /**
     * The raw ArrayList in getter and setter drops the element type, so setData accepts any list
     * and callers must cast elements back to AlbumInfo.
     */
    public ArrayList getData() {
        return data;
    }

    public long getSourceBid() {
        return sourceBid;
    }

    public void setData(ArrayList data) {
        this.data = data;
    }

    public void setSourceBid(long sourceBid) {
        this.sourceBid = sourceBid;
    }
}
