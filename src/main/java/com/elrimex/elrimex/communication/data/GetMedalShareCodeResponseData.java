/*
 * Holds one shortcode string, which starts as "" so getShortcode returns "" rather than null until
 * set.
 */
package com.elrimex.elrimex.communication.data;

public class GetMedalShareCodeResponseData extends JSONResponseData {
    private String shortcode = "";

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
