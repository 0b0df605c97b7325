/*
 * A Serializable entry with a subject, a content text, a content image and an int type. Every
 * field has a setter, so entries can be built or edited in code and are not only read.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class HdintroListEntity implements Serializable {
    private String contentImage;
    private String subject;
    /**
     * type is a bare int, and this class defines no named values for it.
     */
    private int type;
    private String contentText;

    public HdintroListEntity() {
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
}
