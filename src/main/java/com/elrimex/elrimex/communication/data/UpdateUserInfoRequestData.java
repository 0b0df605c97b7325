/*
 * Request to updateUserInfo holding a local java.io.File and a fileType string. The File is kept
 * only as a reference and is not read in this class.
 */
package com.elrimex.elrimex.communication.data;

import java.io.File;

public class UpdateUserInfoRequestData extends JSONRequestData {
    private File file;
    private String fileType;

    public UpdateUserInfoRequestData() {
        setRequestUrl("#dynamic/api/user/updateUserInfo");
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
