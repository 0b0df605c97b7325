/*
 * Response carrying auth_id and auth_uid as Strings that start empty rather than null, so the
 * getters return non-null values unless a setter stores null.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserCookieResponseData extends JSONResponseData {
    private String auth_id = "";
    private String auth_uid = "";

    public String getAuth_id() {
        return auth_id;
    }

    public String getAuth_uid() {
        return auth_uid;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public void setAuth_uid(String auth_uid) {
        this.auth_uid = auth_uid;
    }
}
