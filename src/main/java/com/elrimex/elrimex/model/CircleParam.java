/*
 * Holds a required long bidfid and optional cityname, from, fName and boardType. The setters each
 * return this, so a caller can build one in a single chained expression. Only bidfid is fixed at
 * construction, and it has no setter.
 */
package com.elrimex.elrimex.model;

public class CircleParam {
    private long bidfid;
    private String cityname;
    private String from;
    private String fName;
    /**
     * Starts at -1 rather than the int default 0, so a value never set through setBoardType reads
     * as -1.
     */
    private int boardType = -1;

    public CircleParam(long bidfid) {
        this.bidfid = bidfid;
    }

    public CircleParam(long bidfid, String cityname) {
        this.bidfid = bidfid;
        this.cityname = cityname;
    }

    public long getBidfid() {
        return bidfid;
    }

    public int getBoardType() {
        return boardType;
    }

    public String getCityname() {
        return cityname;
    }

    public String getFrom() {
        return from;
    }

    public String getfName() {
        return fName;
    }

    public CircleParam setBoardType(int boardType) {
        this.boardType = boardType;
        return this;
    }

    public CircleParam setCityname(String cityname) {
        this.cityname = cityname;
        return this;
    }

    public CircleParam setFrom(String from) {
        this.from = from;
        return this;
    }

    /**
     * Writes the fName field even though the method is named setName; the matching getter is
     * getfName.
     */
    public CircleParam setName(String fName) {
        this.fName = fName;
        return this;
    }

}
