package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class AddressData implements Parcelable, Serializable {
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

    protected AddressData(Parcel in) {
        address = in.readString();
        lat = in.readString();
        lon = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<AddressData> CREATOR = new Parcelable.Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }
    
        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
