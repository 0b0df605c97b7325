/*
 * A place with an address text, a latitude, a longitude and a name, changed through setters, that
 * can travel between screens as a Parcelable or be serialized. The parcel constructor and
 * writeToParcel must handle the four fields in the same order.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class AddressData implements Parcelable, Serializable {
    private String address;
    private double lat;
    private double lon;
    private String name;

    public AddressData() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads address, lat, lon and name in exactly the order writeToParcel writes them; another
     * order would mix up the two strings or the two doubles.
     */
    protected AddressData(Parcel in) {
        address = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(name);
    }

    /**
     * Android rebuilds an AddressData from a parcel through CREATOR; newArray only makes an array
     * of the given size with every slot null.
     */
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
