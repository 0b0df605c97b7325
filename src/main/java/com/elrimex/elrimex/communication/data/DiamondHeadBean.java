/*
 * Holds an avatar and two counters kept as strings. Both counters start as "0" instead of null, so
 * a bean that never receives them still yields a showable value. A setter called with null removes
 * that default.
 */
package com.elrimex.elrimex.communication.data;

public class DiamondHeadBean {
    private String avatar;
    private String user_diamond = "0";
    private String diamond_thread_count = "0";

    public String getAvatar() {
        return avatar;
    }

    public String getDiamond_thread_count() {
        return diamond_thread_count;
    }

    public String getUser_diamond() {
        return user_diamond;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDiamond_thread_count(String diamond_thread_count) {
        this.diamond_thread_count = diamond_thread_count;
    }

    public void setUser_diamond(String user_diamond) {
        this.user_diamond = user_diamond;
    }
}
