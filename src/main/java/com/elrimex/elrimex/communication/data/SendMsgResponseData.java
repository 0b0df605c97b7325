package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class SendMsgResponseData extends JSONResponseData {
    private SendMsgResponseData.Content content;
    private int dialog_id;
    private long content_id;
    private int need_tips;

    public SendMsgResponseData() {
    }

    public SendMsgResponseData.Content getContent() {
        return content;
    }

    public int getDialog_id() {
        return dialog_id;
    }

    public long getContent_id() {
        return content_id;
    }

    public int getNeed_tips() {
        return need_tips;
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
