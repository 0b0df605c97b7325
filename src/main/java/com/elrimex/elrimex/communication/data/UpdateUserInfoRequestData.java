package com.elrimex.elrimex.communication.data;

public class UpdateUserInfoRequestData extends JSONRequestData {
    private UpdateUserInfoResponseData.File file;
    private String fileType;

    public UpdateUserInfoRequestData() {
        setRequestUrl("#dynamic/api/user/updateUserInfo");
    }

    public void setFile(UpdateUserInfoResponseData.File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

}
