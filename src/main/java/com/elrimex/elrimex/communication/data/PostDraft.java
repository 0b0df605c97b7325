/*
 * Holds one post draft as a single object that is saved as a row through ORMLite, passed between
 * Android components as a Parcelable, and marked Serializable. Fields with DatabaseField become
 * columns of POST_DRAFT_TABLE, and the rest live only in memory. writeToParcel and the Parcel
 * constructor move a fixed subset of fields in one shared order, so any field outside that subset
 * comes back from a parcel with its declared initial value. Callers fill the draft through the
 * setters and read it through the getters, none of which check or convert values.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.PostDraftDao;

import java.io.Serializable;

/**
 * 楼贴草稿箱Bean类
 **/
@DatabaseTable(tableName = "POST_DRAFT_TABLE", daoClass = PostDraftDao.class)
public class PostDraft implements Parcelable, Serializable {
    /**
     * Pins the Java serialization version; changing this number makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 121223123123L;
    /**
     * ORMLite fills this primary key when the row is created, so a new draft holds 0 until it is
     * inserted; it is also the first value written to and read from a parcel.
     */
    @DatabaseField(generatedId = true)
    private long Id;
    @DatabaseField
    private String Fid;
    @DatabaseField
    private String Tid;
    @DatabaseField
    private String Pid;
    @DatabaseField
    private String Page;
    @DatabaseField
    private String Cname;
    @DatabaseField
    private String Domain;
    @DatabaseField
    private String Path;
    @DatabaseField
    private String Content;
    @DatabaseField
    private String Subject;
    @DatabaseField
    private String Fname;
    /**
     * Flag and State are stored and parcelled as plain ints; this class gives them no meaning and
     * enforces no range on them.
     */
    @DatabaseField
    private int Flag;
    @DatabaseField
    private int State;
    @DatabaseField
    private String City;
    /**
     * Latitude and longitude start at 0, so a draft with no location set is stored and parcelled
     * as the point 0,0 rather than as a missing value.
     */
    @DatabaseField
    private double Lat = 0;
    @DatabaseField
    private double Lon = 0;
    /**
     * Address defaults to an empty string while City has no initializer, so on a new draft
     * getAddress returns "" but getCity returns null until it is set.
     */
    @DatabaseField
    private String Address = "";
    /**
     * currentCity and district have no DatabaseField and are not parcelled, so they are lost both
     * on a save-and-reload and on a parcel round trip.
     */
    private String currentCity = "";
    private String district = "";
    /**
     * fileType is stored and parcelled while the FileData object below is neither, so after either
     * trip only the type number survives.
     */
    @DatabaseField
    private int fileType=0;
    private FileData fileData;
    @DatabaseField
    private int Province;
    @DatabaseField
    private String Time;
    //草稿状态 true编辑  false 草稿
    private boolean isEdit;
    //IOT话题
    @DatabaseField
    private String postTag = "";

    /**
     * The three geetest values are stored as columns but are not written to the parcel, so a draft
     * rebuilt from a parcel carries them as empty strings.
     */
    @DatabaseField
    private String geetest_challenge = "";
    @DatabaseField
    private String geetest_validate = "";
    @DatabaseField
    private String geetest_seccode = "";


    /**
     * The nine describe slots pair by index with the nine hasSticker flags below, slot N with
     * hasSticker N; both groups are stored and parcelled, all describe strings first and then the
     * flags, each in index order 0 to 8.
     */
    @DatabaseField
    private String describe0 = "";  //表情0
    @DatabaseField
    private String describe1 = "";  //表情1
    @DatabaseField
    private String describe2 = "";  //表情2
    @DatabaseField
    private String describe3 = "";  //表情3
    @DatabaseField
    private String describe4 = "";  //表情4
    @DatabaseField
    private String describe5 = "";  //表情5
    @DatabaseField
    private String describe6 = "";  //表情6
    @DatabaseField
    private String describe7 = "";  //表情7
    @DatabaseField
    private String describe8 = "";  //表情8

    /**
     * Only the three values named in the comment are described; the field is a plain int and its
     * setter accepts any number.
     */
    @DatabaseField
    private int hasSticker0 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker1 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker2 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker3 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker4 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker5 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker6 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker7 = 0;//是否是贴纸  0表情  1贴纸  2编辑
    @DatabaseField
    private int hasSticker8 = 0;//是否是贴纸  0表情  1贴纸  2编辑

