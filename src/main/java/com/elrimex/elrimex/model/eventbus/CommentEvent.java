package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when publishing a business comment ends: status, address and tid of the comment, its first
 * image, and type 0 for success or 1 for failure.
 */
public class CommentEvent {

    private String status;
    private String url;
    private long tid;
    private String imgUrl;
    private int type;

    public CommentEvent(String status, String url, long tid, String imgUrl, int type) {
        this.status = status;
        this.url = url;
        this.tid = tid;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    /** The same, with the tid as the publish response gives it (a number in a string). */
    public CommentEvent(String status, String url, String tid, String imgUrl, int type) {
        this(status, url, parseTid(tid), imgUrl, type);
    }

    private static long parseTid(String tid) {
        try {
            return tid == null ? 0 : Long.parseLong(tid.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public long getTid() {
        return tid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }
}
