/*
 * Reply to a single-user msg send: the echoed content with its time, text and sender, plus
 * dialog_id, content_id and need_tips. Compared with SendGroupResponseData, dialog_id here is an
 * int rather than a long, and FromUser also carries user_name.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class SendMsgResponseData extends JSONResponseData {
    private SendMsgResponseData.Content content;
    private int dialog_id;
    private long content_id;
    /**
     * need_tips is an int and stays 0 when it is not filled.
     */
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
        private SendMsgResponseData.Content.FromUser from_user;
        private String content;

        public Content() {
        }

        public String getCreated_at() {
            return created_at;
        }

        public SendMsgResponseData.Content.FromUser getFrom_user() {
            return from_user;
        }

        public String getContent() {
            return content;
        }

        /**
         * Sender details. This nested class is separate from SendGroupResponseData's FromUser, so
         * the two types can't stand in for each other even though four of their fields match.
         */
        public static class FromUser implements Serializable {
            private int verify;
            private int high_verify;
            private int honour_verify;
            private boolean _ten_year;
            /**
             * user_name stays null when no value is filled in.
             */
            private String user_name;

            public FromUser() {
            }

            public int getVerify() {
                return verify;
            }

            public int getHigh_verify() {
                return high_verify;
            }

            public int getHonour_verify() {
                return honour_verify;
            }

            public boolean is_ten_year() {
                return _ten_year;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
