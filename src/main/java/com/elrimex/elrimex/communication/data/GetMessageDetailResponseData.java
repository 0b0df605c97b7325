/*
 * Response holding the messages of one conversation as MessagesResponseData entries, each with a
 * sender (FromUser, holding uid and avatar), created_at, content and ourls. Unlike most responses
 * here, it has a setter for the list, so a caller can replace the whole list. The entries also
 * allow created_at and content to be changed, but ourls can only be read.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetMessageDetailResponseData extends JSONResponseData {
    private List<GetMessageDetailResponseData.MessagesResponseData> message_content_list;

    public GetMessageDetailResponseData() {
    }

    public List<GetMessageDetailResponseData.MessagesResponseData> getMessage_content_list() {
        return message_content_list;
    }

    public void setMessage_content_list(List<GetMessageDetailResponseData.MessagesResponseData> message_content_list) {
        this.message_content_list = message_content_list;
    }

    /**
     * A non-static inner class, so creating one with new requires an enclosing
     * GetMessageDetailResponseData; FromUser, nested inside it, is static.
     */
    public class MessagesResponseData extends JSONResponseData {
        private GetMessageDetailResponseData.MessagesResponseData.FromUser from_user;
        private String created_at;
        private String content;
        private String ourls;

        public MessagesResponseData() {
        }

        public GetMessageDetailResponseData.MessagesResponseData.FromUser getFrom_user() {
            return from_user;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOurls() {
            return ourls;
        }

        /**
         * Static and Serializable. uid and avatar both have getters and setters, so a caller can
         * fill in a sender by hand.
         */
        public static class FromUser implements Serializable {
            private long uid;
            private String avatar;

            public FromUser() {
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
