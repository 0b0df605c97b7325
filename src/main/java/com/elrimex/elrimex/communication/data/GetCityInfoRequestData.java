/*
 * Request carrying an address for a city lookup; address starts as an empty string, not null,
 * until setAddress replaces it.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 获取根据位置获取用户所在城市的信息
 */

public class GetCityInfoRequestData extends JSONRequestData{

    private String address = "";

    public GetCityInfoRequestData() {
        setRequestUrl("https://www.forum.example/api/other/getCityInfo");
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
