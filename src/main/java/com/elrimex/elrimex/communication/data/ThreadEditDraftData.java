/*
 * Holds one saved post draft as a flat record that ORMLite stores as a row of
 * THREAD_EDIT_DRAFT_TABLE through ThreadEditDraftDao, with every field declared here mapped to a
 * column. The same object moves between Android components as a Parcelable. writeToParcel flattens
 * every field declared here into the parcel in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Nothing from JSONResponseData is written to
 * the parcel. The remaining members are plain getters and setters with no checks, so any value,
 * null strings included, is stored exactly as given.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;

import java.io.Serializable;

/**
 * The table name and DAO class bind the ORMLite mapping. Changing the table name makes ORMLite
 * read and write a different table, so drafts already saved under the old name are no longer
 * found.
 */
@DatabaseTable(tableName = "THREAD_EDIT_DRAFT_TABLE", daoClass = ThreadEditDraftDao.class)
public class ThreadEditDraftData extends JSONResponseData  implements Parcelable, Serializable {

	/**
	 * Java serialization compares this value on read. Keeping it at 1 after adding fields lets
	 * older serialized drafts still load, but the new fields then come back as 0 or null, not
	 * their initializer values, because field initializers of a Serializable class do not run
	 * during deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Exposes the same CREATOR instance through a method, for callers that need the creator
	 * without naming the field.
	 */
	public static Parcelable.Creator<ThreadEditDraftData> getCreator() {
		return CREATOR;
	}

	/**
	 * Returns the fixed serialization id, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * generatedId lets the database assign Id when the draft is created through the DAO, so a new
	 * draft holds 0 until then. Id is also parcelled first, so a copy rebuilt from a parcel still
	 * points at the same row.
	 */
	@DatabaseField(generatedId = true)
	private long Id;

	@DatabaseField
	private String mContent;
	@DatabaseField
	private String mPath;
	@DatabaseField
	private String mThreadTag;
	@DatabaseField
	private int isGroupThread;
	@DatabaseField
	private long mBid;
	@DatabaseField
	private long mFid;
	@DatabaseField
	private String city;
	@DatabaseField
	private long createTime;
	@DatabaseField
	private int showBandType;
	@DatabaseField
	private String seBandName;
	@DatabaseField
	private long uid;
	@DatabaseField
	private String fname;
	@DatabaseField
	private String subject;
	// 经验
	@DatabaseField
	private int tExp = 0;
	// 引用帖子的ID
	@DatabaseField
	private String refTid = "";
	// 引用对应的板块ID
	@DatabaseField
	private String refBid = "";

	// 用户评价值 评价:0 点赞:1
	@DatabaseField
	private String assess = "0";
	// 评分描述
	@DatabaseField
	private String describe0 = "";
	/**
	 * describe1 through describe8 repeat describe0 for eight more indexes. That gives nine
	 * separate columns, all starting as empty strings, and each is parcelled on its own in index
	 * order 0 to 8.
	 */
	@DatabaseField
	private String describe1 = "";
	@DatabaseField
	private String describe2 = "";
	@DatabaseField
	private String describe3 = "";
	@DatabaseField
	private String describe4 = "";
	@DatabaseField
	private String describe5 = "";
	@DatabaseField
	private String describe6 = "";
	@DatabaseField
	private String describe7 = "";
	@DatabaseField
	private String describe8 = "";
	// 是否启用表情,1为启用,0为不启用
	@DatabaseField
	private int hasSticker0 = 0;
	/**
	 * hasSticker1 through hasSticker8 repeat hasSticker0 for the other eight indexes. All nine
	 * start at 0 and are parcelled one by one in index order, right after describe8.
	 */
	@DatabaseField
	private int hasSticker1 = 0;
	@DatabaseField
	private int hasSticker2 = 0;
	@DatabaseField
	private int hasSticker3 = 0;
	@DatabaseField
	private int hasSticker4 = 0;
	@DatabaseField
	private int hasSticker5 = 0;
	@DatabaseField
	private int hasSticker6 = 0;
	@DatabaseField
	private int hasSticker7 = 0;
	@DatabaseField
	private int hasSticker8 = 0;
	// 是否开启经验,1为启用,0为不启用
	@DatabaseField
	private int canChangeExp = 1;
	@DatabaseField
	private long quanUid;
	// 地址
	@DatabaseField
	private String Address = "";
	// 纬度
	@DatabaseField
	private double Lat = 0;
	// 经度
	@DatabaseField
	private double Lon = 0;

