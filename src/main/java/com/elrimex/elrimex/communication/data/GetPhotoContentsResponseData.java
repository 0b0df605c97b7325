package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetPhotoContentsResponseData extends JSONResponseData {
    private List<String> returnList;

    public GetPhotoContentsResponseData() {
    }

    public List<String> getReturnList() {
        return returnList;
    }

    public class PhotoCotentsResponseData extends JSONResponseData {
        private String createdAt;
        private String pid;
        private long tid;
        private String uid;
        private String userName;

        public PhotoCotentsResponseData() {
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

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

    public static class Return implements Serializable {
        private String userName;
        private String createdAt;
        private String message;

        public Return() {
        }

        public String getUserName() {
            return userName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getMessage() {
            return message;
        }

    }
}
