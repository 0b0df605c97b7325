package com.elrimex.elrimex.communication.data;

public class UploadTakingImageRequestData extends JSONRequestData {
    private UpdateUserInfoResponseData.File file;
    private String domain;

    public UploadTakingImageRequestData() {
        setRequestUrl("#dynamic/api/thread/uploadTakingImage");
    }

    public void setFile(UpdateUserInfoResponseData.File file) {
        this.file = file;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

}
