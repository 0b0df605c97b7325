/*
 * Builds a group-medal request from a group id, a uid and a city name, all given to its only
 * constructor. It uses an absolute URL instead of a "#dynamic" path.
 */
package com.elrimex.elrimex.communication.data;

public class GetGroupMedalsRequestData extends JSONRequestData {
    private int groupId;

    public GetGroupMedalsRequestData(int groupId, long uid, String cityName) {
        this.groupId = groupId;
        setUid(uid);
        setCityName(cityName);
        setRequestUrl("https://www.19lou.com/api/medal/getGroupMedals");
    }
}
