/*
 * Holds one configurable section entry of response data: name, logo and link URLs, description, a
 * type code, and the support and miniSupport settings. Each string starts as an empty string and
 * type starts as 1, so the getters return those defaults until a setter replaces them. Passing
 * null to a setter stores null, so the getters can then return null.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 动态config
 */
public class MyConfigData implements IResponseData {

    /**
     * 版块名称
     */
    private String name = "";

    /**
     * 版块图片
     */
    private String logo_url = "";

    /**
     * 点击后的链接
     */
    private String link_url = "";

    /**
     * 版块描述
     */
    private String description = "";

    /**
     * 版块类型
     */

    private int type = 1;

    /**
     * 是否可以支持
     */
    private String support = "";
    
    /**
     * 是否可以小额支持
     */
    private String miniSupport = "";
    
    
    public String getName() {
        return name;
    }

    
    public void setName(String name) {
        this.name = name;
    }

    
    public String getLogo_url() {
        return logo_url;
    }

    
    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    
    public String getLink_url() {
        return link_url;
    }

    
    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    
    public String getDescription() {
        return description;
    }

    
    public void setDescription(String description) {
        this.description = description;
    }

    
    /**
     * Returns 1 unless setType has stored another value.
     */
    public int getType() {
        return type;
    }

    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * support and miniSupport are kept as strings, and nothing here checks or converts their
     * values.
     */
    public String getSupport() {
        return support;
    }

    
    public void setSupport(String support) {
        this.support = support;
    }
    
    public String getMiniSupport() {
        return miniSupport;
    }

    public void setMiniSupport(String miniSupport) {
        this.miniSupport = miniSupport;
    }
}
