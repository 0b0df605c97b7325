/*
 * Requests sign records from a fixed endpoint with limit 35, channel 1 and withOthers true, which
 * have no setters.
 */
package com.elrimex.elrimex.communication.data;

public class GetSignRecordRequestData extends JSONRequestData {
    int limit = 35;
    int channel = 1;
    boolean withOthers = true;
    public GetSignRecordRequestData() {
        setRequestUrl("https://www.forum.example/api/user/getSignRecord");
    }
}
