// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; a mini program to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String mUrl;
    private String mPath;
    private String mUserName;

    public UMMin(String url) {
        mUrl = url;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String toUrl() {
        return mUrl;
    }
}