	//当前城市id
	@DatabaseField
	private String currentCity = "";
	//当前区县id
	@DatabaseField
	private String district = "";

	// 图片
	@DatabaseField
	private String imgs = "";
	// 标题
	@DatabaseField
	private String title = "";
	// 是否留图发帖 1为留图 0不为留图
	@DatabaseField
	private int picNum = 0;
	// 如果是留图发贴，帖子的id
	@DatabaseField
	private long pid = 0;
	/**
	 * tid is declared after pid but is written to and read from the parcel before it. Only the
	 * parcel order has to match between the two methods, not the declaration order.
	 */
	@DatabaseField
	private long tid = 0;
	// 模板ID
	@DatabaseField
	private int modelId = 0;
	// 模板下拉ID
	@DatabaseField
	private int categoryId = 0;
	// 消费
	@DatabaseField
	private int costNum = 0;
	@DatabaseField
	private int stageId = 0;
	@DatabaseField
	private String mStage = "";
	@DatabaseField
	private String mDiaryCostJSONStr = "";
	@DatabaseField
	private int isEdit = 0;
	@DatabaseField
	private String attachment = "";
	@DatabaseField
	private String videoData = ""; 
	@DatabaseField
	private String videoFile = "";
	/**
	 * Starts at 1 where most neighbouring ints start at 0. A draft built with the no-arg
	 * constructor keeps 1 until setVideoType or the Parcel constructor replaces it.
	 */
	@DatabaseField
	private int videoType = 1; 

	@DatabaseField
	private String filterConfig = ""; 
	@DatabaseField 
	private long videoCost;
	//0-回帖；1-新帖；2-新帖草稿箱
	@DatabaseField 
	private int publishType = 2;
	
	//新帖话题
	@DatabaseField
	private String topicList;
	//发帖@
	@DatabaseField
	private String atList;
	//新帖at
	@DatabaseField
	private String uidList;
	
	/**
	 * Like topicList, atList and uidList above, and like most String fields from here down,
	 * draftVersion has no initializer and starts as null rather than "". Code reading these
	 * getters must allow for null even on a freshly built draft.
	 */
	@DatabaseField
	private String draftVersion;
	
	// 最大酒窝/必吃指数
	@DatabaseField
	private int maxNum;
	// 视频第一帧图片
	@DatabaseField
	private String videoImg;
	// enjoy浏览模式
	@DatabaseField
	private String modelPostData;
	// 行者浏览模式
	@DatabaseField
	private String diaryPostData;
	// 种草浏览模式
	@DatabaseField
	private String seedingPostData;
	// 列表主页模式
	@DatabaseField
	private String postToData;
	//板块类型
	@DatabaseField
	private int boardType;
	@DatabaseField
	private int position;
	@DatabaseField
	private String firstCityName;
	// 楼层
	@DatabaseField
	private String louCirclePostData;
	// 推荐版块
	@DatabaseField
	private String sId;
	// 引用转发时post接口需要json串
	@DatabaseField
	private String postThreadData;
	// 引用转发时接口返回pid_str
	@DatabaseField
	private String pid_str;
	// 引用转发
	@DatabaseField
	private String topicPostData;
	
	 /**
	  * Android finds this public static field by the name CREATOR when unparcelling.
	  * createFromParcel only delegates to the Parcel constructor, so that constructor alone
	  * defines how the data is read back.
	  */
	 public static final Parcelable.Creator<ThreadEditDraftData> CREATOR
     = new Parcelable.Creator<ThreadEditDraftData>() {
     
	     public ThreadEditDraftData createFromParcel(Parcel in) {
	    	 return new ThreadEditDraftData(in);
	     }

	     // Returns an array of the requested size with every slot null, for unparcelling typed
	     // arrays of drafts.
	     public ThreadEditDraftData[] newArray(int size) {
	    	 return new ThreadEditDraftData[size];
	     }
	 };
	 
	 /**
	  * Returns 0 because every value written is a primitive or a String, so the parcel holds no
	  * file descriptors.
	  */
	 public int describeContents() {
	     return 0;
	 }
	 
