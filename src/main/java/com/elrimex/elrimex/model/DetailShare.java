/*
 * Bundles values for one detail view: type strings, forum and uid numbers, title, content and
 * image text, int flags such as isFav and isPrivate, many boolean switches, and a list of
 * UserAdmEntity. Every setter returns this, so a caller can fill one in a single chain after the
 * no-argument constructor. Nothing is validated or derived. Each getter returns exactly what its
 * setter last stored, or the Java default (null, 0 or false) if it was never set.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.database.entity.UserAdmEntity;

import java.util.List;

public class DetailShare {
    private String showType;
    private int forum;
    private long uid;
    private String itemType;
    private boolean bidHasValue;
    /**
     * Declares three String fields on one line; their accessors keep the m prefix, as in getmTitle
     * and setmContent.
     */
    private String mTitle, mContent, mImageUrl;
    private boolean isBidThread;
    private boolean recent;
    private boolean isZhiDing;
    private boolean isAdm;
    /**
     * setUserAdmEntity stores the caller's list and getUserAdmEntity hands that same list back, so
     * a change made through either side is visible on both.
     */
    private List<UserAdmEntity> userAdmEntity;
    /**
     * The explicit 0 matches what an unset int would hold anyway, so every instance starts with
     * gatherShowType 0.
     */
    private int gatherShowType = 0;
    private int searchType;
    /**
     * isFav and isPrivate are ints rather than booleans, so any int value passes through
     * unchanged; this class gives no meaning to particular numbers.
     */
    private int isFav;
    private int isPrivate;
    /**
     * Kept as a String and returned exactly as set; no unit, parsing or range check is applied
     * here.
     */
    private String fontSize;
    private boolean isSuperBanzhu;
    private boolean isPicType;
    private boolean isNightMode;
    private boolean isDiaryType;
    private boolean isCommentType;
    private boolean isFloor;
    private boolean isShowDianti;

    /**
     * Leaves every field at its default; callers then fill them through the chained setters. For
     * example, new DetailShare().setForum(3).setUid(10L) yields forum 3 and uid 10, with
     * everything else unset.
     */
    public DetailShare() {
    }

    public String getFontSize() {
        return fontSize;
    }

    public int getForum() {
        return forum;
    }


    public int getGatherShowType() {
        return gatherShowType;
    }

    public int getIsFav() {
        return isFav;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getItemType() {
        return itemType;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getShowType() {
        return showType;
    }

    public long getUid() {
        return uid;
    }

    public List<UserAdmEntity> getUserAdmEntity() {
        return userAdmEntity;
    }

    public String getmContent() {
        return mContent;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Boolean accessors keep the is prefix while the setters drop it, so the field isAdm pairs
     * with isAdm() and setAdm(boolean).
     */
    public boolean isAdm() {
        return isAdm;
    }

    public boolean isBidHasValue() {
        return bidHasValue;
    }

    public boolean isBidThread() {
        return isBidThread;
    }

    public boolean isCommentType() {
        return isCommentType;
    }

    public boolean isDiaryType() {
        return isDiaryType;
    }

    public boolean isFloor() {
        return isFloor;
    }

    public boolean isNightMode() {
        return isNightMode;
    }


    public boolean isPicType() {
        return isPicType;
    }

    /**
     * The field is named recent with no is prefix, unlike most of the other booleans, yet its
     * accessors still follow the isRecent / setRecent pattern.
     */
    public boolean isRecent() {
        return recent;
    }

    public boolean isShowDianti() {
        return isShowDianti;
    }

    public boolean isSuperBanzhu() {
        return isSuperBanzhu;
    }

    public boolean isZhiDing() {
        return isZhiDing;
    }

    public DetailShare setAdm(boolean adm) {
        isAdm = adm;
        return this;
    }

    public DetailShare setBidHasValue(boolean bidHasValue) {
        this.bidHasValue = bidHasValue;
        return this;
    }

    public DetailShare setBidThread(boolean bidThread) {
        isBidThread = bidThread;
        return this;
    }

    public DetailShare setCommentType(boolean commentType) {
        isCommentType = commentType;
        return this;
    }

    public DetailShare setDiaryType(boolean diaryType) {
        isDiaryType = diaryType;
        return this;
    }

    public DetailShare setFloor(boolean floor) {
        isFloor = floor;
        return this;
    }

    public DetailShare setFontSize(String fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public DetailShare setForum(int forum) {
        this.forum = forum;
        return this;
    }

    public DetailShare setGatherShowType(int gatherShowType) {
        this.gatherShowType = gatherShowType;
        return this;
    }

    public DetailShare setIsFav(int isFav) {
        this.isFav = isFav;
        return this;
    }

    public DetailShare setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public DetailShare setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }
    public DetailShare setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        return this;
    }

    public DetailShare setPicType(boolean picType) {
        isPicType = picType;
        return this;
    }

    public DetailShare setRecent(boolean recent) {
        this.recent = recent;
        return this;
    }

    public DetailShare setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public DetailShare setShowDianti(boolean showDianti) {
        isShowDianti = showDianti;
        return this;
    }

    public DetailShare setShowType(String showType) {
        this.showType = showType;
        return this;
    }

    public DetailShare setSuperBanzhu(boolean superBanzhu) {
        isSuperBanzhu = superBanzhu;
        return this;
    }

    public DetailShare setUid(long uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Accepts null, after which getUserAdmEntity also returns null; no empty-list fallback is
     * applied.
     */
    public DetailShare setUserAdmEntity(List<UserAdmEntity> userAdmEntity) {
        this.userAdmEntity = userAdmEntity;
        return this;
    }

    public DetailShare setZhiDing(boolean zhiDing) {
        isZhiDing = zhiDing;
        return this;
    }

    public DetailShare setmContent(String mContent) {
        this.mContent = mContent;
        return this;
    }

    public DetailShare setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
        return this;
    }
    public DetailShare setmTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

}
