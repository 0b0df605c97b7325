/*
 * Models one row of a multi-type user list. A row is a text row (TXT), a recommended-user row
 * (RECOMMEND), or by default a row with item type 2 (ATTENTION). Each of the three constructors
 * fills fields from a different source: an AttentionResponseData, a recommend-list bean, or a
 * show-line flag with a description. getItemType passes the chosen type to the
 * MultiItemEntity-based adapter code. The alias, sign and description getters turn null or empty
 * values into "" and trim the rest.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class AttentionModel implements MultiItemEntity {

    /**
     * Values returned by getItemType. The text and recommend constructors set TXT and RECOMMEND,
     * while ATTENTION equals the default of itemType, which the AttentionResponseData constructor
     * leaves unchanged.
     */
    public static final int TXT = 0;
    public static final int RECOMMEND = 1;
    public static final int ATTENTION = 2;
    private long uid;
    private String user_name = "";
    private String avatar = "";
    private String sign = "";
    private boolean isAttention = false;
    private String alias_name = "";
    private String user_desc = "";
    private ArrayList<Medal> medals;
    private String gender = "";
    private boolean isSpecial = false;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Defaults to true and is derived from data only in the recommend constructor; the other
     * constructors leave it true.
     */
    private boolean concern = true;
    private boolean isSearch = false;
    private boolean showLine;
    private String describe;

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isShow_bottom_line() {
        return show_bottom_line;
    }

    /**
     * Returns this so the call can be chained onto a constructor.
     */
    public AttentionModel setShow_bottom_line(boolean show_bottom_line) {
        this.show_bottom_line = show_bottom_line;
        return this;
    }

    private boolean show_bottom_line = true;

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    /**
     * Null or empty becomes "", anything else is trimmed, e.g. "  Ann " gives "Ann"; getSign and
     * getUser_desc follow the same rule.
     */
    public String getAlias_name() {
        if (TextUtils.isEmpty(alias_name)) {
            return "";
        } else {
            return alias_name.trim();
        }
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public ArrayList<Medal> getMedals() {
        return medals;
    }

    public void setMedals(ArrayList<Medal> medals) {
        this.medals = medals;
    }


    public long getUid() {
        return uid;
    }


    public void setUid(long uid) {
        this.uid = uid;
    }


    public String getUser_name() {
        return user_name;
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
        if (TextUtils.isEmpty(sign)) {
            return "";
        } else {
            return sign.trim();
        }
    }


    public void setSign(String sign) {
        this.sign = sign;
    }


    public boolean isAttention() {
        return isAttention;
    }


    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getUser_desc() {
        if (TextUtils.isEmpty(user_desc)) {
            return "";
        } else {
            return user_desc.trim();
        }
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }

    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Alias and special flag are copied before the null-user check, so they survive a missing
     * user. special_attention 1 gives isSpecial true, any other value false. user_desc is not
     * copied here and keeps its "" default.
     */
    public AttentionModel(AttentionResponseData data, boolean isSearch) {
        this.isSearch = isSearch;
        alias_name = data.getAlias_name();
        isSpecial = data.getSpecial_attention() == 1;
        // Without a user, uid stays 0, the strings keep their "" defaults and medals stays null.
        if (data.getUser() == null) return;
        uid = data.getUser().getUid();
        user_name = data.getUser().getUser_name();
        avatar = data.getUser().getAvatar();
        sign = data.getUser().getSign();
        isAttention = data.getUser().isAttention();
        medals = data.getUser().getMedals();
        gender = data.getUser().getGender();
    }

    /**
     * Default 2 equals ATTENTION; the AttentionResponseData constructor depends on it because it
     * never assigns itemType.
     */
    private int itemType = 2;

    public AttentionModel(GetRecommendAttendUserResponseData.RecommendListBean data) {
        itemType = RECOMMEND;
        alias_name = data.getAlias_name();
        user_desc = data.getUser_desc();
        // Attention code 1 gives concern true and isAttention false, code 3 gives both true, and
        // any other code gives both false.
        concern = (data.getAttention() == 1 || data.getAttention() == 3);
        isAttention = data.getAttention() == 3;
        isSpecial = data.getSpecial_attention() == 1;
        if (data.getUser() == null) return;
        uid = data.getUser().getUid();
        user_name = data.getUser().getUser_name();
        avatar = data.getUser().getAvatar();
        sign = data.getUser().getSign();
        medals = data.getUser().getMedals();
        gender = data.getUser().getGender();
    }

    //Text
    public AttentionModel(boolean showLine, String describe) {
        // Only showLine and describe are set; every user field keeps its default.
        itemType = TXT;
        this.showLine = showLine;
        this.describe = describe;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
