/*
 * Describes a circle result: a success flag plus the description, name, shop id and image strings.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetCircleResponseData extends JSONResponseData {
    private boolean success;
    private String description;
    private String name;
    private String shopId;
    private String img;

    public ChatGetCircleResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Lets a caller set the outcome flag alone; the other fields have no setters.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getShopId() {
        return shopId;
    }

    public String getImg() {
        return img;
    }
}
