/*
 * Describes a menu result: a success flag plus the id, image, link, name, price and service
 * charge.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetWeddingMenuResponseData extends JSONResponseData {
    private boolean success;
    private String id;
    private String img;
    private String link;
    private String name;
    /**
     * Price is a string, so arithmetic on it needs parsing first.
     */
    private String price;
    /**
     * The service charge is also a string and is kept apart from price; nothing here combines the
     * two.
     */
    private String serviceCharge;

    public ChatGetWeddingMenuResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }
}
