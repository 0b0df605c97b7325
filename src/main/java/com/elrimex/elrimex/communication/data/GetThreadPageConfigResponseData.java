/*
 * Holds a list of PageConfigsBean entries, each with a display name, a link URL and an image URL.
 * It also holds a success flag that can be set but not read back here.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetThreadPageConfigResponseData extends JSONResponseData {
    private boolean success;
    private List<GetThreadPageConfigResponseData.PageConfigsBean> page_configs;

    public GetThreadPageConfigResponseData() {
    }

    /**
     * Returns this so the flag can be set in the same expression that builds or passes on the
     * object.
     */
    public GetThreadPageConfigResponseData setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public List<GetThreadPageConfigResponseData.PageConfigsBean> getPage_configs() {
        return page_configs;
    }

    public static class PageConfigsBean implements Serializable {
        private String display_name;
        private String link_url;
        private String image_url;

        public PageConfigsBean() {
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
