/*
 * Serializable form model for a diary post. It has text fields for title, cover image, ids and
 * names, house, area, budget and marriage details, plus three string lists for decoration type,
 * house type and style. Most text fields start as "" and the lists start as new empty ArrayLists,
 * so a fresh instance can be read without null checks on those members. decorationId and designId
 * are the exceptions and start as null.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiaryPostData implements Serializable {
    private String title = "";
    private String coverImg = "";
    /**
     * Unlike its neighbours, decorationId has no initializer and so starts null, as does designId.
     */
    private String decorationId;
    private String designId;
    private String decorationName = "";
    private String designName = "";
    private String houseName = ""; // 小区名称
    /**
     * area and budget are Strings, so numeric input is kept as entered and never checked here.
     */
    private String area = ""; // 面积
    private String budget = ""; // 预算
    /**
     * Each list is created per instance, so two DiaryPostData objects never share a starting list.
     */
    private List<String> decorationType = new ArrayList<>(); // 装修方式
    private List<String> houseType = new ArrayList<>(); // 户型
    private List<String> style = new ArrayList<>(); // 风格
    private String marryDate = ""; // 婚期
    private String marryNum = "";

    public String getArea() {
        return area;
    }

    public String getBudget() {
        return budget;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDecorationId() {
        return decorationId;
    }

    public String getDecorationName() {
        return decorationName;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object's contents
     * directly.
     */
    public List<String> getDecorationType() {
        return decorationType;
    }

    public String getDesignId() {
        return designId;
    }

    public String getDesignName() {
        return designName;
    }

    public String getHouseName() {
        return houseName;
    }

    public List<String> getHouseType() {
        return houseType;
    }

    public String getMarryDate() {
        return marryDate;
    }

    public String getMarryNum() {
        return marryNum;
    }

    public List<String> getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDecorationId(String decorationId) {
        this.decorationId = decorationId;
    }

    public void setDecorationName(String decorationName) {
        this.decorationName = decorationName;
    }

    /**
     * Replaces the list reference wholesale; passing null undoes the empty-list default, and
     * getDecorationType then returns null.
     */
    public void setDecorationType(List<String> decorationType) {
        this.decorationType = decorationType;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseType(List<String> houseType) {
        this.houseType = houseType;
    }

    public void setMarryDate(String marryDate) {
        this.marryDate = marryDate;
    }

    public void setMarryNum(String marryNum) {
        this.marryNum = marryNum;
    }

    public void setStyle(List<String> style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
