/*
 * Response with two string values, a city name and a publish fid, each null until set, with a
 * plain getter and setter for each.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPublishFidResponseData extends JSONResponseData{
    private String city_name;
    private String publish_fid; // 发帖需要的fid参数

    public String getCity_name() {
        return city_name;
    }

    public String getPublish_fid() {
        return publish_fid;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setPublish_fid(String publish_fid) {
        this.publish_fid = publish_fid;
    }
}
