package com.elrimex.elrimex.model.eventbus;

/**
 * Carries the uploaded pictures (a JSON list) of the love profile; type 0 is the avatar, 1 the album.
 */
public class LoveUploadEvent {

    private String path;
    private int type;

    public LoveUploadEvent(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
