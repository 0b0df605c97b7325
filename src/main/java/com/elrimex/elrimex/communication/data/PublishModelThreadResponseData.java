/*
 * Holds the reply to a thread publish or edit: a nested ThreadInfoEntity with the thread's id,
 * url, subject, creation time, category, status and type, plus a can_edit flag. Every value in the
 * nested entity is a String, including tid and created_at, so callers must parse them to use them
 * as numbers or dates.
 */
package com.elrimex.elrimex.communication.data;

public class PublishModelThreadResponseData extends JSONResponseData {

    /**
     * No initializer, so getThread_info returns null until setThread_info gives it a value.
     */
    private ThreadInfoEntity thread_info;

    /**
     * As a primitive boolean it reads false when never set.
     */
    private boolean can_edit;

    public ThreadInfoEntity getThread_info() {
        return thread_info;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setThread_info(ThreadInfoEntity thread_info) {
        this.thread_info = thread_info;
    }

    public static class ThreadInfoEntity {
        private String tid;
        private String url;
        private String subject;
        private String created_at;
        private String category;
        /**
         * Starts as "0"; every other field in this entity starts as null.
         */
        private String status = "0";
        private String thread_type;

        public String getCategory() {
            return category;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public String getThread_type() {
            return thread_type;
        }

        public String getTid() {
            return tid;
        }

        public String getUrl() {
            return url;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setThread_type(String thread_type) {
            this.thread_type = thread_type;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
