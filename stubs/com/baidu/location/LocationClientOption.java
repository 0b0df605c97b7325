// Stand-in for Baidu location (com.baidu.location): the location service is not here, so listeners hear "no fix" (null); request settings (kept).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    private String mCoorType = "gcj02";
    private int mScanSpan;
    private boolean mNeedDeviceDirect;
    private boolean mIsNeedAddress;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }
}
