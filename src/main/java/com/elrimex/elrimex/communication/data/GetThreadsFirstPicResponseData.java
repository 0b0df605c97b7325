/*
 * Carries the reply to a first-picture request. The parsed result is pic_map, kept as one raw
 * String. The inner ThreadFirstPicResponseData models one thread's picture entry with its size,
 * rating and click state, and the nested RateInfo holds a single count.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetThreadsFirstPicResponseData extends JSONResponseData {
    /**
     * This is a plain String rather than a typed map, so entries have to be parsed out of this
     * text before use.
     */
    private String pic_map;

    public GetThreadsFirstPicResponseData() {
    }

    public String getPic_map() {
        return pic_map;
    }

    /**
     * This is an inner (non-static) class, so each instance needs an enclosing
     * GetThreadsFirstPicResponseData. The no-arg constructor can only be called through one, as in
     * outer.new ThreadFirstPicResponseData().
     */
    public class ThreadFirstPicResponseData extends JSONResponseData {
        private List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData.RateInfo> rateInfo;
        private String tid;
        /**
         * rated, picUrl, isclick, picNum, hight and width have setters and can be changed after
         * parsing; the other fields are read-only here.
         */
        private boolean rated;
        private int replies;
        private String extra;
        private String fid;
        private String picUrl;
        private boolean isclick;
        private String avatar;
        private String pid;
        private int picNum;
        /**
         * hight and width are plain ints that start at 0 until something sets them.
         */
        private int hight;
        private int status;
        private String uid;
        private String url;
        private int width;

        public ThreadFirstPicResponseData() {
        }

        public List<GetThreadsFirstPicResponseData.ThreadFirstPicResponseData.RateInfo> getRateInfo() {
            return rateInfo;
        }

        public String getTid() {
            return tid;
        }

        public boolean isRated() {
            return rated;
        }

        public void setRated(boolean rated) {
            this.rated = rated;
        }

        public int getReplies() {
            return replies;
        }

        public String getExtra() {
            return extra;
        }

        public String getFid() {
            return fid;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPid() {
            return pid;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public int getHight() {
            return hight;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        public int getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public static class RateInfo implements Serializable {
            private int count;

            public RateInfo() {
            }

            public int getCount() {
                return count;
            }
        }
    }
}
