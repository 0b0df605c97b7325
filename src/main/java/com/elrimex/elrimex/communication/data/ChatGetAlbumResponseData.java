/*
 * Describes an album result: a success flag plus the description, id, image, link and name
 * strings.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetAlbumResponseData extends JSONResponseData {
    private boolean success;
    private String desc;
    private String id;
    private String img;
    private String link;
    private String name;

    public ChatGetAlbumResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The class's only setter, so a caller can mark the outcome without touching the other fields;
     * success otherwise defaults to false.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDesc() {
        return desc;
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
}
