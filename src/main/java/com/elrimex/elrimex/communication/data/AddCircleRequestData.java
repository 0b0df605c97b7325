package com.elrimex.elrimex.communication.data;

/**
 * Creates a circle (a board) with a name, a description, a cover and optionally a place and a
 * type. The answer is AddCircleResponseData with the new board's bid.
 */
public class AddCircleRequestData extends JSONRequestData {
    private String name;
    private String description;
    private String cover;
    private String address;
    private String lat;
    private String lon;
    private String type;

    public AddCircleRequestData() {
        setRequestUrl("#dynamic/api/board/addBoard");
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setType(String type) {
        this.type = type;
    }
}
