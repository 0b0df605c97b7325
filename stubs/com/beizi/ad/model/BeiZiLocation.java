// Stand-in for the Beizi ad SDK (com.beizi): no ads are served here; a location the app may hand over.
package com.beizi.ad.model;

public class BeiZiLocation {
    private String mLatitude;
    private String mLongitude;

    public BeiZiLocation() {
    }

    public BeiZiLocation(String latitude, String longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }
}
