/*
 * Holds a user's profile as string fields, a numeric uid, an attenNum count and a nested
 * ThreadData for last_thread. It also carries three boolean flags that all start false:
 * isAttention, isQuanZhu and boottomShowline. Everything goes through plain getters and setters
 * with no checks. Compared with UserBlockListBean, it also has sign and visit_time, stores
 * is_ten_year as a String, and implements no interface.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadData;

public class UserData {
    private long uid;

    private String user_name;

    private String gender;

    private String avatar;

    private String group_rank;

    private String group_name;

    /**
     * is_ten_year is a String here, while UserBlockListBean stores it as a Boolean. Moving the
     * value between the two classes needs an explicit conversion.
     */
    private String is_ten_year;

    private String sign;

    private String status;

    private String cityname;

    /**
     * attenNum is a primitive int that starts at 0.
     */
    private int attenNum;

    /**
     * latitude and longitude are strings with no parsing or range check.
     */
    private String latitude;

    private String longitude;

    private String board_perm;

    /**
     * visit_time is stored as a String exactly as given, with no parsing.
     */
    private String visit_time;

    private String verify;

    private String honour_verify;

    private String high_verify;

    private String pendant_id;

    /**
     * isAttention and isQuanZhu are set to false explicitly. boottomShowline gets the same false
     * default implicitly.
     */
    private boolean isAttention = false;

    private boolean isQuanZhu = false;

    /**
     * last_thread stays null unless setLast_thread is called, so getLast_thread can return null.
     */
    private ThreadData last_thread;

    private String honour_desc;

    private String high_desc;

    private boolean boottomShowline;

    public int getAttenNum() {
        return attenNum;
    }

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

    public String getIs_ten_year() {
        return is_ten_year;
    }

    public ThreadData getLast_thread() {
        return last_thread;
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

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    /**
     * uid is a primitive long, so it reads 0 rather than null when it was never set.
     */
    public long getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify() {
        return verify;
    }

    public String getVisit_time() {
        return visit_time;
    }

    /**
     * isAttention and setAttention follow the JavaBeans boolean pattern, so bean tools see a
     * property named attention, not isAttention. The same holds for isQuanZhu and setQuanZhu, seen
     * as quanZhu.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public boolean isBoottomShowline() {
        return boottomShowline;
    }

    public boolean isQuanZhu() {
        return isQuanZhu;
    }

    public void setAttenNum(int attenNum) {
        this.attenNum = attenNum;
    }

    /**
     * Paired with isAttention as the attention property. It changes only this flag and leaves
     * attenNum untouched.
     */
    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBoard_perm(String board_perm) {
        this.board_perm = board_perm;
    }

    public void setBoottomShowline(boolean boottomShowline) {
        this.boottomShowline = boottomShowline;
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

    public void setIs_ten_year(String is_ten_year) {
        this.is_ten_year = is_ten_year;
    }

    public void setLast_thread(ThreadData last_thread) {
        this.last_thread = last_thread;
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

    /**
     * Paired with isQuanZhu as the quanZhu property. Nothing else changes when it is set.
     */
    public void setQuanZhu(boolean isQuanZhu) {
        this.isQuanZhu = isQuanZhu;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }
}
