/*
 * Reply holding the single bg_url string, which stays null until it is set.
 */
package com.elrimex.elrimex.communication.data;

public class SaveMobileBgUrlResponseData extends JSONResponseData {
    private String bg_url;

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }
}
