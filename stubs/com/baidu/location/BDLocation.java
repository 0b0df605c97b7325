// Stand-in for Baidu location (com.baidu.location): the location service is not here, so listeners hear "no fix" (null); a located position.
package com.baidu.location;

public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private String mCity;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }
}
