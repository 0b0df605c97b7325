/*
 * Holds one followed-board record that is stored as a row of an ORMLite table and can be passed
 * between Android components as a Parcel or through Java serialization. The Parcel form carries
 * id, fid and time in that order.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyFidDao;

import java.io.Serializable;

/**
 * 我关注的版块
 */


@DatabaseTable(daoClass = MyFidDao.class, tableName = "MY_FORM_FID_TABLE")
public class MyFidData implements Parcelable, Serializable {

    private static final long serialVersionUID = 1232211121323L;

    public static final Parcelable.Creator<MyFidData> CREATOR = new Parcelable.Creator<MyFidData>() {

        @Override
        public MyFidData[] newArray(int size) {
            return new MyFidData[size];
        }

        @Override
        public MyFidData createFromParcel(Parcel source) {
            // Values are read back in the exact order writeToParcel writes them (int, String,
            // long); reading in any other order would misread the stream.
            MyFidData myFidData = new MyFidData();
            myFidData.setId(source.readInt());
            myFidData.setFid(source.readString());
            myFidData.setTime(source.readLong());
            return myFidData;
        }
    };

    /**
     * With generatedId the database assigns this value when the row is inserted.
     */
    @DatabaseField(generatedId = true)
    private int Id; //自动增长
    @DatabaseField
    private String fid;
    @DatabaseField
    private long time;

    public static Parcelable.Creator<MyFidData> getCreator() {
        return CREATOR;

    }


    public String getFid() {
        return fid;
    }

    public int getId() {
        return Id;
    }

    public long getTime() {
        return time;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must stay in step with createFromParcel.
        parcel.writeInt(Id);
        parcel.writeString(fid);
        parcel.writeLong(time);
    }
}
