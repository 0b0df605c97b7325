/*
 * Response listing favourite books: thread_list holds MyFavNovel entries and total_count gives the
 * overall number. Each entry stores most of its ids as Strings, with tid as the exception.
 * imageUrls is a single String, not a list. The thread_list is null until it is filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetMyFavBookListResponseData extends JSONResponseData {
    private List<GetMyFavBookListResponseData.MyFavNovel> thread_list;
    private long total_count;

    public GetMyFavBookListResponseData() {
    }

    public List<GetMyFavBookListResponseData.MyFavNovel> getThread_list() {
        return thread_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    /**
     * Static and Serializable. Only author_uid, imageUrls and summary have setters, so the other
     * fields can only be read.
     */
    public static class MyFavNovel implements Serializable {
        private long tid;
        private String cityname;
        private String fid;
        private String author_uid;
        /**
         * A single String; splitting it into separate URLs is left to the caller.
         */
        private String imageUrls;
        private String last_post_time;
        private String subject;
        private String summary;
        private String author;
        private String extra;

        public MyFavNovel() {
        }

        public long getTid() {
            return tid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getFid() {
            return fid;
        }

        public String getAuthor_uid() {
            return author_uid;
        }

        /**
         * When the argument is a String, Java chooses this overload; when it is a long, Java
         * chooses the one below.
         */
        public void setAuthor_uid(String author_uid) {
            this.author_uid = author_uid;
        }

        public void setAuthor_uid(long author_uid) {
            // Stores the decimal text of the number, so 12345L becomes "12345" and the field stays
            // a String either way.
            this.author_uid = String.valueOf(author_uid);
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }

        public String getLast_post_time() {
            return last_post_time;
        }

        public String getSubject() {
            return subject;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthor() {
            return author;
        }

        public String getExtra() {
            return extra;
        }
    }
}
