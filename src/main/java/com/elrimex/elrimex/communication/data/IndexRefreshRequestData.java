/*
 * Index refresh request whose one parameter, createdAt, is a String that is not sent while null.
 */
package com.elrimex.elrimex.communication.data;

public class IndexRefreshRequestData extends JSONRequestData {
    private String createdAt;

    public IndexRefreshRequestData() {
        setRequestUrl("#dynamic/api/app/indexRefresh");
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
