/*
 * Response for a user's diamond thread page, combining paging numbers, the thread entries and a
 * snapshot of the user. The outer object carries count and max_page as ints, diamond_thread_count
 * and user_diamond as Strings, diamond_thread_list as DiamondThreadListBean entries, and user as a
 * nested UserBean. Nothing is checked or derived: each getter returns the stored value or
 * reference, and each setter only replaces it. References start null and ints start 0 until set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetUserDiamondThreadResponseData extends JSONResponseData {
    /**
     * count is an int while diamond_thread_count is a String, and nothing here ties the two
     * together.
     */
    private int count;
    /**
     * max_page is stored as given, not computed from count and a page size.
     */
    private int max_page;
    private String diamond_thread_count;
    private String user_diamond;
    private List<DiamondThreadListBean> diamond_thread_list;
    /**
     * user is null until setUser runs, so callers must check it before reading its fields.
     */
    private UserBean user;

    public int getCount() {
        return count;
    }

    public String getDiamond_thread_count() {
        return diamond_thread_count;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this response.
     */
    public List<DiamondThreadListBean> getDiamond_thread_list() {
        return diamond_thread_list;
    }

    public int getMax_page() {
        return max_page;
    }

    public UserBean getUser() {
        return user;
    }

    public String getUser_diamond() {
        return user_diamond;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiamond_thread_count(String diamond_thread_count) {
        this.diamond_thread_count = diamond_thread_count;
    }

    public void setDiamond_thread_list(List<DiamondThreadListBean> diamond_thread_list) {
        this.diamond_thread_list = diamond_thread_list;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUser_diamond(String user_diamond) {
        this.user_diamond = user_diamond;
    }

    /**
     * Static nested holder for the user's profile fields; it needs no outer response instance and
     * has no logic beyond its accessors.
     */
    public static class UserBean {

        /**
         * Every field other than is_ten_year, shi_jia_shang_jia and medals is a String, including
         * ids, counts, coordinates and flags, so any numeric use needs parsing by the caller.
         */
        private String gid;
        private String verify;
        private String status;
        /**
         * avatar, small_avatar and original_avatar are stored separately; setting one never
         * changes the others.
         */
        private String avatar;
        private String small_avatar;
        private String original_avatar;
        private String user_name;
        private String uid;
        private String group_name;
        private String cityname;
        private String gender;
        private String high_verify;
        private String honour_verify;
        private String board_perm;
        private String high_desc;
        private String honour_desc;
        /**
         * total_fav_count and total_zan_count are Strings, so adding or comparing them needs
         * parsing, which fails on non-numeric text.
         */
        private String total_fav_count;
        private String total_zan_count;
        /**
         * is_ten_year uses a boxed Boolean, so it can be null as well as true or false.
         */
        private Boolean is_ten_year;
        private String pendant_id;
        /**
         * latitude and longitude are Strings; a caller parsing them with Double.parseDouble gets
         * NumberFormatException on non-numeric text and NullPointerException when the value is
         * null.
         */
        private String latitude;
        private String longitude;
        private String group_rank;
        /**
         * medals is a wildcard list, so its elements read back only as Object, and nothing but
         * null can be added through this type.
         */
        private List<?> medals;
        /**
         * shi_jia_shang_jia is also a boxed Boolean with a null state.
         */
        private Boolean shi_jia_shang_jia;
        private String warning;


        public String getAvatar() {
            return avatar;
        }

        public String getBoard_perm() {
            return board_perm;
        }

        public String getCityname() {
            return cityname;
        }

        public String getGender() {
            return gender;
        }

        public String getGid() {
            return gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_rank() {
            return group_rank;
        }

        public String getHigh_desc() {
            return high_desc;
        }

        public String getHigh_verify() {
            return high_verify;
        }

        public String getHonour_desc() {
            return honour_desc;
        }

        public String getHonour_verify() {
            return honour_verify;
        }

        /**
         * Returns the boxed value; unboxing a null result in a condition throws
         * NullPointerException, so Boolean.TRUE.equals is the null-tolerant test.
         */
        public Boolean getIs_ten_year() {
            return is_ten_year;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Returns the stored list itself, typed List<?>, so callers must cast elements to use
         * them.
         */
        public List<?> getMedals() {
            return medals;
        }

        public String getOriginal_avatar() {
            return original_avatar;
        }

        public String getPendant_id() {
            return pendant_id;
        }

        /**
         * The same null caveat as getIs_ten_year applies here.
         */
        public Boolean getShi_jia_shang_jia() {
            return shi_jia_shang_jia;
        }

        public String getSmall_avatar() {
            return small_avatar;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_fav_count() {
            return total_fav_count;
        }

        public String getTotal_zan_count() {
            return total_zan_count;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVerify() {
            return verify;
        }

        public String getWarning() {
            return warning;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBoard_perm(String board_perm) {
            this.board_perm = board_perm;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setGroup_rank(String group_rank) {
            this.group_rank = group_rank;
        }

        public void setHigh_desc(String high_desc) {
            this.high_desc = high_desc;
        }

        public void setHigh_verify(String high_verify) {
            this.high_verify = high_verify;
        }

        public void setHonour_desc(String honour_desc) {
            this.honour_desc = honour_desc;
        }

        public void setHonour_verify(String honour_verify) {
            this.honour_verify = honour_verify;
        }

        public void setIs_ten_year(Boolean is_ten_year) {
            this.is_ten_year = is_ten_year;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Accepts a list of any element type, so the stored list may hold anything.
         */
        public void setMedals(List<?> medals) {
            this.medals = medals;
        }

        public void setOriginal_avatar(String original_avatar) {
            this.original_avatar = original_avatar;
        }

        public void setPendant_id(String pendant_id) {
            this.pendant_id = pendant_id;
        }

        public void setShi_jia_shang_jia(Boolean shi_jia_shang_jia) {
            this.shi_jia_shang_jia = shi_jia_shang_jia;
        }

        public void setSmall_avatar(String small_avatar) {
            this.small_avatar = small_avatar;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_fav_count(String total_fav_count) {
            this.total_fav_count = total_fav_count;
        }

        public void setTotal_zan_count(String total_zan_count) {
            this.total_zan_count = total_zan_count;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

    }

}
