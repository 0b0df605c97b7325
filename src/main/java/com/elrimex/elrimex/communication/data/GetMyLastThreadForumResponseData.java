/*
 * Wraps a single ForumEntity describing one forum, as returned to the caller. The outer class only
 * holds the reference, and ForumEntity is a plain holder of mixed-type fields with a getter and
 * setter for each one. Most counters are Strings, fid is a long, category is an int and password
 * is a boolean, so callers convert numbers themselves.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetMyLastThreadForumResponseData extends JSONResponseData {

    /**
     * Starts null and stays null until setForum is called, so callers must check it.
     */
    private ForumEntity forum;

    public ForumEntity getForum() {
        return forum;
    }

    public void setForum(ForumEntity forum) {
        this.forum = forum;
    }

    /**
     * A static nested class, so it can be created without an outer response instance.
     */
    public static class ForumEntity {
        private List<String> attachment;
        private int category;
        /**
         * fid is the only long; category is an int and the counters below are Strings.
         */
        private long fid;
        private String fup;
        private String icon;
        private String kind_name;
        private String name;
        /**
         * A boolean flag whose getter is isPassword rather than getPassword.
         */
        private boolean password;
        /**
         * rss_count and the today_ and total_ counters are Strings with no initializer, so they
         * are null until set and must be parsed by the caller.
         */
        private String rss_count;
        private String status;
        private String today_post;
        private String today_thread;
        private String total_post;
        private String total_thread;
        private String url;


        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<String> getAttachment() {
            return attachment;
        }

        public int getCategory() {
            return category;
        }

        public long getFid() {
            return fid;
        }

        public String getFup() {
            return fup;
        }

        public String getIcon() {
            return icon;
        }

        public String getKind_name() {
            return kind_name;
        }

        public String getName() {
            return name;
        }

        public String getRss_count() {
            return rss_count;
        }

        public String getStatus() {
            return status;
        }

        public String getToday_post() {
            return today_post;
        }

        public String getToday_thread() {
            return today_thread;
        }

        public String getTotal_post() {
            return total_post;
        }

        public String getTotal_thread() {
            return total_thread;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPassword() {
            return password;
        }

        public void setAttachment(List<String> attachment) {
            this.attachment = attachment;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setFid(long fid) {
            this.fid = fid;
        }

        public void setFup(String fup) {
            this.fup = fup;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKind_name(String kind_name) {
            this.kind_name = kind_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(boolean password) {
            this.password = password;
        }

        public void setRss_count(String rss_count) {
            this.rss_count = rss_count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToday_post(String today_post) {
            this.today_post = today_post;
        }

        public void setToday_thread(String today_thread) {
            this.today_thread = today_thread;
        }

        public void setTotal_post(String total_post) {
            this.total_post = total_post;
        }

        public void setTotal_thread(String total_thread) {
            this.total_thread = total_thread;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
