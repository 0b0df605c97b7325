// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; a place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
