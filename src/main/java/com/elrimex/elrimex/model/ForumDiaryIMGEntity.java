package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * An image attached to a diary thread: the file's folder URI and name.
 */
public class ForumDiaryIMGEntity implements Serializable {

    private String file_uri;
    private String file_name;

    public String getFile_uri() {
        return file_uri;
    }

    public void setFile_uri(String file_uri) {
        this.file_uri = file_uri;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
