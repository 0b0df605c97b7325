/*
 * Serializable record of two int ids, a cover, a city name, a name, a board type and a selected
 * flag. fid has only a getter and board_type has only a setter.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class RecQaunData implements Serializable {
    private int bid;
    private int fid;
    private String cover;
    /**
     * false until setSelected(true) is called.
     */
    private boolean selected;
    private String city_name;
    private String name;
    private int board_type;

    public RecQaunData() {
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    /**
     * Narrows to int, keeping the low 32 bits: 2147483648L becomes -2147483648 and 4294967297L
     * becomes 1.
     */
    public void setBid(long bid) {
        this.bid = (int) bid;
    }

    public int getFid() {
        return fid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBoard_type(int board_type) {
        this.board_type = board_type;
    }
}
