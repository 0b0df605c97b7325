/*
 * Holds a user profile and session record and moves it three ways: as an ORMLite row in table
 * USER_INFO keyed by uid, as an Android Parcel, and through Java serialization. Only fields
 * annotated @DatabaseField become columns, and the others keep their initial values whenever an
 * instance is loaded from the table. writeToParcel and CREATOR.createFromParcel move the same
 * fields in the same order, and the creator stores each value through the static two-argument
 * setters at the bottom. The stored set and the parcelled set differ: gid is stored but not
 * parcelled, url is parcelled but not stored, and the other non-column fields travel in neither.
 * Most flags and counters are Strings with their own defaults, such as "true", "false", "0" or
 * empty.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@DatabaseTable(
        tableName = "USER_INFO",
        daoClass = MyInfoResponseDataDao.class)
public class GetMyInfoResponseData extends JSONResponseData implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID lets instances serialized earlier still deserialize after
     * compatible field changes; changing this value makes those stored bytes fail with
     * InvalidClassException.
     */
    private static final long            serialVersionUID = -4388060309190728945L;

    /**
     * Primary key of USER_INFO: each row is identified by uid, so two instances with the same uid
     * refer to the same row.
     */
    @DatabaseField(id = true)
    private String uid = "";

    /**
     * Stored as its own column beside uid; nothing in this class derives one value from the other.
     */
    @DatabaseField
    private String uid_encrypt = "";

    /**
     * Both tokens are columns and are parcelled (token in the middle of the sequence,
     * refresh_token last), so they survive a database load and a parcel round trip.
     */
    @DatabaseField
    private String token = "";

    @DatabaseField
    private String refresh_token = "";

    @DatabaseField
    private String user_name = "";

    @DatabaseField
    private String old_user_name = "";

    @DatabaseField
    private String avatar = "";

    @DatabaseField
    private String birthday = "";

    @DatabaseField
    private String email = "";

    @DatabaseField
    private String gender = "";

    /**
     * Primitive columns such as gold and the verify levels default to 0 rather than empty, and
     * cross the parcel through writeInt/readInt.
     */
    @DatabaseField
    private int gold;

    @DatabaseField
    private String   mobile          = "";

    /**
     * This flag is a String, not a boolean, and starts as "true", while is_abnormal and
     * mobile_bind start as "false", so code testing these must compare text.
     */
    @DatabaseField
    private String is_security = "true";

    @DatabaseField
    private String sign = "";

    @DatabaseField
    private String life_stage = "";

    @DatabaseField
    private String tagids = "";

    @DatabaseField
    private String address = "";

    @DatabaseField
    private String reg_time = "";

    /**
     * Counters are Strings too, and their defaults differ: threads starts as "0" but fav_count,
     * attend_count and fans_count start empty, so any numeric parsing must handle both.
     */
    @DatabaseField
    private String threads = "0";

    @DatabaseField
    private String fav_count = "";

    @DatabaseField
    private int verify;

    @DatabaseField
    private int high_verify;

    @DatabaseField
    private int honour_verify;

    @DatabaseField
    private int real_verify;

    @DatabaseField
    private String high_desc = "";

    @DatabaseField
    private String honour_desc = "";

    @DatabaseField
    private String is_ten_year = "";

    /**
     * ORMLite stores this array as a serialized blob (DataType.SERIALIZABLE); unlike the String
     * fields it starts null, so readers must check for null.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] medal_url;

    @DatabaseField
    private String is_main_id = "";

    //用户名称
    @DatabaseField
    private String name = "";

    private long prestige;

    //排行
    private String rank = "";

    /**
     * gid is a column, but writeToParcel skips it, so an instance rebuilt by CREATOR has gid empty
     * even if the sender's instance had a value.
     */
    @DatabaseField
    private String gid = "";

    @DatabaseField
    private String bgurl = "";

    @DatabaseField
    private String is_abnormal = "false";

    @DatabaseField
    private String mobile_bind = "false";

    @DatabaseField
    private String attend_count = "";

    @DatabaseField
    private String fans_count = "";


    /**
     * These fields are neither columns nor parcelled (url excepted) and hold only what is set on
     * this instance; after a parcel round trip, for example, posts is back to "0" and
     * todayfans_count to 0.
     */
    private String last_login_time = "";

    private String comments = "0";

    private String lou_news_num = "0";

    private String posts = "0";

    private String medal_num = "0";

    private String gather_num = "0";

    private String info_progress = "";

    private int todayfans_count = 0;

    private String gender_private = "";

    private int user_type = 0;

    private String rate_num = "";

    private String shi_jia_shang_jia_desc = "";

    private String zan_num = "";

    private String board_count = "";

    private String visit_count = "";

    private int verify_new = 0;

    /**
     * Nested values use this same class, so each medal entry, group or user carries every field
     * above; none of the three is stored or parcelled.
     */
    private List<GetMyInfoResponseData> medal_list;

    private GetMyInfoResponseData group;

    private GetMyInfoResponseData user;

    private String verify_desc = "";

    private String location = "";

    private String extra = "";

    /**
     * url is the reverse of gid: it is not a column, yet it is written and read in the parcel
     * right after token.
     */
    private String url = "";

    private boolean shi_jia_shang_jia;

    private ArrayList<Medal> medals;

    /**
     * ORMLite needs a no-arg constructor to build rows, and CREATOR calls this one before filling
     * parcelled fields, so every field that is not read back keeps its initializer.
     */
    public GetMyInfoResponseData()
    {

    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so any field added, removed or moved must change both methods
     * at the same position. For example, the writer sends honour_verify, high_verify and verify in
     * that order, and reading verify first would put the honour value into verify.
     */
    public static final Creator<GetMyInfoResponseData> CREATOR = new Creator<GetMyInfoResponseData>() {
        public GetMyInfoResponseData createFromParcel(Parcel source) {
            GetMyInfoResponseData user = new GetMyInfoResponseData();
            GetMyInfoResponseData.setUid(user, source.readString());
            GetMyInfoResponseData.setUid_encrypt(user, source.readString());
            GetMyInfoResponseData.setUser_name(user, source.readString());
            GetMyInfoResponseData.setOld_user_name(user, source.readString());
            GetMyInfoResponseData.setAvatar(user, source.readString());
            GetMyInfoResponseData.setBirthday(user, source.readString());
            GetMyInfoResponseData.setAddress(user, source.readString());
            GetMyInfoResponseData.setEmail(user, source.readString());
            GetMyInfoResponseData.setGender(user, source.readString());
            // Five ints in a row (gold, honour_verify, high_verify, verify, real_verify) match the
            // writeInt calls one for one.
            GetMyInfoResponseData.setGold(user, source.readInt());
            GetMyInfoResponseData.setHonour_verify(user, source.readInt());
            GetMyInfoResponseData.setHigh_verify(user, source.readInt());
            GetMyInfoResponseData.setVerify(user, source.readInt());
            GetMyInfoResponseData.setReal_verify(user, source.readInt());
            GetMyInfoResponseData.setMobile(user, source.readString());
            GetMyInfoResponseData.setIs_security(user, source.readString());
            GetMyInfoResponseData.setHigh_desc(user, source.readString());
            GetMyInfoResponseData.setHonour_desc(user, source.readString());
            GetMyInfoResponseData.setSign(user, source.readString());
            GetMyInfoResponseData.setLife_stage(user, source.readString());
            GetMyInfoResponseData.setName(user, source.readString());
            GetMyInfoResponseData.setToken(user, source.readString());
            GetMyInfoResponseData.setUrl(user, source.readString());
            GetMyInfoResponseData.setReg_time(user, source.readString());
            GetMyInfoResponseData.setThreads(user, source.readString());
            GetMyInfoResponseData.setFav_count(user, source.readString());
            GetMyInfoResponseData.setTagids(user, source.readString());
            // readArray always returns an Object[], so copy it into a String[]
            Object[] medalUrls = source.readArray(GetMyInfoResponseData.class.getClassLoader());
            // A null array written by the sender comes back as null, so the copy is skipped;
            // otherwise every element came from a String[], so copying into String[] passes the
            // element type check.
            GetMyInfoResponseData.setMedal_url(user, medalUrls == null ? null : Arrays.copyOf(medalUrls, medalUrls.length, String[].class));
            GetMyInfoResponseData.setIs_ten_year(user, source.readString());
            GetMyInfoResponseData.setIs_main_id(user, source.readString());
            GetMyInfoResponseData.setBgurl(user, source.readString());
            GetMyInfoResponseData.setIs_abnormal(user, source.readString());
            GetMyInfoResponseData.setMobile_bind(user, source.readString());
            GetMyInfoResponseData.setAttend_count(user, source.readString());
            GetMyInfoResponseData.setFans_count(user, source.readString());

            // refresh_token is read last because writeToParcel writes it last.
            GetMyInfoResponseData.setRefresh_token(user, source.readString());
            return user;
        }

        // Parcelable.Creator requires this for typed arrays; every slot starts null.
        public GetMyInfoResponseData[] newArray(int size) {
            return new GetMyInfoResponseData[size];
        }
    };

    public static Parcelable.Creator<GetMyInfoResponseData> getCreator() {
        return CREATOR;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }




    public ArrayList<Medal> getMedals()
    {
        return medals;
    }

    /**
     * Stores the caller's list itself; medals is not a column and is not parcelled.
     */
    public void setMedals(ArrayList<Medal> medals)
    {
        this.medals = medals;
    }


    public int getUser_type()
    {
        return user_type;
    }

    public void setUser_type(int user_type)
    {
        this.user_type = user_type;
    }

    public String getRate_num()
    {
        return rate_num;
    }

    public void setRate_num(String rate_num)
    {
        this.rate_num = rate_num;
    }

    public String getShi_jia_shang_jia_desc()
    {
        return shi_jia_shang_jia_desc;
    }

    public void setShi_jia_shang_jia_desc(String shi_jia_shang_jia_desc)
    {
        this.shi_jia_shang_jia_desc = shi_jia_shang_jia_desc;
    }

    public String getZan_num()
    {
        return zan_num;
    }

    public void setZan_num(String zan_num)
    {
        this.zan_num = zan_num;
    }

    public String getBoard_count()
    {
        return board_count;
    }

    public void setBoard_count(String board_count)
    {
        this.board_count = board_count;
    }

    public String getVisit_count()
    {
        return visit_count;
    }

    public void setVisit_count(String visit_count)
    {
        this.visit_count = visit_count;
    }

    public int getVerify_new()
    {
        return verify_new;
    }

    public void setVerify_new(int verify_new)
    {
        this.verify_new = verify_new;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * instance.
     */
    public List<GetMyInfoResponseData> getMedal_list()
    {
        return medal_list;
    }

    public void setMedal_list(List<GetMyInfoResponseData> medal_list)
    {
        this.medal_list = medal_list;
    }

    public GetMyInfoResponseData getGroup()
    {
        return group;
    }

    public void setGroup(GetMyInfoResponseData group)
    {
        this.group = group;
    }

    public GetMyInfoResponseData getUser()
    {
        return user;
    }

    public void setUser(GetMyInfoResponseData user)
    {
        this.user = user;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean isShi_jia_shang_jia()
    {
        return shi_jia_shang_jia;
    }

    public void setShi_jia_shang_jia(boolean shi_jia_shang_jia)
    {
        this.shi_jia_shang_jia = shi_jia_shang_jia;
    }

    public String getVerify_desc()
    {
        return verify_desc;
    }

    public void setVerify_desc(String verify_desc)
    {
        this.verify_desc = verify_desc;
    }

    public int getTodayfans_count()
    {
        return todayfans_count;
    }

    public void setTodayfans_count(int todayfans_count)
    {
        this.todayfans_count = todayfans_count;
    }

    public String getGender_private()
    {
        return gender_private;
    }

    public void setGender_private(String gender_private)
    {
        this.gender_private = gender_private;
    }

    public String getInfo_progress()
    {
        return info_progress;
    }

    public void setInfo_progress(String info_progress)
    {
        this.info_progress = info_progress;
    }

    public String getGather_num()
    {
        return gather_num;
    }

    public void setGather_num(String gather_num)
    {
        this.gather_num = gather_num;
    }

    public String getMedal_num()
    {
        return medal_num;
    }

    public void setMedal_num(String medal_num)
    {
        this.medal_num = medal_num;
    }

    public String getPosts()
    {
        return posts;
    }

    public void setPosts(String posts)
    {
        this.posts = posts;
    }

    public String getLou_news_num()
    {
        return lou_news_num;
    }

    public void setLou_news_num(String lou_news_num)
    {
        this.lou_news_num = lou_news_num;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public String getLast_login_time()
    {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time)
    {
        this.last_login_time = last_login_time;
    }

    public String getOld_user_name()
    {
        return old_user_name;
    }

    public void setOld_user_name(String old_user_name)
    {
        this.old_user_name = old_user_name;
    }

    public String getAttend_count()
    {
        return attend_count;
    }

    public void setAttend_count(String attend_count)
    {
        this.attend_count = attend_count;
    }

    public String getFans_count()
    {
        return fans_count;
    }

    public void setFans_count(String fans_count)
    {
        this.fans_count = fans_count;
    }

    public String getGid()
    {
        return gid;
    }

    public void setGid(String gid)
    {
        this.gid = gid;
    }

    public String getIs_abnormal()
    {
        return is_abnormal;
    }

    public void setIs_abnormal(String is_abnormal)
    {
        this.is_abnormal = is_abnormal;
    }

    public String getMobile_bind()
    {
        return mobile_bind;
    }

    public void setMobile_bind(String mobile_bind)
    {
        this.mobile_bind = mobile_bind;
    }

    public String getBgurl()
    {
        return bgurl;
    }

    public void setBgurl(String bgurl)
    {
        this.bgurl = bgurl;
    }

    public String getRank()
    {
        return rank;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public long getPrestige()
    {
        return prestige;
    }

    public void setPrestige(long prestige)
    {
        this.prestige = prestige;
    }


    /**
     * name is a column separate from user_name and is parcelled between life_stage and token.
     */
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getIs_main_id() {
        return is_main_id;
    }
    public void setIs_main_id(String is_main_id) {
        this.is_main_id = is_main_id;
    }
    /**
     * Returns the stored array itself, so changes to its elements affect this instance and what is
     * later saved or parcelled.
     */
    public String[] getMedal_url() {
        return medal_url;
    }
    public void setMedal_url(String[] medal_url) {
        this.medal_url = medal_url;
    }
    public String getIs_ten_year() {
        return is_ten_year;
    }
    public void setIs_ten_year(String is_ten_year) {
        this.is_ten_year = is_ten_year;
    }
    public String getHigh_desc() {
        return high_desc;
    }
    public void setHigh_desc(String high_desc) {
        this.high_desc = high_desc;
    }
    public String getHonour_desc() {
        return honour_desc;
    }
    public void setHonour_desc(String honour_desc) {
        this.honour_desc = honour_desc;
    }
    public int getVerify() {
        return verify;
    }
    public void setVerify(int verify) {
        this.verify = verify;
    }
    public int getHigh_verify() {
        return high_verify;
    }
    public void setHigh_verify(int high_verify) {
        this.high_verify = high_verify;
    }
    public int getHonour_verify() {
        return honour_verify;
    }
    public void setHonour_verify(int honour_verify) {
        this.honour_verify = honour_verify;
    }
    public int getReal_verify() {
        return real_verify;
    }
    public void setReal_verify(int real_verify) {
        this.real_verify = real_verify;
    }
    public String getIs_security() {
        return is_security;
    }
    public void setIs_security(String is_security) {
        this.is_security = is_security;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getLife_stage() {
        return life_stage;
    }
    public void setLife_stage(String life_stage) {
        this.life_stage = life_stage;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Returns the name after CommonUtil.renderName, while the setter, writeToParcel and ORMLite's
     * field access all use the raw field, so the value read here is not necessarily the value
     * stored.
     */
    public String getUser_name() {
        return CommonUtil.renderName(user_name);
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getGender() {
        return gender;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public int getGold() {
        return gold;
    }
    public void setGold(int gold) {
        this.gold = gold;
    }
    public String getBirthday() {
        return birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getReg_time() {
        return reg_time;
    }
    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }
    public String getThreads() {
        return threads;
    }
    public void setThreads(String threads) {
        this.threads = threads;
    }
    public String getFav_count() {
        return fav_count;
    }
    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }
    public String getTagids() {
        return tagids;
    }
    public void setTagids(String tagids) {
        this.tagids = tagids;
    }
    /**
     * Changing uid on an instance loaded from the table makes a later save target a different row,
     * because uid is the id column.
     */
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid_encrypt() {
        return uid_encrypt;
    }
    public void setUid_encrypt(String uid_encrypt) {
        this.uid_encrypt = uid_encrypt;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Writes the parcelled subset in a fixed order that CREATOR mirrors; gid, prestige, rank and
     * the non-column fields other than url are left out, so they are lost when the instance
     * crosses a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uid_encrypt);
        dest.writeString(user_name);
        dest.writeString(old_user_name);
        dest.writeString(avatar);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(gender);
        // This int block uses writeInt, so the reader must call readInt at the same five
        // positions.
        dest.writeInt(gold);
        dest.writeInt(honour_verify);
        dest.writeInt(high_verify);
        dest.writeInt(verify);
        dest.writeInt(real_verify);
        dest.writeString(mobile);
        dest.writeString(is_security);
        dest.writeString(high_desc);
        dest.writeString(honour_desc);
        dest.writeString(sign);
        dest.writeString(life_stage);
        dest.writeString(name);
        dest.writeString(token);
        dest.writeString(url);
        dest.writeString(reg_time);
        dest.writeString(threads);
        dest.writeString(fav_count);
        dest.writeString(tagids);
        // writeArray records the length and each element with a type tag, so the reader gets back
        // an Object[] rather than a String[].
        dest.writeArray(medal_url);
        dest.writeString(is_ten_year);
        dest.writeString(is_main_id);
        dest.writeString(bgurl);
        dest.writeString(is_abnormal);
        dest.writeString(mobile_bind);
        dest.writeString(attend_count);
        dest.writeString(fans_count);
        // Last value written: a new field must be written after this line and read after
        // setRefresh_token in CREATOR.
        dest.writeString(refresh_token);
    }

    /**
     * These static setters write straight into the given instance, and CREATOR uses them to fill a
     * fresh object; a null instance throws NullPointerException.
     */
    public static void setUid(GetMyInfoResponseData user, String uid) {
        user.uid = uid;
    }

    public static void setUid_encrypt(GetMyInfoResponseData user, String uid_encrypt) {
        user.uid_encrypt = uid_encrypt;
    }

    public static void setUser_name(GetMyInfoResponseData user, String user_name) {
        user.user_name = user_name;
    }

    public static void setOld_user_name(GetMyInfoResponseData user, String old_user_name) {
        user.old_user_name = old_user_name;
    }

    public static void setAvatar(GetMyInfoResponseData user, String avatar) {
        user.avatar = avatar;
    }

    public static void setBirthday(GetMyInfoResponseData user, String birthday) {
        user.birthday = birthday;
    }

    public static void setAddress(GetMyInfoResponseData user, String address) {
        user.address = address;
    }

    public static void setEmail(GetMyInfoResponseData user, String email) {
        user.email = email;
    }

    public static void setGender(GetMyInfoResponseData user, String gender) {
        user.gender = gender;
    }

    public static void setGold(GetMyInfoResponseData user, int gold) {
        user.gold = gold;
    }

    public static void setHonour_verify(GetMyInfoResponseData user, int honour_verify) {
        user.honour_verify = honour_verify;
    }

    public static void setHigh_verify(GetMyInfoResponseData user, int high_verify) {
        user.high_verify = high_verify;
    }

    public static void setVerify(GetMyInfoResponseData user, int verify) {
        user.verify = verify;
    }

    public static void setReal_verify(GetMyInfoResponseData user, int real_verify) {
        user.real_verify = real_verify;
    }

    public static void setMobile(GetMyInfoResponseData user, String mobile) {
        user.mobile = mobile;
    }

    public static void setIs_security(GetMyInfoResponseData user, String is_security) {
        user.is_security = is_security;
    }

    public static void setHigh_desc(GetMyInfoResponseData user, String high_desc) {
        user.high_desc = high_desc;
    }

    public static void setHonour_desc(GetMyInfoResponseData user, String honour_desc) {
        user.honour_desc = honour_desc;
    }

    public static void setSign(GetMyInfoResponseData user, String sign) {
        user.sign = sign;
    }

    public static void setLife_stage(GetMyInfoResponseData user, String life_stage) {
        user.life_stage = life_stage;
    }

    public static void setName(GetMyInfoResponseData user, String name) {
        user.name = name;
    }

    public static void setToken(GetMyInfoResponseData user, String token) {
        user.token = token;
    }

    public static void setUrl(GetMyInfoResponseData user, String url) {
        user.url = url;
    }

    public static void setReg_time(GetMyInfoResponseData user, String reg_time) {
        user.reg_time = reg_time;
    }

    public static void setThreads(GetMyInfoResponseData user, String threads) {
        user.threads = threads;
    }

    public static void setFav_count(GetMyInfoResponseData user, String fav_count) {
        user.fav_count = fav_count;
    }

    public static void setTagids(GetMyInfoResponseData user, String tagids) {
        user.tagids = tagids;
    }

    public static void setMedal_url(GetMyInfoResponseData user, String[] medal_url) {
        user.medal_url = medal_url;
    }

    public static void setIs_ten_year(GetMyInfoResponseData user, String is_ten_year) {
        user.is_ten_year = is_ten_year;
    }

    public static void setIs_main_id(GetMyInfoResponseData user, String is_main_id) {
        user.is_main_id = is_main_id;
    }

    public static void setBgurl(GetMyInfoResponseData user, String bgurl) {
        user.bgurl = bgurl;
    }

    public static void setIs_abnormal(GetMyInfoResponseData user, String is_abnormal) {
        user.is_abnormal = is_abnormal;
    }

    public static void setMobile_bind(GetMyInfoResponseData user, String mobile_bind) {
        user.mobile_bind = mobile_bind;
    }

    public static void setAttend_count(GetMyInfoResponseData user, String attend_count) {
        user.attend_count = attend_count;
    }

    public static void setFans_count(GetMyInfoResponseData user, String fans_count) {
        user.fans_count = fans_count;
    }

    public static void setRefresh_token(GetMyInfoResponseData user, String refresh_token) {
        user.refresh_token = refresh_token;
    }

}
