/*
 * Pairs one board-thread record with one LoveUserEntity in a single item. Each half is a separate
 * reference that can be set or left null on its own. The thread data lives in the nested static
 * class BoardThreadEntity, a plain bean of strings, longs and ints with getters and setters.
 */
package com.elrimex.elrimex.communication.data;

public class MixLoveUserEntity {

    /**
     * Null until setBoard_thread is called. Callers must check it before reading thread fields.
     */
    private BoardThreadEntity board_thread;
    /**
     * Null until setLove_user is called. Once set, reads go through LoveUserEntity's own getters,
     * including its rendered username.
     */
    private LoveUserEntity love_user;

    public BoardThreadEntity getBoard_thread() {
        return board_thread;
    }

    public LoveUserEntity getLove_user() {
        return love_user;
    }

    public void setBoard_thread(BoardThreadEntity board_thread) {
        this.board_thread = board_thread;
    }

    public void setLove_user(LoveUserEntity love_user) {
        this.love_user = love_user;
    }

    /**
     * Static, so it can be created without an enclosing MixLoveUserEntity instance and attached
     * later through setBoard_thread.
     */
    public static class BoardThreadEntity{
        private String author;
        /**
         * The author id is a long here, while the thread-level ids bid, pid and tid are strings.
         */
        private long author_uid;
        private String bid;
        private String extra_summary;
        private String first_pic_url;
        private int is_new;
        private String pic_addr;
        private String pid;
        /**
         * The referenced forum id is a long, but the referenced thread id below is a String.
         * Comparing them with numeric ids elsewhere needs different handling for each.
         */
        private long ref_fid;
        private String ref_summary;
        private String ref_tid;
        private String ref_title;
        /**
         * Defaults to -1, matching LoveUserEntity, so an unset sex stays distinguishable from a
         * sex set to 0.
         */
        private int sex = -1;
        private String show_url;
        private String thread_author_name;
        /**
         * Held as a String, whereas LoveUserEntity keeps tid as a long. Matching the two, for
         * example "123" against 123L, needs an explicit parse or format.
         */
        private String tid;

        public String getAuthor() {
            return author;
        }

        public long getAuthor_uid() {
            return author_uid;
        }

        public String getBid() {
            return bid;
        }

        public String getExtra_summary() {
            return extra_summary;
        }

        public String getFirst_pic_url() {
            return first_pic_url;
        }

        public int getIs_new() {
            return is_new;
        }

        public String getPic_addr() {
            return pic_addr;
        }

        public String getPid() {
            return pid;
        }

        public long getRef_fid() {
            return ref_fid;
        }

        public String getRef_summary() {
            return ref_summary;
        }

        public String getRef_tid() {
            return ref_tid;
        }

        public String getRef_title() {
            return ref_title;
        }

        public int getSex() {
            return sex;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getThread_author_name() {
            return thread_author_name;
        }

        public String getTid() {
            return tid;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthor_uid(long author_uid) {
            this.author_uid = author_uid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setExtra_summary(String extra_summary) {
            this.extra_summary = extra_summary;
        }

        public void setFirst_pic_url(String first_pic_url) {
            this.first_pic_url = first_pic_url;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setPic_addr(String pic_addr) {
            this.pic_addr = pic_addr;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRef_fid(long ref_fid) {
            this.ref_fid = ref_fid;
        }

        public void setRef_summary(String ref_summary) {
            this.ref_summary = ref_summary;
        }

        public void setRef_tid(String ref_tid) {
            this.ref_tid = ref_tid;
        }

        public void setRef_title(String ref_title) {
            this.ref_title = ref_title;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        public void setThread_author_name(String thread_author_name) {
            this.thread_author_name = thread_author_name;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

    }

}
