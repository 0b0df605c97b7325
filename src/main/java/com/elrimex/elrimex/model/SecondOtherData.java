/*
 * Holds a section's settings as plain fields with getters and setters and no validation. The int
 * fields hold switch and type values for the post flow, bottom layer and right layer, and the
 * string fields hold names, ids, links and URLs. Nothing here decodes any of the values, so their
 * meaning is set by the code that reads them.
 */
package com.elrimex.elrimex.model;

public class SecondOtherData {
    
    private String sec_name;
    /**
     * Like the other *_check fields, stored as a raw int that this class does not interpret.
     */
    private int post_flow_check;
    private int new_recommend_check;
    private int post_flow_stick_check;
    /**
     * Post-flow type value, stored unchanged.
     */
    private int post_flow_type;
    /**
     * The bottom-layer switch is paired with bottom_layer_url below.
     */
    private int bottom_layer_check;
    private String bottom_layer_url;
    /**
     * This group holds the default publish target: its city name, id, link, name and an integer
     * type.
     */
    private String defaule_publish_city_name;
    private String defaule_publish_id;
    private String defaule_publish_link;
    private String defaule_publish_name;
    /**
     * The type is kept as a raw int alongside the string fields of the same group.
     */
    private int defaule_publish_type;
    /**
     * A single string; the class does not split or parse it.
     */
    private String aids;
    /**
     * Right-layer switch, paired with the content and logo URLs that follow it.
     */
    private int rightLayerCheck;
    private String rightLayerContentUrl;
    private String rightLayerLogoUrl;
    
    // 获取aids
    public String getAids() {
        return aids;
    }
    
    /**
     * Returns the stored int without mapping it to a boolean.
     */
    public int getBottom_layer_check() {
        return bottom_layer_check;
    }
    
    public String getBottom_layer_url() {
        return bottom_layer_url;
    }
    
    public String getDefaule_publish_city_name() {
        return defaule_publish_city_name;
    }
    
    public String getDefaule_publish_id() {
        return defaule_publish_id;
    }
    
    public String getDefaule_publish_link() {
        return defaule_publish_link;
    }
    
    public String getDefaule_publish_name() {
        return defaule_publish_name;
    }
    
    public int getDefaule_publish_type() {
        return defaule_publish_type;
    }
    
    public int getNew_recommend_check() {
        return new_recommend_check;
    }
    
    public int getPost_flow_check() {
        return post_flow_check;
    }
    
    public int getPost_flow_stick_check() {
        return post_flow_stick_check;
    }
    
    public int getPost_flow_type() {
        return post_flow_type;
    }
    
    /**
     * Returns the raw right-layer switch value.
     */
    public int getRightLayerCheck() {
        return rightLayerCheck;
    }
    
    public String getRightLayerContentUrl() {
        return rightLayerContentUrl;
    }
    
    public String getRightLayerLogoUrl() {
        return rightLayerLogoUrl;
    }
    
    // 获取二楼名字
    public String getSec_name() {
        return sec_name;
    }
    
    public void setAids(String aids) {
        this.aids = aids;
    }
    
    public void setBottom_layer_check(int bottom_layer_check) {
        this.bottom_layer_check = bottom_layer_check;
    }
    
    public void setBottom_layer_url(String bottom_layer_url) {
        this.bottom_layer_url = bottom_layer_url;
    }
    
    public void setDefaule_publish_city_name(String defaule_publish_city_name) {
        this.defaule_publish_city_name = defaule_publish_city_name;
    }
    
    public void setDefaule_publish_id(String defaule_publish_id) {
        this.defaule_publish_id = defaule_publish_id;
    }
    
    public void setDefaule_publish_link(String defaule_publish_link) {
        this.defaule_publish_link = defaule_publish_link;
    }
    
    public void setDefaule_publish_name(String defaule_publish_name) {
        this.defaule_publish_name = defaule_publish_name;
    }
    
    public void setDefaule_publish_type(int defaule_publish_type) {
        this.defaule_publish_type = defaule_publish_type;
    }
    
    public void setNew_recommend_check(int new_recommend_check) {
        this.new_recommend_check = new_recommend_check;
    }
    
    public void setPost_flow_check(int post_flow_check) {
        this.post_flow_check = post_flow_check;
    }
    
    public void setPost_flow_stick_check(int post_flow_stick_check) {
        this.post_flow_stick_check = post_flow_stick_check;
    }
    
    public void setPost_flow_type(int post_flow_type) {
        this.post_flow_type = post_flow_type;
    }
    
    public void setRightLayerCheck(int rightLayerCheck) {
        this.rightLayerCheck = rightLayerCheck;
    }
    
    public void setRightLayerContentUrl(String rightLayerContentUrl) {
        this.rightLayerContentUrl = rightLayerContentUrl;
    }
    
    public void setRightLayerLogoUrl(String rightLayerLogoUrl) {
        this.rightLayerLogoUrl = rightLayerLogoUrl;
    }
    
    public void setSec_name(String sec_name) {
        this.sec_name = sec_name;
    }
    
}
