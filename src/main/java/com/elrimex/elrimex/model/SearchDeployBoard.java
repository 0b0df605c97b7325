/*
 * Holds one board shown in search results, with all values as strings. The cover getter turns the
 * stored path into a full image address.
 */
package com.elrimex.elrimex.model;

public class SearchDeployBoard {

    private String bid;
    private String cover;
    private String description;
    private String hots;
    private String link;
    private String name;
    private String thread_count;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Prepends a fixed CDN prefix to the stored value, so setCover expects only the path part; for
     * a path "/x.jpg" the result is the prefix followed by "/x.jpg". String.concat throws
     * NullPointerException if cover was never set.
     */
    public String getCover() {
        return "https://att3.cdn.example/128x128".concat(cover);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHots() {
        return hots;
    }

    public void setHots(String hots) {
        this.hots = hots;
    }

    public String getThread_count() {
        return thread_count;
    }

    public void setThread_count(String thread_count) {
        this.thread_count = thread_count;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
