/*
 * Holds one page of a forum's thread list: ordinary threads in returnList, pinned threads in
 * stick_thread_list, details of the forum itself in forumInfo, and three paging counters.
 * getPostList converts each returnList entity into the nested ForumPostListResponseData by writing
 * it to JSON and reading it back, so values move only between fields with matching JSON names. The
 * nested types hold the forum details, moderators, parent-forum chain and tags, and each post's
 * author and first-post data. The outer class has no setters, and its getters return the lists
 * themselves rather than copies, so a caller who edits a returned list changes this object.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.ThreadTag;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetForumPostListResponseData extends JSONResponseData {
    /**
     * Starts as an empty list, not null, so a newly constructed object gives an empty getPostList
     * result instead of failing on the stream call.
     */
    private List<ForumPostThreadEntity> returnList = new ArrayList<>();
    /**
     * Null until a value is assigned, because it has no initializer; callers should check it
     * before reading the forum details.
     */
    private GetForumPostListResponseData.ThreadListFromFidResponseData forumInfo;
    /**
     * Pinned threads are kept apart from returnList, and getPostList does not convert them, so
     * they stay ForumPostThreadEntity objects.
     */
    private List<ForumPostThreadEntity> stick_thread_list = new ArrayList<>();
    /**
     * The three counters have different types (long, String, double), and each getter returns its
     * field unconverted; a caller that mixes them must convert, for example by parsing count.
     */
    private long total_count;
    private String count;
    private double per_page;

    public GetForumPostListResponseData() {
    }

    /** A thread of returnList in the form the mobile-forum screens list it (the same JSON keys). */
    public static ForumPostListResponseData asPost(ForumPostThreadEntity thread) {
        // A null thread is written as the JSON literal null, and Gson reads that back as null.
        // Otherwise every field whose JSON key matches is copied. Keys with no matching field are
        // dropped, and fields with no matching key keep their defaults (0, false or null).
        return GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(thread), ForumPostListResponseData.class);
    }

    public List<ForumPostListResponseData> getPostList() {
        // Builds a new list on each call and keeps the order of returnList, so changes to the
        // result never reach returnList. Each call repeats the JSON round trip for every thread,
        // so a caller that reads the list often should keep the result.
        return returnList.stream().map(GetForumPostListResponseData::asPost).collect(Collectors.toList());
    }

    public List<ForumPostThreadEntity> getReturnList() {
        return returnList;
    }

    public GetForumPostListResponseData.ThreadListFromFidResponseData getForumInfo() {
        return forumInfo;
    }

    public List<ForumPostThreadEntity> getStick_thread_list() {
        return stick_thread_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    public String getCount() {
        return count;
    }

    public double getPer_page() {
        return per_page;
    }

    /**
     * Details of the forum whose threads are listed. This is a non-static inner class, so code
     * that creates one directly needs an enclosing GetForumPostListResponseData instance.
     */
    public class ThreadListFromFidResponseData extends JSONResponseData {
        private String icon;
        /**
         * moderator_list and morderList are two separate fields, each with its own JSON key and
         * getter. Neither is filled from the other, so a caller must pick the one the data
         * actually uses.
         */
        private List<GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData> moderator_list;
        private com.elrimex.elrimex.model.CategoryData circle_category;
        private String description;
        private String name;
        private long fid;
        private List<GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData> morderList;
        private int rss_count;
        /**
         * thread_total and total_thread are also independent fields, and nothing here keeps them
         * equal.
         */
        private int thread_total;
        private String forumName;
        private int status;
        private String url;
        private int verify;
        private int total_thread;
        private boolean fav;
        private String default_sort_by;
        /**
         * Uses the model type ThreadTag, not the nested TagResponseData declared below.
         */
        private List<ThreadTag> tagList;
        /**
         * Here fup is an int, while RecursionForumListResponseData.fup is a String, so comparing
         * the two needs a conversion.
         */
        private int fup;
        private int category;
        private List<GetForumPostListResponseData.ThreadListFromFidResponseData.RecursionForumListResponseData> recursion_forum_list;

        public ThreadListFromFidResponseData() {
        }

        public String getIcon() {
            return icon;
        }

        /**
         * The only setter in this class; every other field can be changed only from outside the
         * getters.
         */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData> getModerator_list() {
            return moderator_list;
        }

        public com.elrimex.elrimex.model.CategoryData getCircle_category() {
            return circle_category;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public long getFid() {
            return fid;
        }

        public List<GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData> getMorderList() {
            return morderList;
        }

        public int getRss_count() {
            return rss_count;
        }

        public int getThread_total() {
            return thread_total;
        }

        public String getForumName() {
            return forumName;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public int getVerify() {
            return verify;
        }

        public int getTotal_thread() {
            return total_thread;
        }

        public boolean getFav() {
            return fav;
        }

        public String getDefault_sort_by() {
            return default_sort_by;
        }

        public List<ThreadTag> getTagList() {
            return tagList;
        }

        public int getFup() {
            return fup;
        }

        public int getCategory() {
            return category;
        }

        public List<GetForumPostListResponseData.ThreadListFromFidResponseData.RecursionForumListResponseData> getRecursion_forum_list() {
            return recursion_forum_list;
        }

        /**
         * A non-static inner class of ThreadListFromFidResponseData, so it needs an enclosing
         * forum-info instance to be created directly.
         */
        public class BanZhuResponseData extends JSONResponseData {
            private long uid;
            private String username;
            private String avatar;
            /**
             * This public user_name is a separate field from the private username; getUsername
             * returns only username, so a value under the user_name key can be read only from this
             * field.
             */
            public String user_name;

            public BanZhuResponseData() {
            }

            public long getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * A static nested class, so it can be created without any enclosing instance. Its fup is
         * kept as a String.
         */
        public static class RecursionForumListResponseData extends JSONResponseData {
            private String fup;
            private String name;

            public RecursionForumListResponseData() {
            }

            public String getFup() {
                return fup;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * No field in this file has this type; tagList holds ThreadTag values instead.
         */
        public static class TagResponseData extends JSONResponseData {
            private int id;
            private String name;

            public TagResponseData() {
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * The target type of asPost. It is a non-static inner class, so creating one with new requires
     * an enclosing GetForumPostListResponseData.
     */
    public class ForumPostListResponseData extends JSONResponseData {
        private GetForumPostListResponseData.ForumPostListResponseData.AuthorBean author;
        private long tid;
        private long fid;
        /**
         * The JSON key is first_Post, with a capital P, and it maps to the static FirstPost type
         * below.
         */
        private GetForumPostListResponseData.ForumPostListResponseData.FirstPost first_Post;
        private int replies;
        private List<String> picList;
        private String subject;
        private boolean rated;
        /**
         * The field, its getter and its setter are all spelled hight, so the JSON key must also be
         * hight for the value to be filled.
         */
        private int hight;
        private String picUrl;
        private int width;
        private boolean isread;
        private String cname;
        private String extra;
        private int status;
        private String isFlea;
        private boolean isclick;
        /**
         * picNum is stored on its own and is not computed from picList, so it can differ from
         * picList.size().
         */
        private int picNum;
        private String createdAt;
        private String firstPic;
        private String secondPic;
        private String thirdPic;
        private String summary;
        private String updated_at;
        /**
         * zanCount is a String and zan is a boolean flag; nothing here keeps the two consistent.
         */
        private String zanCount;
        private int stick_level;
        /**
         * Here uid is a long, while AuthorBean.uid is a String, so matching a post to its author
         * needs a conversion.
         */
        private long uid;
        private long views;
        private String url;
        private boolean zan;

        public ForumPostListResponseData() {
        }

        public GetForumPostListResponseData.ForumPostListResponseData.AuthorBean getAuthor() {
            return author;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public long getFid() {
            return fid;
        }

        public void setFid(long fid) {
            this.fid = fid;
        }

        public GetForumPostListResponseData.ForumPostListResponseData.FirstPost getFirst_Post() {
            return first_Post;
        }

        public int getReplies() {
            return replies;
        }

        /**
         * When the argument is an int, Java chooses this overload; when it is a long, Java chooses
         * the overload below.
         */
        public void setReplies(int replies) {
            this.replies = replies;
        }

        public void setReplies(long replies) {
            // The cast keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap around:
            // 2147483648L becomes -2147483648.
            this.replies = (int) replies;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public boolean isRated() {
            return rated;
        }

        public void setRated(boolean rated) {
            this.rated = rated;
        }

        public int getHight() {
            return hight;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public boolean isIsread() {
            return isread;
        }

        public void setIsread(boolean isread) {
            this.isread = isread;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getExtra() {
            return extra;
        }

        public int getStatus() {
            return status;
        }

        public String getIsFlea() {
            return isFlea;
        }

        public void setIsFlea(String isFlea) {
            this.isFlea = isFlea;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getFirstPic() {
            return firstPic;
        }

        public String getSecondPic() {
            return secondPic;
        }

        public String getThirdPic() {
            return thirdPic;
        }

        public String getSummary() {
            return summary;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getZanCount() {
            return zanCount;
        }

        public int getStick_level() {
            return stick_level;
        }

        public void setStick_level(int stick_level) {
            this.stick_level = stick_level;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getViews() {
            return views;
        }

        public void setViews(long views) {
            this.views = views;
        }

        public String getUrl() {
            return url;
        }

        public boolean isZan() {
            return zan;
        }

        /**
         * Static and Serializable. It holds the first post's pid, its subject and a list of
         * RateInfo entries, each of which carries only a count.
         */
        public static class FirstPost implements Serializable {
            private List<GetForumPostListResponseData.ForumPostListResponseData.FirstPost.RateInfo> rateInfo;
            private String pid;
            private String subject;

            public FirstPost() {
            }

            public List<GetForumPostListResponseData.ForumPostListResponseData.FirstPost.RateInfo> getRateInfo() {
                return rateInfo;
            }

            public String getPid() {
                return pid;
            }

            public String getSubject() {
                return subject;
            }

            public static class RateInfo implements Serializable {
                private int count;

                public RateInfo() {
                }

                public int getCount() {
                    return count;
                }
            }
        }

        /**
         * A static Serializable bean. Its uid is a String, and it has two avatar fields,
         * small_avatar and avatar.
         */
        public static class AuthorBean implements Serializable {
            private String small_avatar;
            private String avatar;
            private String user_name;
            private String uid;

            public AuthorBean() {
            }

            public String getSmall_avatar() {
                return small_avatar;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
