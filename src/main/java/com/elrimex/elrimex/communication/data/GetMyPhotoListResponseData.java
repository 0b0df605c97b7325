/*
 * Response holding a list of photos as Return entries. Each entry has a single photo_url, its
 * original size as Strings, rating values, and ids with tid and uid as longs and pid and fid as
 * Strings. The returnList has no initializer, so it is null until it is filled, and getReturnList
 * returns it directly.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetMyPhotoListResponseData extends JSONResponseData {
    private List<GetMyPhotoListResponseData.Return> returnList;

    public GetMyPhotoListResponseData() {
    }

    public List<GetMyPhotoListResponseData.Return> getReturnList() {
        return returnList;
    }

    /**
     * Static and Serializable, with getters only. Unlike the photo entries in
     * GetLifePhotoListResponseData, it has one image URL and no int size fields.
     */
    public static class Return implements Serializable {
        private String created_at;
        private String avatar;
        private String desc;
        private int isRate;
        private String photo_url;
        /**
         * The size is kept only as Strings, so a caller that needs numbers must parse them, and
         * parsing fails on an empty value.
         */
        private String orig_picHeight;
        private String orig_picwidth;
        private long tid;
        private long uid;
        private String userName;
        private String pid;
        private String fid;
        private int rateCount;

        public Return() {
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsRate() {
            return isRate;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getOrig_picHeight() {
            return orig_picHeight;
        }

        public String getOrig_picwidth() {
            return orig_picwidth;
        }

        public long getTid() {
            return tid;
        }

        public long getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getPid() {
            return pid;
        }

        public String getFid() {
            return fid;
        }

        public int getRateCount() {
            return rateCount;
        }
    }
}
