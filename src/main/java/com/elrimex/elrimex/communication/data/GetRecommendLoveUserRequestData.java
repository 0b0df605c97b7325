/*
 * Holds a page number and a sex string, both set-only, with the request path set at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendLoveUserRequestData extends JSONRequestData {
    private int page;
    private String sex;

    public GetRecommendLoveUserRequestData() {
        setRequestUrl("#dynamic/api/love/getRecommendLoveUser");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
