/*
 * Serializable, mutable record of one web action: an image URL, a newCount, an int type, a
 * callBackAction string and a name, each with a getter and a setter and no checks. Unlike the
 * response types, it can be filled directly through its setters.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class WebActionObject implements Serializable {
    private String imageUrl;
    /**
     * newCount and type stay 0 until they are set.
     */
    private int newCount;
    private int type;
    private String callBackAction;
    private String name;

    public WebActionObject() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCallBackAction() {
        return callBackAction;
    }

    public void setCallBackAction(String callBackAction) {
        this.callBackAction = callBackAction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