    //组队吼内容 1表示是组队吼  0是普通楼贴
    @DatabaseField
    private int groupThreadTag = 0;
    /**
     * bid is a long while refBid is a String, so the two cannot be compared or copied without
     * conversion.
     */
    @DatabaseField
    private long bid = 0;
    /**
     * showBandList is kept as an int flag rather than a boolean; nothing in this class limits it
     * to 0 or 1.
     */
    @DatabaseField
    private int showBandList = 0;
    @DatabaseField
    private int tExp = 0;
    @DatabaseField
    private String refTid = "";
    @DatabaseField
    private String refBid = "";
    @DatabaseField
    private String assess = "";

    /**
     * bandName is parcelled, right after assess, but has no DatabaseField, so it survives a parcel
     * round trip yet is empty after reloading from the database.
     */
    private String bandName = "";

    /**
     * 日志相关
     */
    //pid 编辑回贴使用  默认为“0”  主贴时其值为主贴tid
    private String mPid = "0";
    /**
     * mTid and the other log fields down to diaryPostData are neither columns nor parcelled, so
     * they hold state only within this object.
     */
    private long mTid = 0;
    //模板ID
    private int modelId = 0;
    //阶段ID
    private int stageId = 0;
    //分类ID
    private int categoryId = 0;
    //下一阶段的名称
    private String stageName = "";
    //日志开销JSON字符串
    private String mDiaryCostJSONStr = "";
    private String delay = "";
    private String attachment = "";
    /** --------------音视频相关------------------------*/
    //1 图片   2 语音  3 视频
    private int hasVideo = 0;
    private String videoFile = "";
    /**
     * videoType defaults to 1 while most int fields default to 0; a draft rebuilt from a parcel
     * gets 1 back whatever value it held before.
     */
    private int videoType = 1;//视频来源 0相册  1拍摄


    private String subjectWithoutTag = "";
    private String attentionUids = "";
    private String tagsInput = "";
    /**
     * draftVersion starts at "1.0" and is neither stored nor parcelled, so a draft read from the
     * database or a parcel reports "1.0".
     */
    private String draftVersion = "1.0";
    private String toPostFid = "";
    private String diaryPostData = "";//检测项目列表数据

    /**
     * sId, like the fields above it, is memory-only and starts as an empty string on every new or
     * rebuilt draft.
     */
    private String sId = "";

