/*
 * Response holding one page of photos: returnList holds Return entries and picNum is a separate
 * top-level count. Each Return describes one picture, with two image URLs, sizes, rating values,
 * and the ids and details of the poster. The image size appears twice in each entry: once as
 * Strings (orig_picHeight, orig_picwidth) and once as ints (picHeight, picwidth). Nothing here
 * converts between the two forms. Every accessor in this file is a getter, so callers only read
 * the data.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetLifePhotoListResponseData extends JSONResponseData {
    /**
     * Null until it is filled, so callers should check it before iterating.
     */
    private List<GetLifePhotoListResponseData.Return> returnList;
    /**
     * Stored on its own, not computed from returnList, so it can differ from returnList.size().
     */
    private int picNum;

    public GetLifePhotoListResponseData() {
    }

    public List<GetLifePhotoListResponseData.Return> getReturnList() {
        return returnList;
    }

    public int getPicNum() {
        return picNum;
    }

    /**
     * Static and Serializable. Each field is a primitive or a String, so an entry can be
     * serialized whole.
     */
    public static class Return implements Serializable {
        private String avatar;
        private String created_at;
        private String desc;
        private int isRate;
        private String middle_picUrl;
        /**
         * The original size arrives as Strings, so using it in arithmetic requires parsing, which
         * fails on an empty or non-numeric value.
         */
        private String orig_picHeight;
        private String orig_picwidth;
        /**
         * These int sizes are separate from the String originals above; neither pair is derived
         * from the other.
         */
        private int picHeight;
        private int picwidth;
        /**
         * isRate and rateCount are two separate ints, and nothing here keeps them consistent.
         */
        private int rateCount;
        private String small_picUrl;
        private long tid;
        private long uid;
        private String userName;
        private String pid;

        public Return() {
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsRate() {
            return isRate;
        }

        public String getMiddle_picUrl() {
            return middle_picUrl;
        }

        public String getOrig_picHeight() {
            return orig_picHeight;
        }

        public String getOrig_picwidth() {
            return orig_picwidth;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public int getPicwidth() {
            return picwidth;
        }

        public int getRateCount() {
            return rateCount;
        }

        public String getSmall_picUrl() {
            return small_picUrl;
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
    }
}
