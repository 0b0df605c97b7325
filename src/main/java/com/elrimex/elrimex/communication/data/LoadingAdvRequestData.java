/*
 * Request for the loadingAdv endpoint, carrying a single advId that is set after construction.
 */
package com.elrimex.elrimex.communication.data;

public class LoadingAdvRequestData extends JSONRequestData {
    private String advId;

    public LoadingAdvRequestData() {
        setRequestUrl("#dynamic/api/app/loadingAdv");
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }
}
