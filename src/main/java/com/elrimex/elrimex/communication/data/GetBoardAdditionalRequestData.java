/*
 * Builds the request for additional board data. It is keyed by the board id bid and can carry a
 * position given as longitude and latitude strings.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardAdditionalRequestData extends JSONRequestData {
    private long bid;
    /**
     * longitude and latitude stay null if not set and are kept as text, with no range or format
     * check.
     */
    private String longitude;
    private String latitude;

    public GetBoardAdditionalRequestData() {
        setRequestUrl("https://www.19lou.com/api/shop/boardAdditionalDataV2");
    }

    public long getBid() {
        return bid;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
