/*
 * Holds one page of the followed-users feed: paging counters, new_count and new_time, and a list
 * of ItemsEntity records. Both the response and ItemsEntity implement Serializable, so writing one
 * succeeds only if every referenced field, including Author, is serializable too. ItemsEntity is a
 * flat record mixing user data, thread and post ids, post text, counters and media lists. The only
 * defaults are new_time as an empty string and attention_post_num as 0.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.Author;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding or
 * removing members changes it.
 */
public class GetAttentionFeedListResponseData extends JSONResponseData implements Serializable {

    private int count;
    /**
     * Starts as an empty string rather than null, so getNew_time returns non-null until
     * setNew_time is given null.
     */
    private String new_time = "";// 最新一条的时间点
    private int max_page;
    private int per_page;
    /**
     * new_count and count are set separately; nothing here relates one to the other.
     */
    private int new_count;

    /**
     * Static nested and Serializable: its Strings, primitives and ArrayList<String> fields
     * serialize, and author succeeds only if Author does.
     */
    public static class ItemsEntity implements Serializable {
        private long uid;//用户ID
        private String user_name;//用户名称
        private String avatar_url;//头像地址
        private int feed_type;//Feed类型
        private String created_at;//Feed时间
        private long fid;
        /**
         * fid and tid are longs while pid is a String, so the three ids are not handled the same
         * way.
         */
        private long tid;
        private String thread_subject;
        private boolean is_attention;
        /**
         * The explicit 0 equals the int default; it only makes the starting value visible.
         */
        private int attention_post_num = 0;
        private String pid;//帖子PID
        private String message;//帖子内容
        private String post_subject;//回复标题
        private int rate_num;
        private int fav_num;//收藏数量
        /**
         * item_created_at is kept apart from created_at; both are raw strings that this class
         * never compares or parses.
         */
        private String item_created_at;

        /**
         * images and videos are typed ArrayList rather than List, so their setters accept only
         * ArrayList; both start null.
         */
        private ArrayList<String> images;
        private ArrayList<String> videos;
        private Author author;

        public int getAttention_post_num() {
            return attention_post_num;
        }

        public Author getAuthor() {
            return author;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getFav_num() {
            return fav_num;
        }

        public int getFeed_type() {
            return feed_type;
        }

        public long getFid() {
            return fid;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public String getItem_created_at() {
            return item_created_at;
        }

        public String getMessage() {
            return message;
        }

        public String getPid() {
            return pid;
        }

        public String getPost_subject() {
            return post_subject;
        }

        public int getRate_num() {
            return rate_num;
        }

        public String getThread_subject() {
            return thread_subject;
        }

        public long getTid() {
            return tid;
        }

        public long getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public ArrayList<String> getVideos() {
            return videos;
        }

        /**
         * The getter keeps the field's own is prefix and adds another, giving isIs_attention.
         */
        public boolean isIs_attention() {
            return is_attention;
        }

        public void setAttention_post_num(int attention_post_num) {
            this.attention_post_num = attention_post_num;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setFav_num(int fav_num) {
            this.fav_num = fav_num;
        }

        public void setFeed_type(int feed_type) {
            this.feed_type = feed_type;
        }

        public void setFid(long fid) {
            this.fid = fid;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public void setItem_created_at(String item_created_at) {
            this.item_created_at = item_created_at;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPost_subject(String post_subject) {
            this.post_subject = post_subject;
        }

        public void setRate_num(int rate_num) {
            this.rate_num = rate_num;
        }

        public void setThread_subject(String thread_subject) {
            this.thread_subject = thread_subject;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVideos(ArrayList<String> videos) {
            this.videos = videos;
        }
    }

    /**
     * items is declared after the nested class. It has no initializer, so getItems returns null
     * until setItems runs.
     */
    private List<ItemsEntity> items;

    public int getCount() {
        return count;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public int getMax_page() {
        return max_page;
    }

    public int getNew_count() {
        return new_count;
    }

    public String getNew_time() {
        return new_time;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

}
