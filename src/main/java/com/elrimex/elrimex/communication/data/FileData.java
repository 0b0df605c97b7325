/*
 * Describes an attached file: ids, names, type, URIs, sizes, order, description, sticker flag and
 * image metadata, nearly all as strings. One constructor copies the fields of an EditAttachment;
 * the no-argument one leaves every field at its default for the setters to fill.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class FileData implements Serializable {
    private String orig_url;
    private String aid;
    private String file_name;
    private String file_type;
    private String file_uri;
    /**
     * filesize and file_size are separate fields, each with its own accessors, and neither is
     * derived from the other.
     */
    private String filesize;
    /**
     * Display order is an int and stays 0 unless setDisplay_order is called.
     */
    private int display_order;
    private String file_size;
    private String uri;
    private String description;
    private int has_sticker;
    private String orig_file_name;
    private String height;
    private String image;
    private String is_image;
    private String width;
    private String id;

    public FileData() {
    }

    /**
     * A file already attached to a post being edited.
     */
    public FileData(EditAttachment attachment) {
        // Copies only the fields EditAttachment provides; display_order stays 0, and file_size,
        // height, image, width and id stay null.
        aid = attachment.getAid();
        orig_file_name = attachment.getOrig_file_name();
        filesize = attachment.getFilesize();
        file_uri = attachment.getFile_uri();
        file_name = attachment.getFile_name();
        uri = attachment.getUri();
        description = attachment.getDescription();
        file_type = attachment.getFile_type();
        is_image = attachment.getIs_image();
        orig_url = attachment.getOrig_url();
        // The sticker flag becomes an int: "1" gives 1, while "0", any other text or null gives 0,
        // because "1".equals(null) is false.
        has_sticker = "1".equals(attachment.getHas_sticker()) ? 1 : 0;
    }

    public String getOrig_url() {
        return orig_url;
    }

    public void setOrig_url(String orig_url) {
        this.orig_url = orig_url;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_uri() {
        return file_uri;
    }

    public void setFile_uri(String file_uri) {
        this.file_uri = file_uri;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    /**
     * Returns this, so the call can be chained.
     */
    public FileData setDisplay_order(int display_order) {
        this.display_order = display_order;
        return this;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHas_sticker() {
        return has_sticker;
    }

    public void setHas_sticker(int has_sticker) {
        this.has_sticker = has_sticker;
    }

    public String getOrig_file_name() {
        return orig_file_name;
    }

    public void setOrig_file_name(String orig_file_name) {
        this.orig_file_name = orig_file_name;
    }

    /**
     * Height and width are strings with getters only, so the EditAttachment constructor leaves
     * them null.
     */
    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public String getWidth() {
        return width;
    }

    public void setId(String id) {
        this.id = id;
    }
}
