/*
 * Holds one user-relation record: an alias, a nested User with profile fields and counters,
 * integer attention and special_attention codes, a description and a creation time string.
 * AttentionModel reads alias_name, special_attention and several User fields from it to build list
 * rows. User is an inner class, so each User instance is tied to an enclosing
 * AttentionResponseData.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.Medal;

import java.io.Serializable;
import java.util.ArrayList;

public class AttentionResponseData implements IResponseData, Serializable {

    private String alias_name;
    /**
     * Starts as an empty User, so getUser is non-null unless setUser stores null; AttentionModel
     * still checks for null before reading it.
     */
    private User user = new User();
    private String user_desc;
    /**
     * Integer codes; AttentionModel treats special_attention 1 as special and does not read
     * attention when building from this type.
     */
    private int attention;
    private int special_attention;
    /**
     * The creation time is kept as a raw string with no parsing here.
     */
    private String created_at;

    public AttentionResponseData() {
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getSpecial_attention() {
        return special_attention;
    }

    public void setSpecial_attention(int special_attention) {
        this.special_attention = special_attention;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Non-static, so a User can only be created through an enclosing AttentionResponseData
     * instance and keeps a reference to it, which is also written when the User is serialized.
     */
    public class User implements Serializable {
        private long uid;
        private String user_name;
        private String avatar;
        private String sign;
        /**
         * Counters default to 0 when never set.
         */
        private int total_fav_count;
        private int total_zan_count;
        private int total_fans_count;
        private String gender;
        private String honour_desc;
        private ArrayList<Medal> medals;
        /**
         * Defaults to false; AttentionModel copies this flag into its own isAttention.
         */
        private boolean isAttention = false;

        public User() {
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        /**
         * Returns the stored name passed through CommonUtil.renderName, so the getter's result may
         * differ from what setUser_name stored.
         */
        public String getUser_name() {
            return CommonUtil.renderName(user_name);
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getTotal_fav_count() {
            return total_fav_count;
        }

        public void setTotal_fav_count(int total_fav_count) {
            this.total_fav_count = total_fav_count;
        }

        public int getTotal_zan_count() {
            return total_zan_count;
        }

        public void setTotal_zan_count(int total_zan_count) {
            this.total_zan_count = total_zan_count;
        }

        public int getTotal_fans_count() {
            return total_fans_count;
        }

        public void setTotal_fans_count(int total_fans_count) {
            this.total_fans_count = total_fans_count;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHonour_desc() {
            return honour_desc;
        }

        public void setHonour_desc(String honour_desc) {
            this.honour_desc = honour_desc;
        }

        public ArrayList<Medal> getMedals() {
            return medals;
        }

        public void setMedals(ArrayList<Medal> medals) {
            this.medals = medals;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }
    }
}
