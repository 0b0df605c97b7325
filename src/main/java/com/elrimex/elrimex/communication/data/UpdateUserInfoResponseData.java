/*
 * Reply to updateUserInfo holding the stored file's aid and orig_url.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class UpdateUserInfoResponseData extends JSONResponseData {
    private UpdateUserInfoResponseData.File file;

    public UpdateUserInfoResponseData() {
    }

    public UpdateUserInfoResponseData.File getFile() {
        return file;
    }

    /**
     * This nested File shadows java.io.File inside this class, so code here that names File gets
     * this type, not the one UpdateUserInfoRequestData holds.
     */
    public static class File implements Serializable {
        private String aid;
        private String orig_url;

        public File() {
        }

        public String getAid() {
            return aid;
        }

        public String getOrig_url() {
            return orig_url;
        }
    }
}
