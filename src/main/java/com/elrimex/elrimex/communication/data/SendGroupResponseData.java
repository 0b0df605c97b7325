package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class SendGroupResponseData extends JSONResponseData {
    private SendGroupResponseData.Content content;
    private long content_id;
    private long dialog_id;

    public SendGroupResponseData() {
    }

    public SendGroupResponseData.Content getContent() {
        return content;
    }

    public long getContent_id() {
        return content_id;
    }

    public long getDialog_id() {
        return dialog_id;
    }

    public static class Content implements Serializable {
        private String created_at;
        private String from_user;
        private String content;

        public Content() {
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getFrom_user() {
            return from_user;
        }

        public String getContent() {
            return content;
        }

    }
}
