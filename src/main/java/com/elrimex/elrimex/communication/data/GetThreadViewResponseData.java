/*
 * Holds a thread's posts from the server's reply as a list of Post entries, each carrying a
 * first-post flag, the message text and an AuthorBean with the poster's user_name. No class here
 * has setters, so the values come only from how the reply is parsed.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetThreadViewResponseData extends JSONResponseData {
    private List<GetThreadViewResponseData.Post> post_list;

    public GetThreadViewResponseData() {
    }

    public List<GetThreadViewResponseData.Post> getPost_list() {
        return post_list;
    }

    public static class Post implements Serializable {
        /**
         * True for the entry flagged as the thread's first post; it is read through isIs_first().
         */
        private boolean is_first;
        private String message;
        private GetThreadViewResponseData.Post.AuthorBean author;

        public Post() {
        }

        public boolean isIs_first() {
            return is_first;
        }

        public String getMessage() {
            return message;
        }

        public GetThreadViewResponseData.Post.AuthorBean getAuthor() {
            return author;
        }

        public static class AuthorBean implements Serializable {
            private String user_name;

            public AuthorBean() {
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
