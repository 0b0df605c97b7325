/*
 * Response adding one shortcode String, which starts empty rather than null until set.
 */
package com.elrimex.elrimex.communication.data;

public class ShortUrlScanResponseData extends JSONResponseData {
    private String shortcode = "";

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
