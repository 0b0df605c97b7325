// Stand-in for Getui push (com.igexin.sdk): no push server here; a push tag.
package com.igexin.sdk;

public class Tag {
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
