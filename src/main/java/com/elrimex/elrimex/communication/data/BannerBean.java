/*
 * Holds one banner entry: a link URL, an image URL, a subject, int forum and thread ids, flags for
 * advertising and closability, an author uid and a creation time string. Every field sits behind a
 * plain accessor, and the class is Serializable, so Java serialization can write the whole entry.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String url;
    private String imageurl;
    private String subject;
    private int fid;
    private int tid;
    private boolean adv;
    private boolean closable;
    private long author_uid;
    private String create_at;

    public BannerBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * Narrows a long id with an int cast, which keeps only the low 32 bits. For example, 5 stays
     * 5, but 2147483648 becomes -2147483648, so ids above Integer.MAX_VALUE do not survive.
     */
    public void setFid(long fid) {
        this.fid = (int) fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    /**
     * Narrows tid with the same int cast as the long fid setter, so getTid returns the truncated
     * value.
     */
    public void setTid(long tid) {
        this.tid = (int) tid;
    }

    public boolean isAdv() {
        return adv;
    }

    public void setAdv(boolean adv) {
        this.adv = adv;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public void setAuthor_uid(long author_uid) {
        this.author_uid = author_uid;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
