/*
 * Request carrying a url and a relateId, both Strings that stay null until set, to an absolute
 * scan address fixed in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class ShortUrlScanRequestData extends JSONRequestData {
    private String relateId;
    private String url;

    public ShortUrlScanRequestData() {
        setRequestUrl("https://www.forum.example/api/shorturl/scan");
    }

    public String getRelateId() {
        return relateId;
    }

    public String getUrl() {
        return url;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
