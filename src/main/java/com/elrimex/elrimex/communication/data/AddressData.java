package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class AddressData implements Serializable {
    private String address;
    private String lat;
    private String lon;
    private String name;

    public AddressData() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
