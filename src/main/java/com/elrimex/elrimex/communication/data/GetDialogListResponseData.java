/*
 * Response for one page of dialog messages. content_list holds the entries, next_date is the
 * cursor for the next page, and dialog_info describes the dialog itself through nested User and
 * Group types for the other person or the group. success is a local flag whose setter returns the
 * instance so calls can be chained.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 获取对话中的私信列表
 */
public class GetDialogListResponseData extends JSONResponseData {
    /**
     * content_list starts as an empty ArrayList and next_date as an empty string, so reads before
     * population give empty values rather than null.
     */
    private List<ContentList> content_list = new ArrayList<ContentList>();
    private String next_date = "";// 下页时间轴

    /**
     * dialog_info has no initializer and stays null until set, so getDialog_info() on an unfilled
     * response returns null.
     */
    private Dialog_info dialog_info;

    private boolean success = false;// 是否成功

    public List<ContentList> getContent_list() {
        return content_list;
    }

    public String getNext_date() {
        return next_date;
    }

    public void setNext_date(String next_date) {
        this.next_date = next_date;
    }

    public void setContent_list(List<ContentList> content_list) {
        this.content_list = content_list;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns this instead of void, unlike every other setter in this class, so another call can
     * follow on the same object.
     */
    public GetDialogListResponseData setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Dialog_info getDialog_info() {
        return dialog_info;
    }

    public void setDialog_info(Dialog_info dialog_info) {
        this.dialog_info = dialog_info;
    }

    /**
     * A non-static inner class, so each Dialog_info belongs to an enclosing response instance.
     * user and group start as fresh empty objects, so getUser() and getGroup() are non-null until
     * explicitly set to null.
     */
    public class Dialog_info {
        private long dialog_id;
        private User user = new User();
        private Group group = new Group();
        private boolean disturb;
        private int shield_status;
        /**
         * shield_status and dialog_type are plain ints with no constants defined here, so this
         * class does not fix their meanings.
         */
        private int dialog_type;
        private String danger_user;

        public String getDanger_user() {
            return danger_user;
        }

        public void setDanger_user(String danger_user) {
            this.danger_user = danger_user;
        }

        public int getDialog_type() {
            return dialog_type;
        }

        public void setDialog_type(int dialog_type) {
            this.dialog_type = dialog_type;
        }

        public long getDialog_id() {
            return dialog_id;
        }

        public void setDialog_id(long dialog_id) {
            this.dialog_id = dialog_id;
        }

        public boolean isDisturb() {
            return disturb;
        }

        public void setDisturb(boolean disturb) {
            this.disturb = disturb;
        }

        public int getShield_status() {
            return shield_status;
        }

        public void setShield_status(int shield_status) {
            this.shield_status = shield_status;
        }

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * User is also non-static and tied to its Dialog_info. Every field except uid and
         * is_ten_year is a String that stays null until set.
         */
        public class User{
            private long uid;
            private String avatar;
            private String verify;
            private String user_name;
            private String cityname;
            private String group_name;
            private String group_rank;
            private String status;
            private String high_verify;
            private String honour_verify;
            private String board_perm;
            private boolean is_ten_year=false;

            /**
             * The getter is named is_ten_year(), matching the field, rather than following the isX
             * pattern of isDisturb and isSuccess.
             */
            public boolean is_ten_year() {
                return is_ten_year;
            }

            public void setIs_ten_year(boolean is_ten_year) {
                this.is_ten_year = is_ten_year;
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getVerify() {
                return verify;
            }

            public void setVerify(String verify) {
                this.verify = verify;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGroup_rank() {
                return group_rank;
            }

            public void setGroup_rank(String group_rank) {
                this.group_rank = group_rank;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getHigh_verify() {
                return high_verify;
            }

            public void setHigh_verify(String high_verify) {
                this.high_verify = high_verify;
            }

            public String getHonour_verify() {
                return honour_verify;
            }

            public void setHonour_verify(String honour_verify) {
                this.honour_verify = honour_verify;
            }

            public String getBoard_perm() {
                return board_perm;
            }

            public void setBoard_perm(String board_perm) {
                this.board_perm = board_perm;
            }
        }

        /**
         * Group holds only an id and a name. name starts empty, so getName() returns an empty
         * string rather than null for a group that was never filled.
         */
        public class Group {
            private long group_id;
            private String name = "";

            public long getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public void setGroup_id(long group_id) {
                this.group_id = group_id;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

    }
}
