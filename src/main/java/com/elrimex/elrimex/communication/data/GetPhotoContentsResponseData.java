/*
 * Wraps a list of PhotoCotentsResponseData entries, each with a creation time, ids, a user name
 * and a message.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetPhotoContentsResponseData extends JSONResponseData {
    private List<GetPhotoContentsResponseData.PhotoCotentsResponseData> returnList;

    public GetPhotoContentsResponseData() {
    }

    public List<GetPhotoContentsResponseData.PhotoCotentsResponseData> getReturnList() {
        return returnList;
    }

    /**
     * A non-static inner class, so every instance keeps a hidden reference to an enclosing
     * GetPhotoContentsResponseData and can only be created through one. The fields pid, tid and
     * uid can be set but not read back here, while createdAt, userName and message have getters.
     */
    public class PhotoCotentsResponseData extends JSONResponseData {
        private String createdAt;
        private String pid;
        private long tid;
        private String uid;
        private String userName;
        private String message;

        public PhotoCotentsResponseData() {
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMessage() {
            return message;
        }
    }
}
