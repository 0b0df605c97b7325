/*
 * Holds three lists from one response (stage entries, recommended threads and top adverts) plus a
 * long count, all read-only at this level. Two of the element types are static nested classes.
 * StageListResponseData is an inner class tied to an outer instance.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetTakingRecommendThreadListResponseData extends JSONResponseData {
    private List<GetTakingRecommendThreadListResponseData.StageListResponseData> stageList;
    /**
     * A separate long value; nothing here derives it from the sizes of the three lists.
     */
    private long count;
    private List<GetTakingRecommendThreadListResponseData.RecommendThreadListResponseData> returnList;
    private List<GetTakingRecommendThreadListResponseData.TopAdvResponseData> topAdv;

    public GetTakingRecommendThreadListResponseData() {
    }

    public List<GetTakingRecommendThreadListResponseData.StageListResponseData> getStageList() {
        return stageList;
    }

    public long getCount() {
        return count;
    }

    public List<GetTakingRecommendThreadListResponseData.RecommendThreadListResponseData> getReturnList() {
        return returnList;
    }

    public List<GetTakingRecommendThreadListResponseData.TopAdvResponseData> getTopAdv() {
        return topAdv;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing
     * GetTakingRecommendThreadListResponseData, for example outer.new StageListResponseData(). The
     * fid and stagename fields can be set; the others can only be read.
     */
    public class StageListResponseData extends JSONResponseData {
        private String fid;
        private String desc;
        private String stagename;
        private String ishot;
        private String domain;

        public StageListResponseData() {
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getDesc() {
            return desc;
        }

        public String getStagename() {
            return stagename;
        }

        public void setStagename(String stagename) {
            this.stagename = stagename;
        }

        public String getIshot() {
            return ishot;
        }

        public String getDomain() {
            return domain;
        }
    }

    public static class RecommendThreadListResponseData extends JSONResponseData {
        private String photo_url;
        /**
         * picNum is a String, not an int, so counting or comparing pictures means parsing it
         * first.
         */
        private String picNum;
        private String content;
        private String domain;
        private String tid;

        public RecommendThreadListResponseData() {
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getPicNum() {
            return picNum;
        }

        public String getContent() {
            return content;
        }

        public String getDomain() {
            return domain;
        }

        public String getTid() {
            return tid;
        }
    }

    /**
     * The advert times are kept as raw strings. Nothing here parses them or relates the push time
     * to the end time.
     */
    public static class TopAdvResponseData extends JSONResponseData {
        private String adv_photo_url;
        private String adv_push_time;
        private String adv_end_time;

        public TopAdvResponseData() {
        }

        public String getAdv_photo_url() {
            return adv_photo_url;
        }

        public String getAdv_push_time() {
            return adv_push_time;
        }

        public String getAdv_end_time() {
            return adv_end_time;
        }
    }
}
