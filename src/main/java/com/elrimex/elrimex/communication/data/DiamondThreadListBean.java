/*
 * Describes one thread entry for a list. It holds the thread's ids, counters, times and text, a
 * nested AuthorBean for the poster, a nested ExtraBean for media and summary data, and a
 * ZanInfoEntity. Most counters and times are kept as strings, while tid, fid, replies and category
 * are numbers. It implements MultiItemEntity so a multi-type list adapter can ask for its view
 * type, and Serializable so the whole object can be passed along. Nested beans and the list start
 * null until their setters are called.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class DiamondThreadListBean implements Serializable, MultiItemEntity {
    /**
     * Kept as the text "false" rather than a boolean, so any check must compare strings.
     * setIsClick can replace it with any string, including null.
     */
    private String isClick = "false";
    private String city_name;
    private String diamond;
    /**
     * end_time and publish_time are plain strings; they must be parsed before they can be compared
     * or used in arithmetic.
     */
    private String end_time;
    /**
     * replies is an int but views below is a String, so the two counts need different handling
     * when compared or formatted.
     */
    private int replies;
    /**
     * tid and fid are longs while pid is a String, so code that joins or compares these ids has to
     * convert between the two types.
     */
    private long tid;
    private int category;
    private long fid;
    private String publish_time;
    private String pid;
    private String subject;
    /**
     * Null until setExtra is called, so any read through getExtra needs a null check.
     */
    private ExtraBean extra;
    private String thread_view_url;
    private AuthorBean author;
    private String views;
    private ZanInfoEntity zan_info;

    public AuthorBean getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getEnd_time() {
        return end_time;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public long getFid() {
        return fid;
    }

    public String getIsClick() {
        return isClick;
    }

    /**
     * Always returns 0, so every instance reports the same view type to a multi-type adapter. A
     * second layout for some items would need this method to return a different value for them.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getPid() {
        return pid;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getReplies() {
        return replies;
    }

    public String getSubject() {
        return subject;
    }

    public String getThread_view_url() {
        return thread_view_url;
    }

    public long getTid() {
        return tid;
    }

    public String getViews() {
        return views;
    }

    public ZanInfoEntity getZan_info() {
        return zan_info;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThread_view_url(String thread_view_url) {
        this.thread_view_url = thread_view_url;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setZan_info(ZanInfoEntity zan_info) {
        this.zan_info = zan_info;
    }

    /**
     * Author profile nested in the thread. uid is the only numeric field: ids, coordinates, ranks
     * and totals are all kept as strings, and the two flags are boxed Booleans.
     */
    public static class AuthorBean {
        private long uid;
        private String user_name;
        private String cityname;
        private String status;
        private String gid;
        private String honour_desc;
        private String honour_verify;
        /**
         * A boxed Boolean can be null when it was never set; unboxing it into a boolean then
         * throws a NullPointerException.
         */
        private Boolean is_ten_year;
        private String verify;
        /**
         * Same as is_ten_year: null is possible, so unbox only after a null check.
         */
        private Boolean shi_jia_shang_jia;
        /**
         * Latitude and longitude are text, so they must be parsed before any distance or map
         * arithmetic.
         */
        private String latitude;
        private String longitude;
        private String gender;
        /**
         * avatar, original_avatar and small_avatar are stored independently; setting one never
         * fills in or changes the others.
         */
        private String avatar;
        private String original_avatar;
        private String small_avatar;
        private String pendant_id;
        private String group_rank;
        private String group_name;
        private String high_desc;
        private String high_verify;
        private String warning;
        /**
         * total_fav_count and total_zan_count are strings, so a number comparison needs parsing
         * first.
         */
        private String total_fav_count;
        private String total_zan_count;
        private String board_perm;
        /**
         * The wildcard element type means callers can only read medals as Object and must cast
         * each element themselves.
         */
        private List<?> medals;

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
         * May return null as well as true or false; see the field.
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
         * May return null as well as true or false.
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

        public long getUid() {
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

        public void setUid(long uid) {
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

    /**
     * Media and summary data for the thread. imageUrls is a single String, and picNum is stored on
     * its own rather than counted from imageUrls, so the two are only consistent if whoever fills
     * the bean keeps them so.
     */
    public static class ExtraBean {
        private String imageUrls;
        private String ratePlusNumber;
        private int picNum;
        private String videoUrl;
        /**
         * One String, not a list, even though the name refers to several uids.
         */
        private String lastThreeUid;
        /**
         * A primitive, so it reads false until setHoldVideo(true) is called; its getter is
         * isHoldVideo rather than a get-prefixed name.
         */
        private boolean holdVideo;
        private String summary;
        private String zcid;

        public String getImageUrls() {
            return imageUrls;
        }

        public String getLastThreeUid() {
            return lastThreeUid;
        }

        public int getPicNum() {
            return picNum;
        }

        public String getRatePlusNumber() {
            return ratePlusNumber;
        }

        public String getSummary() {
            return summary;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getZcid() {
            return zcid;
        }

        public boolean isHoldVideo() {
            return holdVideo;
        }

        public void setHoldVideo(boolean holdVideo) {
            this.holdVideo = holdVideo;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setLastThreeUid(String lastThreeUid) {
            this.lastThreeUid = lastThreeUid;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public void setRatePlusNumber(String ratePlusNumber) {
            this.ratePlusNumber = ratePlusNumber;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setZcid(String zcid) {
            this.zcid = zcid;
        }
    }
}