    public PostDraft() {
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild drafts from a parcel;
     * createFromParcel delegates to the Parcel constructor and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PostDraft> CREATOR = new Creator<PostDraft>() {
        public PostDraft createFromParcel(Parcel source) {
            return new PostDraft(source);
        }

        public PostDraft[] newArray(int size) {
            return new PostDraft[size];
        }
    };


    /**
     * Reads values in exactly the order writeToParcel writes them: identifiers and text, then
     * location, then the tag and band fields, Province and Time, then nine describe strings and
     * nine sticker flags. Inserting, removing or reordering one read without the matching write
     * shifts every later value into the wrong field. Fields not read here keep their initializers,
     * so mPid is "0", videoType is 1 and isEdit is false.
     */
    public PostDraft(Parcel in) {
        Id = in.readLong();
        Fid = in.readString();
        Tid = in.readString();
        Pid = in.readString();
        Page = in.readString();
        Cname = in.readString();
        Domain = in.readString();
        Path = in.readString();
        Content = in.readString();
        Subject = in.readString();
        Fname = in.readString();
        Flag = in.readInt();
        State = in.readInt();
        City = in.readString();
        Lat = in.readDouble();
        Lon = in.readDouble();
        Address = in.readString();
        fileType = in.readInt();
        postTag = in.readString();
        groupThreadTag = in.readInt();
        bid = in.readLong();
        showBandList = in.readInt();
        tExp = in.readInt();
        refTid = in.readString();
        refBid = in.readString();
        assess = in.readString();
        bandName = in.readString();
        Province = in.readInt();
        // Time is the last scalar read before the two groups of nine; it pairs with the
        // writeString of Time just before describe0 in writeToParcel.
        Time = in.readString();

        describe0 = in.readString();
        describe1 = in.readString();
        describe2 = in.readString();
        describe3 = in.readString();
        describe4 = in.readString();
        describe5 = in.readString();
        describe6 = in.readString();
        describe7 = in.readString();
        describe8 = in.readString();

        // Sticker flags are read only after all nine describe strings, matching the grouped order
        // of the writer rather than interleaving each string with its flag.
        hasSticker0 = in.readInt();
        hasSticker1 = in.readInt();
        hasSticker2 = in.readInt();
        hasSticker3 = in.readInt();
        hasSticker4 = in.readInt();
        hasSticker5 = in.readInt();
        hasSticker6 = in.readInt();
        hasSticker7 = in.readInt();
        hasSticker8 = in.readInt();

    }

    /**
     * Returns the shared CREATOR instance itself, not a new Creator.
     */
    public static Creator<PostDraft> getCreator() {
        return CREATOR;
    }

    /**
     * Returns 0 because no parcelled field holds a file descriptor, which is what this bitmask
     * flags.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled subset in the same order the Parcel constructor reads it; the flags
     * argument is not consulted. writeString accepts null and readString returns it, so a null
     * City or Time round-trips as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(Fid);
        dest.writeString(Tid);
        dest.writeString(Pid);
        dest.writeString(Page);
        dest.writeString(Cname);
        dest.writeString(Domain);
        dest.writeString(Path);
        dest.writeString(Content);
        dest.writeString(Subject);
        dest.writeString(Fname);
        dest.writeInt(Flag);
        dest.writeInt(State);
        dest.writeString(City);
        dest.writeDouble(Lat);
        dest.writeDouble(Lon);
        dest.writeString(Address);

        dest.writeInt(fileType);
        dest.writeString(postTag);
        dest.writeInt(groupThreadTag);
        dest.writeLong(bid);
        dest.writeInt(showBandList);
        dest.writeInt(tExp);
        dest.writeString(refTid);
        dest.writeString(refBid);
        dest.writeString(assess);
        dest.writeString(bandName);
        dest.writeInt(Province);
        dest.writeString(Time);

        dest.writeString(describe0);
        dest.writeString(describe1);
        dest.writeString(describe2);
        dest.writeString(describe3);
        dest.writeString(describe4);
        dest.writeString(describe5);
        dest.writeString(describe6);
        dest.writeString(describe7);
        dest.writeString(describe8);

        // Written after all nine describe strings, in index order, to mirror the reader.
        dest.writeInt(hasSticker0);
        dest.writeInt(hasSticker1);
        dest.writeInt(hasSticker2);
        dest.writeInt(hasSticker3);
        dest.writeInt(hasSticker4);
        dest.writeInt(hasSticker5);
        dest.writeInt(hasSticker6);
        dest.writeInt(hasSticker7);
        dest.writeInt(hasSticker8);
    }

    public String getAddress() {
        return Address;
    }

    public String getAssess() {
        return assess;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAttentionUids() {
        return attentionUids;
    }

    public String getBandName() {
        return bandName;
    }

    public long getBid() {
        return bid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCity() {
        return City;
    }

    public String getCname() {
        return Cname;
    }

    public String getContent() {
        return Content;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getDelay() {
        return delay;
    }

    public String getDescribe0() {
        return describe0;
    }

    public String getDescribe1() {
        return describe1;
    }

    public String getDescribe2() {
        return describe2;
    }

    public String getDescribe3() {
        return describe3;
    }

    public String getDescribe4() {
        return describe4;
    }

    public String getDescribe5() {
        return describe5;
    }

    public String getDescribe6() {
        return describe6;
    }

    public String getDescribe7() {
        return describe7;
    }

    public String getDescribe8() {
        return describe8;
    }

    public String getDiaryPostData() {
        return diaryPostData;
    }

    public String getDistrict() {
        return district;
    }

    public String getDomain() {
        return Domain;
    }

    public String getDraftVersion() {
        return draftVersion;
    }

    public String getFid() {
        return Fid;
    }

    /**
     * Returns only the in-memory FileData, which is null on a draft loaded from the database or
     * rebuilt from a parcel unless setFileData was called afterwards.
     */
    public FileData getFileData() {
        return fileData;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFlag() {
        return Flag;
    }

    public String getFname() {
        return Fname;
    }

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public int getGroupThreadTag() {
        return groupThreadTag;
    }

    public int getHasSticker0() {
        return hasSticker0;
    }

    public int getHasSticker1() {
        return hasSticker1;
    }

    public int getHasSticker2() {
        return hasSticker2;
    }

    public int getHasSticker3() {
        return hasSticker3;
    }

    public int getHasSticker4() {
        return hasSticker4;
    }

    public int getHasSticker5() {
        return hasSticker5;
    }

    public int getHasSticker6() {
        return hasSticker6;
    }

    public int getHasSticker7() {
        return hasSticker7;
    }

    public int getHasSticker8() {
        return hasSticker8;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    /**
     * Returns 0 for a draft that has not been inserted and has not had setId called.
     */
    public long getId() {
        return Id;
    }

    public double getLat() {
        return Lat;
    }

    public double getLon() {
        return Lon;
    }

    public int getModelId() {
        return modelId;
    }

    public String getPage() {
        return Page;
    }

    public String getPath() {
        return Path;
    }

    public String getPid() {
        return Pid;
    }

    public String getPostTag() {
        return postTag;
    }

    public int getProvince() {
        return Province;
    }

    public String getRefBid() {
        return refBid;
    }

    public String getRefTid() {
        return refTid;
    }

    public int getShowBandList() {
        return showBandList;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public int getState() {
        return State;
    }

    public String getSubject() {
        return Subject;
    }

    public String getSubjectWithoutTag() {
        return subjectWithoutTag;
    }

    public String getTagsInput() {
        return tagsInput;
    }

    public String getTid() {
        return Tid;
    }

    public String getTime() {
        return Time;
    }

    public String getToPostFid() {
        return toPostFid;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getmDiaryCostJSONStr() {
        return mDiaryCostJSONStr;
    }

    /**
     * Returns "0" unless setmPid was called, which is also the value after a parcel round trip.
     */
    public String getmPid() {
        return mPid;
    }

    public long getmTid() {
        return mTid;
    }

    public String getsId() {
        return sId;
    }

    public int gettExp() {
        return tExp;
    }

    /**
     * isEdit is neither stored nor parcelled, so this returns false for any draft read back from
     * the database or a parcel.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public void setBandName(String bandName) {
        this.bandName = bandName;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCname(String cname) {
        Cname = cname;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setDescribe0(String describe0) {
        this.describe0 = describe0;
    }

    public void setDescribe1(String describe1) {
        this.describe1 = describe1;
    }

    public void setDescribe2(String describe2) {
        this.describe2 = describe2;
    }

    public void setDescribe3(String describe3) {
        this.describe3 = describe3;
    }

    public void setDescribe4(String describe4) {
        this.describe4 = describe4;
    }

    public void setDescribe5(String describe5) {
        this.describe5 = describe5;
    }

    public void setDescribe6(String describe6) {
        this.describe6 = describe6;
    }

    public void setDescribe7(String describe7) {
        this.describe7 = describe7;
    }

    public void setDescribe8(String describe8) {
        this.describe8 = describe8;
    }

    public void setDiaryPostData(String diaryPostData) {
        this.diaryPostData = diaryPostData;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public void setDraftVersion(String draftVersion) {
        this.draftVersion = draftVersion;
    }

    /**
     * The flag set here lasts only in this object and is dropped on save and on parcelling.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFid(String fid) {
        Fid = fid;
    }

    /**
     * The FileData set here is not stored or parcelled, so it must be set again on each rebuilt
     * draft that needs it.
     */
    public void setFileData(FileData fileData) {
        this.fileData = fileData;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public void setFname(String fname) {
        Fname = fname;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setGroupThreadTag(int groupThreadTag) {
        this.groupThreadTag = groupThreadTag;
    }

    public void setHasSticker0(int hasSticker0) {
        this.hasSticker0 = hasSticker0;
    }

    public void setHasSticker1(int hasSticker1) {
        this.hasSticker1 = hasSticker1;
    }

    public void setHasSticker2(int hasSticker2) {
        this.hasSticker2 = hasSticker2;
    }

    public void setHasSticker3(int hasSticker3) {
        this.hasSticker3 = hasSticker3;
    }

    public void setHasSticker4(int hasSticker4) {
        this.hasSticker4 = hasSticker4;
    }

    public void setHasSticker5(int hasSticker5) {
        this.hasSticker5 = hasSticker5;
    }

    public void setHasSticker6(int hasSticker6) {
        this.hasSticker6 = hasSticker6;
    }

    public void setHasSticker7(int hasSticker7) {
        this.hasSticker7 = hasSticker7;
    }

    public void setHasSticker8(int hasSticker8) {
        this.hasSticker8 = hasSticker8;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Replaces the primary key held by the object; the same value is what writeToParcel sends
     * first.
     */
    public void setId(long id) {
        Id = id;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setPage(String page) {
        Page = page;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public void setPostTag(String postTag) {
        this.postTag = postTag;
    }

    public void setProvince(int province) {
        Province = province;
    }

    public void setRefBid(String refBid) {
        this.refBid = refBid;
    }

    public void setRefTid(String refTid) {
        this.refTid = refTid;
    }

    public void setShowBandList(int showBandList) {
        this.showBandList = showBandList;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setState(int state) {
        State = state;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setSubjectWithoutTag(String subjectWithoutTag) {
        this.subjectWithoutTag = subjectWithoutTag;
    }

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setToPostFid(String toPostFid) {
        this.toPostFid = toPostFid;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    /**
     * Accepts any int; only 0 and 1 are described at the field.
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setmDiaryCostJSONStr(String mDiaryCostJSONStr) {
        this.mDiaryCostJSONStr = mDiaryCostJSONStr;
    }

    public void setmPid(String mPid) {
        this.mPid = mPid;
    }

    public void setmTid(long mTid) {
        this.mTid = mTid;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    /**
     * Stores tExp as given; the value is both persisted and parcelled, right after showBandList.
     */
    public void settExp(int tExp) {
        this.tExp = tExp;
    }
}
