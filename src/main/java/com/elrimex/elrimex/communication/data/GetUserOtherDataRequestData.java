/*
 * Asks for another user's data by hisUid, a long that goes out as 0 if never set.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserOtherDataRequestData extends JSONRequestData {
    private long hisUid;

    public GetUserOtherDataRequestData() {
        setRequestUrl("#dynamic/api/user/getUserOtherData");
    }

    public void setHisUid(long hisUid) {
        this.hisUid = hisUid;
    }
}
