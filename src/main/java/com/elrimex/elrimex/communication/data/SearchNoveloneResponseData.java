/*
 * Response for the searchNovelone call: a list of SearchNovel items and two separate counts,
 * novel_count as an int and count as a long. Each SearchNovel keeps its ids as strings and has
 * long overloads that turn numbers into decimal text, so callers can set ids either way. Every
 * getter returns the stored value, and an unfilled list is null.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class SearchNoveloneResponseData extends JSONResponseData {
    private List<SearchNoveloneResponseData.SearchNovel> novelList;
    private int novel_count;
    private long count;

    public SearchNoveloneResponseData() {
    }

    public List<SearchNoveloneResponseData.SearchNovel> getNovelList() {
        return novelList;
    }

    public int getNovel_count() {
        return novel_count;
    }

    public long getCount() {
        return count;
    }

    /**
     * Not static, so creating a SearchNovel needs an enclosing SearchNoveloneResponseData
     * instance, as in response.new SearchNovel().
     */
    public class SearchNovel implements Serializable {
        private String covel_url;
        private String description;
        private String subject;
        private String author_id;
        private String cityname;
        private String fid;
        /**
         * readnum is an int and reads 0 when never set.
         */
        private int readnum;
        private String tid;
        private String author_name;
        private String updated_at;
        private int finish_status;

        public SearchNovel() {
        }

        public String getCovel_url() {
            return covel_url;
        }

        public void setCovel_url(String covel_url) {
            this.covel_url = covel_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        /**
         * Stores the decimal text of the number, so setAuthor_id(42L) makes getAuthor_id() return
         * "42".
         */
        public void setAuthor_id(long author_id) {
            this.author_id = String.valueOf(author_id);
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFid(long fid) {
            this.fid = String.valueOf(fid);
        }

        public int getReadnum() {
            return readnum;
        }

        public void setReadnum(int readnum) {
            this.readnum = readnum;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * Same conversion as setFid(long): setTid(1001L) stores "1001". The String overload stores
         * its argument unchanged, null included.
         */
        public void setTid(long tid) {
            this.tid = String.valueOf(tid);
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * finish_status has a getter but no setter here, so it reads 0 unless it is filled some
         * other way.
         */
        public int getFinish_status() {
            return finish_status;
        }
    }
}
