/*
 * Holds four strings, name, content, content_address and logo_address, each with a getter and
 * setter that store values unchanged, so any field reads null until set.
 */
package com.elrimex.elrimex.model;

public class HomeApplyItem {
    private String content;
    /**
     * No format check is made; whatever string is set is returned as is.
     */
    private String logo_address;
    private String name;
    private String content_address;

    public String getContent() {
        return content;
    }

    public String getContent_address() {
        return content_address;
    }

    public String getLogo_address() {
        return logo_address;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_address(String content_address) {
        this.content_address = content_address;
    }

    public void setLogo_address(String logo_address) {
        this.logo_address = logo_address;
    }

    public void setName(String name) {
        this.name = name;
    }
}
