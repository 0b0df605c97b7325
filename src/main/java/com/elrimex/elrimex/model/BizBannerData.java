/*
 * Holds a banner's poster URL, link, title and an isWap flag behind getters only; with no setters,
 * the fields keep their empty-string and zero defaults unless assigned outside this class's
 * methods.
 */
package com.elrimex.elrimex.model;

public class BizBannerData {

    private String posterUrl = "";
    private String posterLink = "";
    private String posterTitle = "";
    private int isWap = 0;

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPosterLink() {
        return posterLink;
    }

    public String getPosterTitle() {
        return posterTitle;
    }

    public int getIsWap() {
        return isWap;
    }
}
