/*
 * Request to uploadTakingImage holding one java.io.File plus a domain string; the file is kept
 * only as a reference.
 */
package com.elrimex.elrimex.communication.data;

import java.io.File;

public class UploadTakingImageRequestData extends JSONRequestData {
    private File file;
    private String domain;

    public UploadTakingImageRequestData() {
        setRequestUrl("#dynamic/api/thread/uploadTakingImage");
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
