/*
 * Holds one user post as a flat set of fields that serves three uses at once. ORMLite persists
 * every @DatabaseField member into USER_POST_TABLE with tid as the id column. Android passes the
 * object between components through writeToParcel and CREATOR, which must handle the same 23
 * values in the same order. List adapters read it as a MultiItemEntity. Two-argument static
 * setters sit beside the instance setters so CREATOR can fill a freshly built instance. A few
 * accessors derive values: getZcid parses and caches a value from the extra JSON, getGatherId
 * rewrites "0" to an empty string, and setVideoUrl refreshes videoSize from the URL.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.database.dao.UserPostListDao;
import com.elrimex.elrimex.model.ZanAndShareData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

@DatabaseTable(daoClass = UserPostListDao.class, tableName = "USER_POST_TABLE")
public class UserPostData extends ZanAndShareData implements Serializable, Parcelable, IResponseData, MultiItemEntity {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible only while it is left
     * unchanged; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -556147044896350382L;
    @DatabaseField
    private String cityname = "";
    @DatabaseField
    private String domain = "";
    @DatabaseField
    private String subject = "";
    /**
     * tid is the table's id column, so each stored post needs a distinct tid; it also forms the
     * first half of getTidPid.
     */
    @DatabaseField(id = true)
    private long tid;
    @DatabaseField
    private long fid;
    @DatabaseField
    private String pid;

    /**
     * Static setters like this one take the target instance explicitly; CREATOR below uses them to
     * fill a new UserPostData while reading a parcel.
     */
    public static void setTid(UserPostData person , long tid) {
        person.tid = tid;
    }

    public static void setFid(UserPostData person , long fid) {
        person.fid = fid;
    }

    public static void setPid(UserPostData person , String pid) {
        person.pid = pid;
    }

    @DatabaseField
    private long authorUid;
    @DatabaseField
    private long currentUid;

    public static void setAuthorUid(UserPostData person , long authorUid) {
        person.authorUid = authorUid;
    }

    public static void setCurrentUid(UserPostData person , long currentUid) {
        person.currentUid = currentUid;
    }

    @DatabaseField
    private long replies;

    public static void setReplies(UserPostData person , long replies) {
        person.replies = replies;
    }

    @DatabaseField
    private long views;

    public static void setViews(UserPostData person , long views) {
        person.views = views;
    }

    @DatabaseField
    private String status = "";

    public static void setStatus(UserPostData person , String status) {
        person.status = status;
    }

    @DatabaseField
    private String type = "2";

    public static void setType(UserPostData person , String type) {
        person.type = type;
    }

    /**
     * The read and click flags are kept as strings starting at "false", so any check on them must
     * compare text, not booleans.
     */
    @DatabaseField
    private String isRead = "false";

    public static void setIsRead(UserPostData person , String isRead) {
        person.isRead = isRead;
    }

    @DatabaseField
    private String isClick = "false";

    public static void setIsClick(UserPostData person , String isClick) {
        person.isClick = isClick;
    }

    @DatabaseField
    private String url = "";

    public static void setUrl(UserPostData person , String url) {
        person.url = url;
    }

    @DatabaseField
    private String created_at = "";
    @DatabaseField
    private String last_post_time = "";
    private String visit_time = "";
    @DatabaseField
    private String extra = "";

    public static void setExtra(UserPostData person , String extra) {
        person.extra = extra;
    }

    @DatabaseField
    private String authorUser_name = "";

    public static void setAuthorUser_name(UserPostData person , String authorUser_name) {
        person.authorUser_name = authorUser_name;
    }

    @DatabaseField
    private String authorAvatar = "";

    public static void setAuthorAvatar(UserPostData person , String authorAvatar) {
        person.authorAvatar = authorAvatar;
    }

    /**
     * The fields from here through picSize are neither stored in the table nor parcelled.
     */
    private String fname = "";
    private String cityid = "";
    private boolean holdVideo = false;
    private String videoUrl = "";
    private int[] videoSize = { 0, 0 };// 视频宽、高
    private int[] picSize = { 0, 0 };// 图片宽、高
    @DatabaseField
    private int category = 0;

    public static void setCategory(UserPostData person , int category) {
        person.category = category;
    }

    @DatabaseField
    private int zanNum = 0;

    public static void setZanNum(UserPostData person , int zanNum) {
        person.zanNum = zanNum;
    }

    /**
     * shareNum and picNum are strings defaulting to "0", while zanNum is an int, so the counts
     * need different handling when shown or compared.
     */
    @DatabaseField
    private String shareNum = "0";

    public static void setShareNum(UserPostData person , String shareNum) {
        person.shareNum = shareNum;
    }

    @DatabaseField
    private String picNum = "0";

    public static void setPicNum(UserPostData person , String picNum) {
        person.picNum = picNum;
    }

    /**
     * The fields from here to hideSubject are not stored or parcelled. author starts as an empty
     * Author, so getAuthor returns non-null until setAuthor replaces it.
     */
    private boolean needShowMonthDay = false;
    private Author author = new Author();
    private String summary = "";
    private long stick_time = 0l;
    private int is_private = 0;
    /**
     * imgUrls and zcid start null; for zcid, null means the value has not been computed yet (see
     * getZcid).
     */
    private ArrayList<String> imgUrls = null;
    private String zcid = null;
    private boolean hideSubject = false;

    public boolean isNeedShowMonthDay() {
        return needShowMonthDay;
    }

    public void setNeedShowMonthDay(boolean needShowMonthDay) {
        this.needShowMonthDay = needShowMonthDay;
    }

    private String videoFirstImg;

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getVideoFirstImg() {
        return videoFirstImg;
    }

    public void setVideoFirstImg(String videoFirstImg) {
        this.videoFirstImg = videoFirstImg;
    }

    /**
     * @return the domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain the domain to set
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the tid
     */
    public long getTid() {
        return tid;
    }

    /**
     * Builds a combined key, e.g. tid 12 with pid "3" gives "12_3". It returns null when tid is
     * zero or negative or when CommonUtil.isEmpty reports the pid empty, so callers must handle
     * null.
     */
    @Override
    public String getTidPid() {
        if (getTid() > 0 && !CommonUtil.isEmpty(getPid())) {
            return getTid() + "_" + getPid();
        }
        return null;
    }

    /**
     * @param tid the tid to set
     */
    public void setTid(long tid) {
        this.tid = tid;
    }

    /**
     * @return the fid
     */
    public long getFid() {
        return fid;
    }

    /**
     * @param fid the fid to set
     */
    public void setFid(long fid) {
        this.fid = fid;
    }

    /**
     * @return the pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param pid the pid to set
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return the authorUid
     */
    public long getAuthorUid() {
        return authorUid;
    }

    /**
     * @param authorUid the authorUid to set
     */
    public void setAuthorUid(long authorUid) {
        this.authorUid = authorUid;
    }

    /**
     * @return the currentUid
     */
    public long getCurrentUid() {
        return currentUid;
    }

    /**
     * @param currentUid the currentUid to set
     */
    public void setCurrentUid(long currentUid) {
        this.currentUid = currentUid;
    }

    /**
     * @return the replies
     */
    public long getReplies() {
        return replies;
    }

    /**
     * @param replies the replies to set
     */
    public void setReplies(long replies) {
        this.replies = replies;
    }

    /**
     * @return the views
     */
    public long getViews() {
        return views;
    }

    /**
     * @param views the views to set
     */
    public void setViews(long views) {
        this.views = views;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the isRead
     */
    public String getIsRead() {
        return isRead;
    }

    /**
     * @param isRead the isRead to set
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * @return the isClick
     */
    public String getIsClick() {
        return isClick;
    }

    /**
     * @param isClick the isClick to set
     */
    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the created_at
     */
    public String getCreated_at() {
        return created_at;
    }

    /**
     * @param created_at the created_at to set
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * @return the last_post_time
     */
    public String getLast_post_time() {
        return last_post_time;
    }

    /**
     * @param last_post_time the last_post_time to set
     */
    public void setLast_post_time(String last_post_time) {
        this.last_post_time = last_post_time;
    }

    /**
     * @return the visit_time
     */
    public String getVisit_time() {
        return visit_time;
    }

    /**
     * @param visit_time the visit_time to set
     */
    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    /**
     * @return the extra
     */
    public String getExtra() {
        return extra;
    }

    /**
     * @param extra the extra to set
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @return the authorUser_name
     */
    public String getAuthorUser_name() {
        return authorUser_name;
    }

    /**
     * @param authorUser_name the authorUser_name to set
     */
    public void setAuthorUser_name(String authorUser_name) {
        this.authorUser_name = authorUser_name;
    }

    /**
     * @return the authorAvatar
     */
    public String getAuthorAvatar() {
        return authorAvatar;
    }

    /**
     * @param authorAvatar the authorAvatar to set
     */
    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    /**
     * Returns 0 because the parcel carries only strings, longs and ints, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values in a fixed order that createFromParcel reads back one for one. Adding,
     * removing or reordering a write here without the same change there shifts every later read.
     * created_at, visit_time and the memory-only fields are not written, so a parcelled copy has
     * them at their initial values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cityname);
        parcel.writeString(domain);
        parcel.writeString(subject);
        parcel.writeLong(tid);
        parcel.writeLong(fid);
        parcel.writeString(pid);
        parcel.writeLong(authorUid);
        parcel.writeLong(currentUid);
        parcel.writeLong(replies);
        parcel.writeLong(views);
        parcel.writeString(status);
        parcel.writeString(type);
        parcel.writeString(isRead);
        parcel.writeString(isClick);
        parcel.writeString(url);
        parcel.writeString(extra);
        parcel.writeString(authorUser_name);
        parcel.writeString(authorAvatar);
        parcel.writeInt(category);
        parcel.writeInt(zanNum);
        parcel.writeString(shareNum);
        parcel.writeString(picNum);
        parcel.writeString(last_post_time);
    }

    /**
     * Rebuilds a post from a parcel; getCreator returns this same instance.
     */
    public static final Parcelable.Creator<UserPostData> CREATOR = new Parcelable.Creator<UserPostData>() {

        // methods that need to be implemented:
        @Override
        public UserPostData createFromParcel(final Parcel source) {

            // Starts from the no-argument constructor, so any field not read below keeps its
            // initializer value; for example, summary stays "" and author is a fresh, empty
            // Author.
            final UserPostData parcel = new UserPostData();
            // read in the same order as writeToParcel
            setCityname(parcel , source.readString());
            setDomain(parcel , source.readString());
            setSubject(parcel , source.readString());
            setTid(parcel , source.readLong());
            setFid(parcel , source.readLong());
            setPid(parcel , source.readString());
            setAuthorUid(parcel , source.readLong());
            setCurrentUid(parcel , source.readLong());
            setReplies(parcel , source.readLong());
            setViews(parcel , source.readLong());
            setStatus(parcel , source.readString());
            setType(parcel , source.readString());
            setIsRead(parcel , source.readString());
            setIsClick(parcel , source.readString());
            setUrl(parcel , source.readString());
            setExtra(parcel , source.readString());
            setAuthorUser_name(parcel , source.readString());
            setAuthorAvatar(parcel , source.readString());

            // The two ints follow the first 18 strings and longs, matching writeToParcel's
            // category-then-zanNum order.
            setCategory(parcel , source.readInt());
            setZanNum(parcel , source.readInt());
            setShareNum(parcel , source.readString());
            setPicNum(parcel , source.readString());
            // last_post_time is the last value written, so it must stay the last read.
            setLast_post_time(parcel , source.readString());
            return parcel;
        }

        @Override
        public UserPostData[] newArray(final int size) {
            return new UserPostData[size];
        }
    };

    /**
     * These four static setters cover the remaining fields CREATOR fills whose static setters are
     * not declared beside the field.
     */
    public static void setCityname(UserPostData person, String string){
        person.cityname = string;
    }

    public static void setDomain(UserPostData person, String string){
        person.domain = string;
    }
    public static void setSubject(UserPostData person, String string){
        person.subject = string;
    }

    public static void setLast_post_time(UserPostData person, String string){
        person.last_post_time = string;
    }

    public static Parcelable.Creator<UserPostData> getCreator() {
        return CREATOR;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isHoldVideo() {
        return holdVideo;
    }


    public void setHoldVideo(boolean holdVideo) {
        this.holdVideo = holdVideo;
    }


    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * Besides storing the URL, a non-empty value replaces videoSize with the int pair
     * StringUtil.getPictureSize derives from that URL. An empty value leaves the previous
     * videoSize in place.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        if (CommonUtil.isNotEmpty(videoUrl)) {
            int[] size = StringUtil.getPictureSize(videoUrl);
            setVideoSize(size);
        }
    }


    public int[] getVideoSize() {
        return videoSize;
    }


    /**
     * The array is kept by reference, so later edits to the caller's array show through
     * getVideoSize.
     */
    public void setVideoSize(int[] videoSize) {
        this.videoSize = videoSize;
    }

    public int[] getPicSize() {
        return picSize;
    }

    public void setPicSize(int[] picSize) {
        this.picSize = picSize;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getPicNum() {
        return picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getStick_time() {
        return stick_time;
    }

    /**
     * 置顶时间
     */
    public void setStick_time(long stick_time) {
        this.stick_time = stick_time;
    }

    /**
     * 是否为私密帖
     */
    public int getIs_private() {
        return is_private;
    }

    /**
     * 是否为私密帖
     */
    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public ArrayList<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(ArrayList<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Parses zcid from the extra JSON on the first call and caches it. Since only null means "not
     * computed", every later call returns the cached result, even an empty string, without reading
     * extra again, so later changes to extra have no effect. For extra {"zcid":"7"} it returns
     * "7". An empty extra, an object without zcid, or text that fails to parse all leave an empty
     * string; the parse error is logged, not thrown.
     */
    public String getZcid() {
        if (zcid != null) {
            return zcid;
        }
        zcid = "";
        if (CommonUtil.isEmpty(extra)) {
            return zcid;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            if (jsonObject.has("zcid")) {
                zcid = jsonObject.getString("zcid");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return zcid;
    }

    public void setHideSubject(boolean hideSubject) {
        this.hideSubject = hideSubject;
    }

    public boolean isHideSubject() {
        return hideSubject;
    }

    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Author is an inner, non-static class, so each instance is bound to its enclosing post and
     * can update that post's fields.
     */
    public class Author implements Serializable {
        private long uid;
        private String user_name;
        private String avatar;
        private ArrayList<Medal> medals;
        private boolean is_ten_year;

        /**
         * Also sets the enclosing post's authorUid, keeping both equal when the uid is set through
         * this method; setting authorUid on the post directly does not change this uid.
         */
        public void setUid(long uid) {
            setAuthorUid(uid);
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMedals(ArrayList<Medal> medals) {
            this.medals = medals;
        }

        public void setIs_ten_year(boolean is_ten_year) {
            this.is_ten_year = is_ten_year;
        }

        public long getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public ArrayList<Medal> getMedals() {
            return medals;
        }

        public boolean is_ten_year() {
            return is_ten_year;
        }

    }

    /**
     * gatherId is not stored or parcelled and starts as an empty string.
     */
    private String gatherId = "";

    public String getGatherId() {
        // A value of "0" is rewritten to an empty string and stored, so "0" and "" read the same;
        // null is returned unchanged.
        if (TextUtils.equals(gatherId , "0")){
            gatherId = "";
        }
        return gatherId;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    /**
     * Every instance reports item type 0 to the multi-item adapter, whatever its category or
     * content.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