	 /**
	  * Ignores flags and writes one value per declared field. Each value must be read back by the
	  * constructor with the matching type at the same position: writeLong pairs with readLong, and
	  * writeString with readString. If one write is inserted mid-sequence without its matching
	  * read, every later value shifts. For example, an int would then be read from where a string
	  * was written.
	  */
	 public void writeToParcel(Parcel out, int flags) {
		 out.writeLong(Id);
		 out.writeString(mContent);
		 out.writeString(mPath);
		 out.writeString(mThreadTag);
		 out.writeInt(isGroupThread);
		 out.writeLong(mBid);
		 out.writeLong(mFid);
		 out.writeString(city);
		 out.writeLong(createTime);
		 out.writeInt(showBandType);
		 out.writeString(seBandName);
		 out.writeLong(uid);
		 out.writeString(fname);
		 out.writeString(subject);
		 out.writeInt(tExp);
		 out.writeString(refTid);
		 out.writeString(refBid);
		 out.writeString(assess);
		 out.writeString(describe0);
		 out.writeString(describe1);
		 out.writeString(describe2);
		 out.writeString(describe3);
		 out.writeString(describe4);
		 out.writeString(describe5);
		 out.writeString(describe6);
		 out.writeString(describe7);
		 out.writeString(describe8);
		 out.writeInt(hasSticker0);
		 out.writeInt(hasSticker1);
		 out.writeInt(hasSticker2);
		 out.writeInt(hasSticker3);
		 out.writeInt(hasSticker4);
		 out.writeInt(hasSticker5);
		 out.writeInt(hasSticker6);
		 out.writeInt(hasSticker7);
		 out.writeInt(hasSticker8);
		 out.writeInt(canChangeExp);
		 out.writeLong(quanUid);
		 out.writeString(Address);
		 // Lat and Lon go through their getters, which return the fields unchanged, while the
		 // constructor assigns the fields directly. The bytes are the same either way.
		 out.writeDouble(getLat());
		 out.writeDouble(getLon());
		 out.writeString(imgs);
		 out.writeString(title);
		 out.writeInt(picNum);
		 out.writeInt(modelId);
		 out.writeInt(categoryId);
		 out.writeInt(costNum);
		 out.writeInt(stageId);
		 // tid comes before pid here, the reverse of their declaration order.
		 out.writeLong(tid);
		 out.writeLong(pid);
		 out.writeString(mStage);
		 out.writeString(mDiaryCostJSONStr);
		 out.writeInt(isEdit);
		 out.writeString(attachment);
		 out.writeString(videoData);
		 out.writeString(videoFile);
		 out.writeInt(videoType);
		 out.writeString(filterConfig);
		 out.writeLong(videoCost);
		 out.writeInt(publishType);
		 out.writeString(topicList);
		 out.writeString(atList);
		 out.writeString(uidList);
		 // currentCity and district are written here after uidList, not beside Address where they
		 // are declared. The constructor reads them at this same point.
		 out.writeString(currentCity);
		 out.writeString(district);
		 out.writeString(draftVersion);
		 out.writeInt(maxNum);
		 out.writeString(videoImg);
		 out.writeString(modelPostData);
	     out.writeString(diaryPostData);
	     out.writeString(seedingPostData);
	     out.writeString(postToData);
	     out.writeInt(boardType);
	     out.writeInt(position);
	     out.writeString(firstCityName);
	     out.writeString(louCirclePostData);
	     out.writeString(sId);
	     out.writeString(postThreadData);
	     out.writeString(pid_str);
	     // topicPostData is the last value written. A field appended after it must also be read
	     // after topicPostData in the constructor.
	     out.writeString(topicPostData);
	 }
	 
	 public String getAddress() {
		return Address;
	}

	public String getAssess() {
		return assess;
	}

	public String getAtList() {
		return atList;
	}

	public String getAttachment() {
		return attachment;
	}

	public int getBoardType() {
		return boardType;
	}

