/*
 * Exposes one ForumInfo record through a read-only getter. The record holds a forum name, thread
 * and rss counts, a description, an icon, a list of Morder entries and further int and string
 * fields. The nested ThreadListFromFidResponseData and BanZhuResponseData types are declared here
 * but are not the type of any field in this class.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetThreadListFromFidResponseData extends JSONResponseData {
    private GetThreadListFromFidResponseData.ForumInfo forumInfo;

    public GetThreadListFromFidResponseData() {
    }

    public GetThreadListFromFidResponseData.ForumInfo getForumInfo() {
        return forumInfo;
    }

    /**
     * No field of this class has this type. As a non-static inner class, it needs an outer
     * GetThreadListFromFidResponseData instance to be created, and it contains only the nested
     * BanZhuResponseData type.
     */
    public class ThreadListFromFidResponseData extends JSONResponseData {

        public ThreadListFromFidResponseData() {
        }

        /**
         * Also non-static, so creating one needs a ThreadListFromFidResponseData, which in turn
         * needs an outer instance: outer.new ThreadListFromFidResponseData().new
         * BanZhuResponseData().
         */
        public class BanZhuResponseData extends JSONResponseData {
            private String username;
            private String uid;

            public BanZhuResponseData() {
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }

    /**
     * Static nested and Serializable, so it is created without an outer instance. thread_total and
     * rss_count are ints, and every field has a getter only.
     */
    public static class ForumInfo implements Serializable {
        private String forumName;
        private int thread_total;
        private int rss_count;
        private String description;
        private String icon;
        private List<GetThreadListFromFidResponseData.ForumInfo.Morder> morderList;
        private int fup;
        private int category;
        private String url;

        public ForumInfo() {
        }

        public String getForumName() {
            return forumName;
        }

        public int getThread_total() {
            return thread_total;
        }

        public int getRss_count() {
            return rss_count;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public List<GetThreadListFromFidResponseData.ForumInfo.Morder> getMorderList() {
            return morderList;
        }

        public int getFup() {
            return fup;
        }

        public int getCategory() {
            return category;
        }

        public String getUrl() {
            return url;
        }

        public static class Morder implements Serializable {
            private String uid;
            private String username;

            public Morder() {
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
