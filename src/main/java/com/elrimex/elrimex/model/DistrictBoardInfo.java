/*
 * Read-only Serializable record of a board's bid, board_type, city and district. It has no setters
 * and no constructor arguments, so values can only arrive through means that write fields
 * directly, such as Java deserialization.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

public class DistrictBoardInfo implements Serializable {

    private long bid;
    private int board_type;
    private String city;
    private String district;


    public long getBid() {
        return bid;
    }

    public int getBoard_type() {
        return board_type;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