	public int getCanChangeExp() {
		return canChangeExp;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getCity() {
		return city;
	}

	public int getCostNum() {
		return costNum;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCurrentCity() {
		return currentCity;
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

	public String getDraftVersion() {
		return draftVersion;
	}

	public String getFilterConfig() {
		return filterConfig;
	}

	public String getFirstCityName() {
		return firstCityName;
	}

	public String getFname() {
		return fname;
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

	public long getId() {
		return Id;
	}

	public String getImgs() {
		return imgs;
	}

	public int getIsEdit() {
		return isEdit;
	}

	public int getIsGroupThread() {
		return isGroupThread;
	}

	public double getLat() {
		return Lat;
	}

	public double getLon() {
		return Lon;
	}

	public String getLouCirclePostData() {
		return louCirclePostData;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public int getModelId() {
		return modelId;
	}

	public String getModelPostData() {
		return modelPostData;
	}

	public int getPicNum() {
		return picNum;
	}

	public long getPid() {
		return pid;
	}

	public String getPid_str() {
		return pid_str;
	}

	public int getPosition() {
		return position;
	}

	public String getPostThreadData() {
		return postThreadData;
	}

	public String getPostToData() {
		return postToData;
	}

	/**
	 * Returns 2 for a draft built with the no-arg constructor unless setPublishType has changed
	 * it.
	 */
	public int getPublishType() {
		return publishType;
	}

	public long getQuanUid() {
		return quanUid;
	}

	public String getRefBid() {
		return refBid;
	}

	public String getRefTid() {
		return refTid;
	}

	public String getSeBandName() {
		return seBandName;
	}

	public String getSeedingPostData() {
		return seedingPostData;
	}

	public int getShowBandType() {
		return showBandType;
	}

	public int getStageId() {
		return stageId;
	}

	public String getSubject() {
		return subject;
	}

	public long getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getTopicList() {
		return topicList;
	}

	public String getTopicPostData() {
		return topicPostData;
	}

	public long getUid() {
		return uid;
	}

	public String getUidList() {
		return uidList;
	}

	public long getVideoCost() {
		return videoCost;
	}

	public String getVideoData() {
		return videoData;
	}

	public String getVideoFile() {
		return videoFile;
	}

	public String getVideoImg() {
		return videoImg;
	}

	public int getVideoType() {
		return videoType;
	}

	public long getmBid() {
		return mBid;
	}

	public String getmContent() {
		return mContent;
	}

	public String getmDiaryCostJSONStr() {
		return mDiaryCostJSONStr;
	}

	public long getmFid() {
		return mFid;
	}

	public String getmPath() {
		return mPath;
	}

	public String getmStage() {
		return mStage;
	}

	public String getmThreadTag() {
		return mThreadTag;
	}

	public String getsId() {
		return sId;
	}

	public int gettExp() {
		return tExp;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAssess(String assess) {
		this.assess = assess;
	}

	public void setAtList(String atList) {
		this.atList = atList;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}

	public void setCanChangeExp(int canChangeExp) {
		this.canChangeExp = canChangeExp;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCostNum(int costNum) {
		this.costNum = costNum;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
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

	public void setDraftVersion(String draftVersion) {
		this.draftVersion = draftVersion;
	}

	public void setFilterConfig(String filterConfig) {
		this.filterConfig = filterConfig;
	}

	public void setFirstCityName(String firstCityName) {
		this.firstCityName = firstCityName;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	/**
	 * Like the other hasSticker setters, this accepts any int. Nothing in this class limits the
	 * value to 0 or 1.
	 */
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

	/**
	 * Changing Id changes which row the DAO targets on update or delete. ORMLite normally fills it
	 * itself when the draft is first created.
	 */
	public void setId(long id) {
		Id = id;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIsEdit(int isEdit) {
		this.isEdit = isEdit;
	}

	public void setIsGroupThread(int isGroupThread) {
		this.isGroupThread = isGroupThread;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public void setLon(double lon) {
		Lon = lon;
	}

	public void setLouCirclePostData(String louCirclePostData) {
		this.louCirclePostData = louCirclePostData;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setModelPostData(String modelPostData) {
		this.modelPostData = modelPostData;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setPid_str(String pid_str) {
		this.pid_str = pid_str;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPostThreadData(String postThreadData) {
		this.postThreadData = postThreadData;
	}

	public void setPostToData(String postToData) {
		this.postToData = postToData;
	}

	public void setPublishType(int publishType) {
		this.publishType = publishType;
	}

	public void setQuanUid(long quanUid) {
		this.quanUid = quanUid;
	}

	public void setRefBid(String refBid) {
		this.refBid = refBid;
	}

	public void setRefTid(String refTid) {
		this.refTid = refTid;
	}

	public void setSeBandName(String seBandName) {
		this.seBandName = seBandName;
	}

	public void setSeedingPostData(String seedingPostData) {
		this.seedingPostData = seedingPostData;
	}

	public void setShowBandType(int showBandType) {
		this.showBandType = showBandType;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicList(String topicList) {
		this.topicList = topicList;
	}

	public void setTopicPostData(String topicPostData) {
		this.topicPostData = topicPostData;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUidList(String uidList) {
		this.uidList = uidList;
	}

	public void setVideoCost(long videoCost) {
		this.videoCost = videoCost;
	}

	public void setVideoData(String videoData) {
		this.videoData = videoData;
	}

	public void setVideoFile(String videoFile) {
		this.videoFile = videoFile;
	}

	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	public void setmBid(long mBid) {
		this.mBid = mBid;
	}

	public void setmContent(String mContent) {
		this.mContent = mContent;
	}

	public void setmDiaryCostJSONStr(String mDiaryCostJSONStr) {
		this.mDiaryCostJSONStr = mDiaryCostJSONStr;
	}

	public void setmFid(long mFid) {
		this.mFid = mFid;
	}

	public void setmPath(String mPath) {
		this.mPath = mPath;
	}

	public void setmStage(String mStage) {
		this.mStage = mStage;
	}

	public void setmThreadTag(String mThreadTag) {
		this.mThreadTag = mThreadTag;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public void settExp(int tExp) {
		this.tExp = tExp;
	}

	// 读取顺序须与writeToParcel的写入顺序一致
    public ThreadEditDraftData(Parcel in) {
    	// Field initializers run before this body, so every default (the "" strings, publishType
    	// 2, videoType 1, canChangeExp 1) is overwritten by the parcelled value. That includes
    	// nulls, since a null written by writeString is read back as null.
    	Id = in.readLong();
    	mContent = in.readString();
    	mPath = in.readString();
    	mThreadTag = in.readString();
    	isGroupThread = in.readInt();
    	mBid = in.readLong();
    	mFid = in.readLong();
    	city = in.readString();
    	createTime = in.readLong();
    	showBandType = in.readInt();
    	seBandName = in.readString();
    	uid = in.readLong();
    	fname = in.readString();
    	subject = in.readString();
    	tExp = in.readInt();
    	refTid = in.readString();
    	refBid = in.readString();
    	assess = in.readString();
    	describe0 = in.readString();
    	describe1 = in.readString();
    	describe2 = in.readString();
    	describe3 = in.readString();
    	describe4 = in.readString();
    	describe5 = in.readString();
    	describe6 = in.readString();
    	describe7 = in.readString();
    	describe8 = in.readString();
    	hasSticker0 = in.readInt();
    	hasSticker1 = in.readInt();
    	hasSticker2 = in.readInt();
    	hasSticker3 = in.readInt();
    	hasSticker4 = in.readInt();
    	hasSticker5 = in.readInt();
    	hasSticker6 = in.readInt();
    	hasSticker7 = in.readInt();
    	hasSticker8 = in.readInt();
    	canChangeExp = in.readInt();
    	quanUid = in.readLong();
    	Address = in.readString();
    	// Read straight into the fields, matching the two doubles written through getLat and
    	// getLon.
    	Lat = in.readDouble();
    	Lon = in.readDouble();
    	imgs = in.readString();
    	title = in.readString();
    	picNum = in.readInt();
    	modelId = in.readInt();
    	categoryId = in.readInt();
    	costNum = in.readInt();
    	stageId = in.readInt();
    	tid = in.readLong();
    	pid = in.readLong();
    	mStage = in.readString();
    	mDiaryCostJSONStr = in.readString();
    	isEdit = in.readInt();
    	attachment = in.readString();
    	videoData = in.readString();
    	videoFile = in.readString();
    	videoType = in.readInt();
    	filterConfig = in.readString();
    	videoCost = in.readLong();
    	publishType = in.readInt();
    	topicList = in.readString();
    	atList = in.readString();
    	uidList = in.readString();
    	currentCity = in.readString();
    	district = in.readString();
    	draftVersion = in.readString();
    	maxNum = in.readInt();
    	videoImg = in.readString();
    	modelPostData = in.readString();
		diaryPostData = in.readString();
		seedingPostData = in.readString();
		postToData = in.readString();
		boardType = in.readInt();
		position = in.readInt();
		firstCityName = in.readString();
		louCirclePostData = in.readString();
		sId = in.readString();
		postThreadData = in.readString();
		pid_str = in.readString();
		// Last read, pairing with the final writeString of topicPostData. Reading past this point
		// would run off the values writeToParcel wrote.
		topicPostData = in.readString();
    }

	/**
	 * ORMLite builds each row object through a no-argument constructor when querying the table, so
	 * this must stay. It leaves every field at its initializer value.
	 */
	public ThreadEditDraftData() {
		
	}
}
