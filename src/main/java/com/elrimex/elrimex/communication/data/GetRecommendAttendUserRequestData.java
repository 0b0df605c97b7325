/*
 * Request whose constructor sets the recommend-attend-user endpoint path and adds no fields.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendAttendUserRequestData extends JSONRequestData {

    public GetRecommendAttendUserRequestData() {
        setRequestUrl("#dynamic/api/fans/getRecommendAttendUser");
    }
}
