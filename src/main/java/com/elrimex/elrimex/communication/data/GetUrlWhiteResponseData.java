/*
 * Response holding white_url as one String, which starts empty rather than null.
 */
package com.elrimex.elrimex.communication.data;

public class GetUrlWhiteResponseData extends JSONResponseData {
    private String white_url = "";

    public String getWhite_url() {
        return white_url;
    }

    public void setWhite_url(String white_url) {
        this.white_url = white_url;
    }
}
