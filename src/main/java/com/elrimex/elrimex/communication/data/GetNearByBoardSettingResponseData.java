/*
 * Holds a city's district settings: a default district name, an ordered list of district names,
 * and a map from each name to its DistrictBoardInfo list. From these it derives the set of
 * districts that have at least one board with a positive bid. Only the default district has a
 * setter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.DistrictBoardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GetNearByBoardSettingResponseData extends JSONResponseData {
    /**
     * 城市开通的区域，实际只取有热版的区域
     */
    public Set<String> getCityOpenDistrict() {
        // Stays null until a qualifying district is found, so the method returns null, not an
        // empty set, when none qualify or when the map is null.
        Set<String> cityOpenSet = null;

        if (district_setting_map != null && district_array != null
                && !district_array.isEmpty()) {
            for (String s : district_array) {
                ArrayList<DistrictBoardInfo> infos = district_setting_map.get(s);
                if (infos != null && !infos.isEmpty()) {
                    for (DistrictBoardInfo info : infos) {
                        // One positive bid is enough, and break stops scanning that district.
                        // Example: infos [bid 0, bid 7] adds the district on the second entry.
                        if (info != null && info.getBid() > 0) {
                            //该区域有热版
                            if (cityOpenSet == null) {
                                cityOpenSet = new HashSet<>();
                            }
                            cityOpenSet.add(s);
                            break;
                        }
                    }
                }

            }
        }
        return cityOpenSet;
    }

    private String default_district;
    private List<String> district_array = new ArrayList<>();
    private HashMap<String, ArrayList<DistrictBoardInfo>> district_setting_map;

    public String getDefault_district() {
        return default_district;
    }

    public List<String> getDistrict_array() {
        return district_array;
    }

    public HashMap<String, ArrayList<DistrictBoardInfo>> getDistrict_setting_map() {
        return district_setting_map;
    }

    public void setDefault_district(String default_district) {
        this.default_district = default_district;
    }
}
