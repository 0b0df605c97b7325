/*
 * Holds the reply to sending a message to a group: the posted content with its creation time, text
 * and sender flags, plus the numeric content and dialog ids. Every field is private and has only a
 * getter, so values can get in only through reflection. Unset objects stay null, unset numbers
 * stay 0 and the flag stays false.
 */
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
        private SendGroupResponseData.Content.FromUser from_user;
        private String content;

        public Content() {
        }

        public String getCreated_at() {
            return created_at;
        }

        public SendGroupResponseData.Content.FromUser getFrom_user() {
            return from_user;
        }

        public String getContent() {
            return content;
        }

        /**
         * Sender's verification flags: the three int counters default to 0 and the boolean to
         * false when they are not filled.
         */
        public static class FromUser implements Serializable {
            private int verify;
            private int high_verify;
            private int honour_verify;
            private boolean _ten_year;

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

            /**
             * The getter name keeps the field's leading underscore after the is prefix.
             */
            public boolean is_ten_year() {
                return _ten_year;
            }
        }
    }
}
