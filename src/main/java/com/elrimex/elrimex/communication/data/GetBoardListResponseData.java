/*
 * Reply for a board's thread list, read through getters only. Each BoardThreadList entry carries
 * display fields (first picture, show URL, subject, city, content, fid and tid) plus a Thread. The
 * Thread holds a view count, the last post time and an AuthorBean with uid and user name. Callers
 * reach the author through an entry, then getThread(), then getAuthor(), and any step returns null
 * if that field was never filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetBoardListResponseData extends JSONResponseData {
    private List<GetBoardListResponseData.BoardThreadList> board_thread_list;
    private int total_count;
    private int page;

    public GetBoardListResponseData() {
    }

    public List<GetBoardListResponseData.BoardThreadList> getBoard_thread_list() {
        return board_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getPage() {
        return page;
    }

    /**
     * In each entry, the ids fid and tid are Strings, and the picture and page links are plain
     * Strings.
     */
    public static class BoardThreadList implements Serializable {
        private String first_pic_url;
        private String show_url;
        private String subject;
        private GetBoardListResponseData.BoardThreadList.Thread thread;
        private String city_name;
        private String content;
        private String fid;
        private String tid;

        public BoardThreadList() {
        }

        public String getFirst_pic_url() {
            return first_pic_url;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getSubject() {
            return subject;
        }

        public GetBoardListResponseData.BoardThreadList.Thread getThread() {
            return thread;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getContent() {
            return content;
        }

        public String getFid() {
            return fid;
        }

        public String getTid() {
            return tid;
        }

        /**
         * views is an int and last_post_time a String. Inside BoardThreadList, the simple name
         * Thread refers to this class, not java.lang.Thread.
         */
        public static class Thread implements Serializable {
            private int views;
            private GetBoardListResponseData.BoardThreadList.Thread.AuthorBean author;
            private String last_post_time;

            public Thread() {
            }

            public int getViews() {
                return views;
            }

            public GetBoardListResponseData.BoardThreadList.Thread.AuthorBean getAuthor() {
                return author;
            }

            public String getLast_post_time() {
                return last_post_time;
            }

            /**
             * A reduced author record with only uid and user name, both Strings.
             */
            public static class AuthorBean implements Serializable {
                private String uid;
                private String user_name;

                public AuthorBean() {
                }

                public String getUid() {
                    return uid;
                }

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
