/*
 * Reply for a city lookup, with a city name, an is_valid flag that stays false until filled, and
 * an ipLocation String, all read-only.
 */
package com.elrimex.elrimex.communication.data;

public class GetCityInfoResponseData extends JSONResponseData {
    private String city_name;
    private boolean is_valid;
    private String ipLocation;

    public GetCityInfoResponseData() {
    }

    public String getCity_name() {
        return city_name;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public String getIpLocation() {
        return ipLocation;
    }
}
