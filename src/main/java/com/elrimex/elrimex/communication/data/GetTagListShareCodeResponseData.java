/*
 * Response holding one shortcode String, which starts as an empty string rather than null until a
 * setter replaces it.
 */
package com.elrimex.elrimex.communication.data;

public class GetTagListShareCodeResponseData extends JSONResponseData {
    private String shortcode = "";

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
