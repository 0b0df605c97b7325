/*
 * Picks a subclass by list size so that callers can choose a layout from the runtime type: null or
 * two or fewer items give SecondFindTwoLess, exactly three give SecondFindThree, and four or more
 * give SecondFindFourMore.
 */
package com.elrimex.elrimex.model;

import java.util.List;

public class SecondFindData {

    private List<AppPortalInfo> discoveryItemList;

    public static SecondFindData getInstance(List<AppPortalInfo> discoveryItemList) {
        SecondFindData instance;
        // For example, size 5 gives SecondFindFourMore; a null list still gets SecondFindTwoLess
        // and is stored as null.
        if (discoveryItemList == null || discoveryItemList.size() <= 2) {
            instance = new SecondFindTwoLess();
        } else if (discoveryItemList.size() == 3) {
            instance = new SecondFindThree();
        } else {
            instance = new SecondFindFourMore();
        }
        instance.setDiscoveryItemList(discoveryItemList);
        return instance;
    }

    private void setDiscoveryItemList(List<AppPortalInfo> discoveryItemList) {
        this.discoveryItemList = discoveryItemList;
    }

    public List<AppPortalInfo> getDiscoveryItemList() {
        return discoveryItemList;
    }
}
