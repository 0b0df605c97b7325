/*
 * Reply for one browse record, giving a url, content text and a pic value, all Strings read
 * through getters.
 */
package com.elrimex.elrimex.communication.data;

public class GetBrowseRecordResponseData extends JSONResponseData {
    private String url;
    private String content;
    private String pic;

    public GetBrowseRecordResponseData() {
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
