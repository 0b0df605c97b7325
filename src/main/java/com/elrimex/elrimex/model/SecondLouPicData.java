/*
 * Holds one picture entry with an integer ordering value, a content URL and a logo URL, through
 * plain getters and setters that do no checking.
 */
package com.elrimex.elrimex.model;

public class SecondLouPicData {
    
    /**
     * Stored exactly as given; nothing in this class sorts entries by it.
     */
    private int order_by;
    private String content_url;
    private String logo_url;
    
    public String getContent_url() {
        return content_url;
    }
    
    public String getLogo_url() {
        return logo_url;
    }
    
    public int getOrder_by() {
        return order_by;
    }
    
    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
    
    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
    
    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }
}
