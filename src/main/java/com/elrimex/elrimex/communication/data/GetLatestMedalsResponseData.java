/*
 * Response listing medals. Each MedalBean exposes its color_icon_url through a getter. The post
 * flag in a MedalBean can only be set, because the class has no getter for it. The medals list is
 * null until it is filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetLatestMedalsResponseData extends JSONResponseData {
    private List<GetLatestMedalsResponseData.MedalBean> medals;

    public GetLatestMedalsResponseData() {
    }

    public List<GetLatestMedalsResponseData.MedalBean> getMedals() {
        return medals;
    }

    public static class MedalBean implements Serializable {
        private String color_icon_url;
        private boolean post;

        public MedalBean() {
        }

        public String getColor_icon_url() {
            return color_icon_url;
        }

        public void setPost(boolean post) {
            this.post = post;
        }
    }
}
