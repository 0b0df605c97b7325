package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The VR (panorama) banner of a business board: its picture and the address it opens.
 */
public class VrBannerData implements Serializable {

    private String picUrl;
    private String linkUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
