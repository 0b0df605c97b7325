/*
 * Parses a hot-topic reply: the threads in thread_list, the ads in ads_list, a show_tab flag and
 * total_count. datas, a list of ThreadNormalData, is the only field with a setter, so code can
 * replace it after parsing.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotTopicThreadResponseData extends JSONResponseData {
    private List<com.elrimex.elrimex.model.ThreadNormalData> datas;
    private ArrayList<RecThreadListEntity> thread_list;
    private boolean show_tab;
    private List<HotTopicThreadResponseData.AdsListEntity> ads_list;
    /**
     * total_count is a double, so convert it before using it as a count or an index, as in (int)
     * getTotal_count().
     */
    private double total_count;

    public HotTopicThreadResponseData() {
    }

    public List<com.elrimex.elrimex.model.ThreadNormalData> getDatas() {
        return datas;
    }

    public void setDatas(List<com.elrimex.elrimex.model.ThreadNormalData> datas) {
        this.datas = datas;
    }

    public ArrayList<RecThreadListEntity> getThread_list() {
        return thread_list;
    }

    public boolean isShow_tab() {
        return show_tab;
    }

    public List<HotTopicThreadResponseData.AdsListEntity> getAds_list() {
        return ads_list;
    }

    public double getTotal_count() {
        return total_count;
    }

    /**
     * One ad: a target url, an image, an int position and an enabled flag, all read-only.
     */
    public static class AdsListEntity implements Serializable {
        private String url;
        private String img;
        private int position;
        private boolean enabled;

        public AdsListEntity() {
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public int getPosition() {
            return position;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
