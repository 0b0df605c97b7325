/*
 * Mutable holder with five string fields (id, actName, actIntro, actPrice and itemMainPicUrl),
 * each exposed by a getter and a setter that do no checks.
 */
package com.elrimex.elrimex.model;

public class EduAptitudeTestData {
    private String actIntro;
    private String actName;
    /**
     * Kept as text, so the price is returned exactly as set; no numeric parsing or currency
     * handling happens in this class.
     */
    private String actPrice;
    private String id;
    private String itemMainPicUrl;

    public String getActIntro() {
        return actIntro;
    }

    public String getActName() {
        return actName;
    }

    public String getActPrice() {
        return actPrice;
    }

    public String getId() {
        return id;
    }

    public String getItemMainPicUrl() {
        return itemMainPicUrl;
    }

    public void setActIntro(String actIntro) {
        this.actIntro = actIntro;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemMainPicUrl(String itemMainPicUrl) {
        this.itemMainPicUrl = itemMainPicUrl;
    }
}
