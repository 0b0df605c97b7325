/*
 * Holds one blocked user's profile as an entry in a MultiItemEntity list. It has string profile
 * fields, a numeric uid and a boxed Boolean is_ten_year, all reached through plain getters and
 * setters. getItemType returns the same constant for every instance, so the item type never
 * depends on the field values. Unlike UserData, this class has no view-state flags and no nested
 * thread.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

public class UserBlockListBean implements MultiItemEntity {

    private String avatar;
    private String board_perm;
    private String cityname;
    private String gender;
    private String group_name;
    private String group_rank;
    private String high_desc;
    private String high_verify;
    private String honour_desc;
    private String honour_verify;
    /**
     * is_ten_year is a boxed Boolean, so it can be null as well as true or false. Unboxing a null
     * result from getIs_ten_year into a boolean throws NullPointerException.
     */
    private Boolean is_ten_year;
    /**
     * latitude and longitude are kept as strings. No numeric parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    private String pendant_id;
    private String status;
    /**
     * uid is a primitive long, so it reads as 0 rather than null when it was never set.
     */
    private long uid;
    private String user_name;
    private String verify;

    public String getAvatar() {
        return avatar;
    }

    public String getBoard_perm() {
        return board_perm;
    }

    public String getCityname() {
        return cityname;
    }

    public String getGender() {
        return gender;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_rank() {
        return group_rank;
    }

    public String getHigh_desc() {
        return high_desc;
    }

    public String getHigh_verify() {
        return high_verify;
    }

    public String getHonour_desc() {
        return honour_desc;
    }

    public String getHonour_verify() {
        return honour_verify;
    }

    public Boolean getIs_ten_year() {
        return is_ten_year;
    }

    /**
     * Returns the constant 0 for every instance, whatever its fields hold.
     */
    @Override public int getItemType() {
        return 0;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPendant_id() {
        return pendant_id;
    }

    public String getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify() {
        return verify;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBoard_perm(String board_perm) {
        this.board_perm = board_perm;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_rank(String group_rank) {
        this.group_rank = group_rank;
    }

    public void setHigh_desc(String high_desc) {
        this.high_desc = high_desc;
    }

    public void setHigh_verify(String high_verify) {
        this.high_verify = high_verify;
    }

    public void setHonour_desc(String honour_desc) {
        this.honour_desc = honour_desc;
    }

    public void setHonour_verify(String honour_verify) {
        this.honour_verify = honour_verify;
    }

    /**
     * Accepts null, which getIs_ten_year then returns unchanged.
     */
    public void setIs_ten_year(Boolean is_ten_year) {
        this.is_ten_year = is_ten_year;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPendant_id(String pendant_id) {
        this.pendant_id = pendant_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
