/*
 * Tag with an int id and a name that can travel both as an Android Parcel and through Java
 * serialization. writeToParcel and the Parcel constructor must handle id and name in the same
 * order, or a read returns mixed-up values.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class ForumTagData implements Parcelable, Serializable {
    private int id;
    private String name;

    public ForumTagData() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the int first and the string second, matching writeToParcel; a name written as null
     * reads back as null.
     */
    protected ForumTagData(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<ForumTagData> CREATOR = new Parcelable.Creator<ForumTagData>() {
        @Override
        public ForumTagData createFromParcel(Parcel in) {
            return new ForumTagData(in);
        }
    
        @Override
        public ForumTagData[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ForumTagData[size];
        }
    };
}
