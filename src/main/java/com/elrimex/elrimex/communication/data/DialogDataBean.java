/*
 * Holds one dialog record whose id, date, num and uid are columns of DIALOG_DATA_TABLE, handled
 * through DialogDataDao. Those same four values are the only ones written to and read from a
 * Parcel. The display, scheduling and filter fields are neither columns nor parcelled. Because the
 * class is also Serializable, Java serialization keeps every non-transient field. The Parcel
 * constructor and writeToParcel must list the four values in the same order, so they have to be
 * changed together. CREATOR rebuilds instances through that constructor.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.DialogDataDao;

import java.io.Serializable;

@DatabaseTable(daoClass = DialogDataDao.class, tableName = "DIALOG_DATA_TABLE")
public class DialogDataBean implements Serializable, Parcelable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as this value
     * stays the same; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -8252448278778625233L;
    /**
     * id=true makes id the primary key, so two beans with the same id describe the same row.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String date;
    @DatabaseField
    private int num;
    @DatabaseField
    private long uid;

    private int showFrequency;
    private String forumKind;
    private String taskImg;
    private String taskHref;
    private String positionData;
    private int positionType;
    private int cityId;
    /**
     * 开始 结束时间
     ***/
    private long startTime;
    private long endTime;
    private String taskName;
    private int showScene;
    private String sId;
    /***
     * 过滤
     **/
    private int filterType;

    /**
     * Reads int, String, int, long in exactly the order writeToParcel writes them; reordering
     * either side shifts every value read after the change. All other fields stay at 0 or null.
     */
    public DialogDataBean(Parcel in) {
        id = in.readInt();
        date = in.readString();
        num = in.readInt();
        uid = in.readLong();
    }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Creator<DialogDataBean> getCreator() {
        return CREATOR;
    }

    /**
     * ORMLite builds rows through a no-argument constructor; every field starts at 0 or null until
     * it is set.
     */
    public DialogDataBean() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getDate() {
        return date;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getForumKind() {
        return forumKind;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getPositionData() {
        return positionData;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getShowFrequency() {
        return showFrequency;
    }

    public int getShowScene() {
        return showScene;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskHref() {
        return taskHref;
    }

    public String getTaskImg() {
        return taskImg;
    }

    public String getTaskName() {
        return taskName;
    }

    public long getUid() {
        return uid;
    }

    public String getsId() {
        return sId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setForumKind(String forumKind) {
        this.forumKind = forumKind;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPositionData(String positionData) {
        this.positionData = positionData;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setShowFrequency(int showFrequency) {
        this.showFrequency = showFrequency;
    }

    public void setShowScene(int showScene) {
        this.showScene = showScene;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskHref(String taskHref) {
        this.taskHref = taskHref;
    }

    public void setTaskImg(String taskImg) {
        this.taskImg = taskImg;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    //Parcelable
    public static final Parcelable.Creator<DialogDataBean> CREATOR = new Parcelable.Creator<DialogDataBean>() {
        public DialogDataBean createFromParcel(Parcel in) {
            return new DialogDataBean(in);
        }

        public DialogDataBean[] newArray(int size) {
            return new DialogDataBean[size];
        }

    };

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeInt(num);
        dest.writeLong(uid);
    }
}
