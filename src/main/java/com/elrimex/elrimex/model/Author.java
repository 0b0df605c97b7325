/*
 * Holds one user's profile as it arrives in a response and is kept through serialization:
 * identity, login tokens, verification and honour flags with their descriptions, follower and
 * favourite counters, medals and an optional circle membership. Most fields sit behind
 * getter/setter pairs, but uid, user_name, avatar and extraTag are also public and can be written
 * directly. getGid, getRankInGroup, getUser_name and getMedalSize compute their results instead of
 * returning a field, and they fall back to zero when the group or medal list is missing.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.Medal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Author implements IResponseData, Serializable {
    private String refresh_token;
    private String token;
    /**
     * Defaults to 0L, so an Author whose uid was never set reads back as 0.
     */
    public long uid = 0L;
    public String user_name;
    public String avatar;
    public String extraTag;
    private int fans_count;
    private int fav_count;
    /**
     * Stays null until setGroup is called; getGid and getRankInGroup treat null as having no
     * circle.
     */
    private Group group;
    /**
     * Kept apart from Group.rank: getGroup_rank returns this field, getRankInGroup reads the
     * nested Group, and nothing here copies one value into the other.
     */
    private int group_rank = 0;
    private int rate_num;
    /**
     * Non-static inner class, so each Group is bound to an enclosing Author and must be created
     * through one (author.new Group()); serializing a Group also writes that Author, so both types
     * must stay Serializable.
     */
    public class Group implements Serializable {
        /**
         * 圈子id
         */
        private long gid;
        /**
         * 圈子用户的排名
         */
        private int rank;

        public long getGid() {
            return gid;
        }

        public int getRank() {
            return rank;
        }

        public void setGid(long gid) {
            this.gid = gid;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    private long high_verify = 0L;
    private int real_verify;
    private String small_avatar;
    private long honour_verify = 0L;
    private String honour_des;
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public void setHigh_verify(long high_verify) {
        this.high_verify = high_verify;
    }

    public void setReal_verify(int real_verify) {
        this.real_verify = real_verify;
    }


    public void setHonour_verify(long honour_verify) {
        this.honour_verify = honour_verify;
    }

    public void setHonour_des(String honour_des) {
        this.honour_des = honour_des;
    }

    public void setSmall_avatar(String small_avatar) {
        this.small_avatar = small_avatar;
    }

    /**
     * setTen_year and setIs_ten_year write the same is_ten_year field, and isTen_year and
     * isIs_ten_year both read it, so either pair gives the same result.
     */
    public void setTen_year(boolean ten_year) {
        is_ten_year = ten_year;
    }

    public boolean isTen_year() {
        return is_ten_year;
    }

    public boolean isIs_ten_year() {
        return is_ten_year;
    }

    public void setIs_ten_year(boolean is_ten_year) {
        this.is_ten_year = is_ten_year;
    }

    private boolean is_ten_year = false;
    private String shi_jia_shang_jia_desc;
    private boolean shi_jia_shang_jia;
    private String honour_desc;
    /**
     * Starts as an empty string rather than null, though setSign can still store null.
     */
    private String sign = "";
    private String high_desc;
    private String gender;
    /**
     * Starts as an empty list; setMedals can replace it with any list, including null, which
     * getMedalSize handles but getMedals returns unchanged.
     */
    private List<Medal> medals = new ArrayList<Medal>();

    public boolean isShi_jia_shang_jia() {
        return shi_jia_shang_jia;
    }

    public String getShi_jia_shang_jia_desc() {
        return shi_jia_shang_jia_desc;
    }

    private String verify;

    public void setShi_jia_shang_jia(boolean shi_jia_shang_jia) {
        this.shi_jia_shang_jia = shi_jia_shang_jia;
    }

    public void setShi_jia_shang_jia_desc(String shi_jia_shang_jia_desc) {
        this.shi_jia_shang_jia_desc = shi_jia_shang_jia_desc;
    }

    public String getVerify() {
        return verify;
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Returns 0L when no Group is attached, so callers cannot tell a missing group from a gid of
     * 0.
     */
    public long getGid(){
        return group==null?0L:group.gid;
    }

    /**
     * Uses the same null fallback as getGid and returns 0 when no Group is attached.
     */
    public int getRankInGroup(){
        return group==null?0:group.rank;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getHonour_desc() {
        return honour_desc;
    }

    public void setHonour_desc(String honour_desc) {
        this.honour_desc = honour_desc;
    }

    public long getHigh_verify() {
        return high_verify;
    }

    public int getReal_verify() {
        return real_verify;
    }

    public long getHonour_verify() {
        return honour_verify;
    }

    public String getHonour_des() {
        return honour_des;
    }

    public String getSmall_avatar() {
        return small_avatar;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns the name after passing it through CommonUtil.renderName, not the raw field; code
     * that reads the public user_name field directly gets the unprocessed value.
     */
    public String getUser_name() {
        return CommonUtil.renderName(user_name);
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    private int total_fav_count;

    public int getTotal_fav_count() {
        return total_fav_count;
    }

    public void setTotal_fav_count(int total_fav_count) {
        this.total_fav_count = total_fav_count;
    }

    public int getFav_count() {
        return fav_count;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    private int total_zan_count;

    public int getTotal_zan_count() {
        return total_zan_count;
    }

    public void setTotal_zan_count(int total_zan_count) {
        this.total_zan_count = total_zan_count;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private boolean isAttention = false;

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * Author.
     */
    public List<Medal> getMedals() {
        return medals;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * verify_new starts at 0 and verify_desc at an empty string until they are set.
     */
    private int verify_new = 0;
    private String verify_desc = "";
    public int getVerify_new() {
        return verify_new;
    }

    public void setVerify_new(int verify_new) {
        this.verify_new = verify_new;
    }

    public int getGroup_rank() {
        return group_rank;
    }

    public String getHigh_desc() {
        return high_desc;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setGroup_rank(int group_rank) {
        this.group_rank = group_rank;
    }

    public void setRate_num(int rate_num) {
        this.rate_num = rate_num;
    }

    public int getRate_num() {
        return rate_num;
    }

    public String getVerify_desc() {
        return verify_desc;
    }

    public void setVerify_desc(String verify_desc) {
        this.verify_desc = verify_desc;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    /**
     * Counts medals but caps the result at 2: null or empty gives 0, one medal gives 1, and five
     * give min(5, 2) = 2. The null check runs first, so a list cleared by setMedals(null) does not
     * throw.
     */
    public int getMedalSize(){
        return this.medals==null||this.medals.isEmpty()?0:Math.min(this.medals.size(),2);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setHigh_desc(String high_desc) {
        this.high_desc = high_desc;
    }
}
