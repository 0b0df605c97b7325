/*
 * Reply to a short URL call holding three strings, content, pic and url, each of which stays null
 * if it is not filled.
 */
package com.elrimex.elrimex.communication.data;

public class ShorturlResponseData extends JSONResponseData {
    private String content;
    private String pic;
    private String url;

    public ShorturlResponseData() {
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
