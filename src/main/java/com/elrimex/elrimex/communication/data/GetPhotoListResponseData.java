/*
 * Holds a list of PhotoResponseData entries and an int picNum, both read-only here. Each entry
 * describes one picture: its owner, ids, rating state, small and middle image URLs, and two sets
 * of dimensions.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetPhotoListResponseData extends JSONResponseData {
    private List<GetPhotoListResponseData.PhotoResponseData> returnList;
    /**
     * Kept apart from returnList; nothing here keeps it equal to the size of that list.
     */
    private int picNum;

    public GetPhotoListResponseData() {
    }

    public List<GetPhotoListResponseData.PhotoResponseData> getReturnList() {
        return returnList;
    }

    public int getPicNum() {
        return picNum;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to an enclosing
     * GetPhotoListResponseData and is created through one, for example outer.new
     * PhotoResponseData(). Every field except the two orig_ sizes has both a getter and a setter,
     * so entries can be edited in place.
     */
    public class PhotoResponseData extends JSONResponseData {
        private long tid;
        /**
         * isRate is an int flag and rateCount an int total. setIsRate does not touch rateCount, so
         * a caller that changes the flag has to adjust the count itself.
         */
        private int isRate;
        private int rateCount;
        private String avatar;
        private String created_at;
        private String desc;
        private String middle_picUrl;
        /**
         * picHeight and picwidth are ints, while the orig_ sizes below are strings with setters
         * only. Any arithmetic on the original size therefore needs parsing first.
         */
        private int picHeight;
        private int picwidth;
        private String pid;
        private String small_picUrl;
        private long uid;
        private String userName;
        private String fid;
        private String orig_picHeight;
        private String orig_picwidth;

        public PhotoResponseData() {
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public int getIsRate() {
            return isRate;
        }

        public void setIsRate(int isRate) {
            this.isRate = isRate;
        }

        public int getRateCount() {
            return rateCount;
        }

        public void setRateCount(int rateCount) {
            this.rateCount = rateCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMiddle_picUrl() {
            return middle_picUrl;
        }

        public void setMiddle_picUrl(String middle_picUrl) {
            this.middle_picUrl = middle_picUrl;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }

        public int getPicwidth() {
            return picwidth;
        }

        public void setPicwidth(int picwidth) {
            this.picwidth = picwidth;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getSmall_picUrl() {
            return small_picUrl;
        }

        public void setSmall_picUrl(String small_picUrl) {
            this.small_picUrl = small_picUrl;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setOrig_picHeight(String orig_picHeight) {
            this.orig_picHeight = orig_picHeight;
        }

        public void setOrig_picwidth(String orig_picwidth) {
            this.orig_picwidth = orig_picwidth;
        }
    }
}
