/*
 * Describes one attachment with eleven String fields, including the size and the has_sticker and
 * is_image flags, all held as text. The constructor sets every field to the empty string, so a
 * fresh instance returns "" from each getter rather than null. Only a setter called with null
 * brings null back.
 */
package com.elrimex.elrimex.communication.data;

public class EditAttachment {
    private String aid;
    private String orig_file_name;
    /**
     * Text, not a number, so it must be parsed before sizes can be added or compared.
     */
    private String filesize;
    private String has_sticker;
    /**
     * file_uri and uri are separate fields; setting one leaves the other unchanged.
     */
    private String file_uri;
    private String file_name;
    private String uri;
    private String description;
    private String file_type;
    /**
     * A string flag, so checks must compare its text; a new instance holds "" until set.
     */
    private String is_image;
    /**
     * orig_url and orig_file_name are kept apart from uri and file_name, so both versions can be
     * held at once.
     */
    private String orig_url;

    public EditAttachment() {
        this.aid = "";
        this.orig_file_name = "";
        this.filesize = "";
        this.has_sticker = "";
        this.file_uri = "";
        this.file_name = "";
        this.uri = "";
        this.description = "";
        this.file_type = "";
        this.is_image = "";
        this.orig_url = "";
    }

    public String getAid() {
        return this.aid;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public String getFile_type() {
        return this.file_type;
    }

    public String getFile_uri() {
        return this.file_uri;
    }

    public String getFilesize() {
        return this.filesize;
    }

    public String getHas_sticker() {
        return this.has_sticker;
    }

    public String getIs_image() {
        return this.is_image;
    }

    public String getOrig_file_name() {
        return this.orig_file_name;
    }

    public String getOrig_url() {
        return this.orig_url;
    }

    public String getUri() {
        return this.uri;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_uri(String file_uri) {
        this.file_uri = file_uri;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setHas_sticker(String has_sticker) {
        this.has_sticker = has_sticker;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public void setOrig_file_name(String orig_file_name) {
        this.orig_file_name = orig_file_name;
    }

    public void setOrig_url(String orig_url) {
        this.orig_url = orig_url;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
