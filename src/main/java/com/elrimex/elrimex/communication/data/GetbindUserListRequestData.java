/*
 * Looks up bound users by mobile, a String that is left out of the request while null.
 */
package com.elrimex.elrimex.communication.data;

public class GetbindUserListRequestData extends JSONRequestData {
    private String mobile;

    public GetbindUserListRequestData() {
        setRequestUrl("#dynamic/api/user/getbindUserList");
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
