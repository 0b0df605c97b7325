// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"), QZONE("qzone"), SINA("sina"), WEIXIN("wxsession"), WEIXIN_CIRCLE("wxtimeline");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }
}
