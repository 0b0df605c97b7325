/*
 * Response listing threads found by tag: thread_list holds TagThread entries and total_count gives
 * the overall number. Each TagThread carries its author, the pid of its first post and the fid of
 * its forum in small nested beans. Some values use types different from those in the forum post
 * list: replies is a String, and picList is declared as a concrete ArrayList. Neither the list nor
 * the nested beans have initializers, so each one is null until it is filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetForumThreadByTagResponseData extends JSONResponseData {
    /**
     * Null until it is filled, so callers must check it before iterating.
     */
    private List<GetForumThreadByTagResponseData.TagThread> thread_list;
    private long total_count;

    public GetForumThreadByTagResponseData() {
    }

    public List<GetForumThreadByTagResponseData.TagThread> getThread_list() {
        return thread_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    /**
     * A static nested class. Every field is either a primitive or a Serializable type (String,
     * ArrayList and the three nested beans), so a TagThread can go through Java serialization
     * whole.
     */
    public static class TagThread implements Serializable {
        /**
         * Declared as ArrayList rather than List, so setPicList accepts only an ArrayList.
         */
        private ArrayList<String> picList;
        private GetForumThreadByTagResponseData.TagThread.AuthorBean author;
        private String subject;
        private String extra;
        private String content;
        private GetForumThreadByTagResponseData.TagThread.FirstPost first_Post;
        private GetForumThreadByTagResponseData.TagThread.ForumBean forum;
        /**
         * A String here, unlike the int replies in GetForumPostListResponseData, so numeric use
         * needs parsing.
         */
        private String replies;
        private long tid;
        private boolean isread;
        private String createdAt;
        /**
         * The field and its accessors are spelled hight; only hight, width and isread have
         * setters.
         */
        private int hight;
        private String url;
        private int width;
        /**
         * zanCount is a String and zan is a boolean; they are stored separately and nothing links
         * them.
         */
        private String zanCount;
        private boolean zan;

        public TagThread() {
        }

        public ArrayList<String> getPicList() {
            return picList;
        }

        public void setPicList(ArrayList<String> picList) {
            this.picList = picList;
        }

        public GetForumThreadByTagResponseData.TagThread.AuthorBean getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getExtra() {
            return extra;
        }

        public String getContent() {
            return content;
        }

        public GetForumThreadByTagResponseData.TagThread.FirstPost getFirst_Post() {
            return first_Post;
        }

        public GetForumThreadByTagResponseData.TagThread.ForumBean getForum() {
            return forum;
        }

        public String getReplies() {
            return replies;
        }

        public long getTid() {
            return tid;
        }

        public boolean isIsread() {
            return isread;
        }

        public void setIsread(boolean isread) {
            this.isread = isread;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getHight() {
            return hight;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getZanCount() {
            return zanCount;
        }

        public boolean isZan() {
            return zan;
        }

        public static class FirstPost implements Serializable {
            private String pid;

            public FirstPost() {
            }

            public String getPid() {
                return pid;
            }
        }

        public static class AuthorBean implements Serializable {
            private String uid;
            private String small_avatar;
            private String user_name;

            public AuthorBean() {
            }

            public String getUid() {
                return uid;
            }

            public String getSmall_avatar() {
                return small_avatar;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        /**
         * Carries only fid, read through getFid.
         */
        public static class ForumBean implements Serializable {
            private long fid;

            public ForumBean() {
            }

            public long getFid() {
                return fid;
            }
        }
    }
}
