/*
 * Parameterless request for group medal data, defined only by its URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetAppGroupMedalRequestData extends JSONRequestData{
    public GetAppGroupMedalRequestData() {
        setRequestUrl( "#dynamic/api/medal/getAppGroupMedal");
    }
}
