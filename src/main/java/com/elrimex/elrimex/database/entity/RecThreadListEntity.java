/*
 * Models one entry of a post list, adding thread, author, recommendation, advertising and media
 * data to the like-and-share data inherited from ZanAndShareData. Most members are plain
 * properties, but defaults keep many values non-null, setAuthor ignores null, and setVideoAddr
 * derives videoSize from the video address. getZcid reads the zcid key out of the extra JSON
 * string on every call instead of storing it.
 */
package com.elrimex.elrimex.database.entity;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.ThreadEntity;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.ZanAndShareData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 帖子列表结构体
 */
public class RecThreadListEntity extends ZanAndShareData {
	/**
	 * Empty-string defaults here and on cityname, advLink, pic_url, topShowUrl and the recommend_*
	 * strings let callers read them without null checks until a setter passes null.
	 */
	private String address = "";

	private String advContent;

	private String advLink = "";

	/**
	 * Created eagerly; setAuthor ignores null, so that setter alone cannot clear it.
	 */
	private Author author = new Author(); // 作者信息

	private int board_type;

	private String cate_url;

	private int category;

	private String cityid;

	private String cityname = "";

	private String created_at;

	private String distance;

	/**
	 * Raw JSON text; getZcid parses it on each call, so a malformed value only shows up then, as a
	 * logged error.
	 */
	private String extra;

	private String first_pid;

	private String fname;
	private boolean holdVideo;
	private boolean is_pic_show;

	private String last_post_time;

	private int recommend_show_type;
	private double lat = 0d;
	private double lon = 0d;

	private String recommend_subject = "";

	private boolean showAdvTxt;

	private int statisticPo;

	private String status;

	private String subject;

	/**
	 * Created eagerly like author, but setThread accepts null, so getThread can return null after
	 * such a call.
	 */
	private ThreadEntity thread = new ThreadEntity();

	private String thread_type;

	private String url;
	private ArrayList<ThreadTag> recommend_list_tag;

	private int views;

	/**
	 * Numeric ids start at 0 and pid at the string "0", so an unset id reads as zero rather than
	 * null.
	 */
	private long tid = 0L;
	private long fid = 0L;
	private String pid = "0";
	private int replies = 0;
	private String pic_url = "";
	/**
	 * Stays null until setImgList; the getter returns the stored list itself, so changes a caller
	 * makes to it show up here.
	 */
	private ArrayList<String> imgList = null;
	private int firstWidth = 0;
	private int firstHeight = 0;
	/**
	 * Fixed two-element array that setVideoSize overwrites in place; getVideoSize hands out this
	 * same array, so a caller writing to it changes this entity's size.
	 */
	private int[] videoSize = {0, 0};
	/**
	 * All flags start false, so a new entry counts as unread, not an ad, not pinned, and not a
	 * vote, pk or favourite until set.
	 */
	private boolean is_read = false;
	private boolean isAdv = false;
	private boolean isTopThread = false;
	private String topShowUrl = "";
	private String recommend_content = "";
	private String recommend_images = "";
	private String recommend_url = "";
	private int picSize = 0;
	private int recommend_image_show_type = 0;
	private int recommend_video_show_type = 0;
	private boolean isVote = false;
	private boolean isPk = false;
	private boolean isFav = false;

	private ArrayList<ThreadTag> thread_tags;

	private String video_addr;

	private String video_addr_pic;

	private int recommend_source_type;
	public String getAddress () {
		return address;
	}

	private String statisticId = "";

	public String getAdvContent () {
		return advContent;
	}

	public String getAdvLink () {
		return advLink;
	}

	public Author getAuthor () {
		return author;
	}

	public int getBoard_type () {
		return board_type;
	}

	public String getCate_url () {
		return cate_url;
	}

	public int getCategory () {
		return category;
	}

	public String getCityid () {
		return cityid;
	}

	public String getCityname () {
		return cityname;
	}

	public String getCreated_at () {
		return created_at;
	}

	public String getDistance () {
		return distance;
	}

	public String getExtra () {
		return extra;
	}

	public long getFid () {
		return fid;
	}

	public int getFirstHeight () {
		return firstHeight;
	}

	public int getFirstWidth () {
		return firstWidth;
	}

	public String getFirst_pid () {
		return first_pid;
	}

	public String getFname () {
		return fname;
	}

	public ArrayList<String> getImgList () {
		return imgList;
	}

	public String getLast_post_time () {
		return last_post_time;
	}

	public double getLat () {
		return lat;
	}

	public double getLon () {
		return lon;
	}

	public int getPicSize () {
		return picSize;
	}

	public String getPic_url () {
		return pic_url;
	}

	public String getPid () {
		return pid;
	}

	/**
	 * Getter names here use camel case while the fields are recommend_image_show_type and
	 * recommend_video_show_type.
	 */
	public int getRecommendImageShowType () {
		return recommend_image_show_type;
	}

	public int getRecommendVideoShowType () {
		return recommend_video_show_type;
	}

	public String getRecommend_content () {
		return recommend_content;
	}

	public String getRecommend_images () {
		return recommend_images;
	}

	public ArrayList<ThreadTag> getRecommend_list_tag () {
		return recommend_list_tag;
	}

	public int getRecommend_show_type () {
		return recommend_show_type;
	}

	public int getRecommend_source_type () {
		return recommend_source_type;
	}

	public String getRecommend_subject () {
		return recommend_subject;
	}

	public String getRecommend_url () {
		return recommend_url;
	}

	public int getReplies () {
		return replies;
	}

	public String getStatisticId () {
		return statisticId;
	}

	public int getStatisticPo () {
		return statisticPo;
	}

	public String getStatus () {
		return status;
	}

	public String getSubject () {
		return subject;
	}

	public ThreadEntity getThread () {
		return thread;
	}

	public ArrayList<ThreadTag> getThread_tags () {
		return thread_tags;
	}

	public String getThread_type () {
		return thread_type;
	}

	public long getTid () {
		return tid;
	}

	public String getTopShowUrl () {
		return topShowUrl;
	}

	public String getUrl () {
		return url;
	}

	public String getVideoAddr () {
		return video_addr;
	}

	public String getVideoAddrPic () {
		return video_addr_pic;
	}

	public int[] getVideoSize () {
		return videoSize;
	}

	public int getViews () {
		return views;
	}

	public String getZcid () {
		// Returns "" when extra is empty, is not a JSON object, or lacks zcid; JSON errors are
		// logged, not thrown. Example: {"zcid":"12"} gives "12", {"vote":"1"} gives "".
		if (CommonUtil.isEmpty(extra)) {
			return "";
		}
		// 从 extra 的 JSON 中读取 zcid
		try {
			JSONObject object = new JSONObject(extra);
			if (object.has("zcid")) {
				// getString also turns a numeric value into text, so {"zcid":12} yields "12" as
				// well.
				return object.getString("zcid");
			}
		}
		catch (Exception e) {
			LoggerUtil.error(e);
		}
		return "";
	}

	/**
	 * True whenever video_addr is non-empty; setVideoAddr uses the same test before computing
	 * videoSize.
	 */
	public boolean hasExternalVideo () {
		return CommonUtil.isNotEmpty(video_addr);
	}

	public boolean isAdv () {
		return isAdv;
	}

	public boolean isFav () {
		return isFav;
	}

	public boolean isHoldVideo () {
		return holdVideo;
	}

	public boolean isPk () {
		return isPk;
	}

	public boolean isShowAdvTxt () {
		return showAdvTxt;
	}

	public boolean isTopThread () {
		return isTopThread;
	}

	public boolean isVote () {
		return isVote;
	}

	public boolean is_pic_show () {
		return is_pic_show;
	}

	public boolean is_read () {
		return is_read;
	}

	public void setAddress (String address) {
		this.address = address;
	}

	public void setAdv (boolean isAdv) {
		this.isAdv = isAdv;
	}

	public void setAdvContent (String advContent) {
		this.advContent = advContent;
	}

	public void setAdvLink (String advLink) {
		this.advLink = advLink;
	}

	public void setAuthor (Author author) {
		// A null argument is ignored and the current author kept, preserving the eager default.
		if (author == null) {
			return;
		}
		this.author = author;
	}

	public void setBoard_type (int board_type) {
		this.board_type = board_type;
	}

	public void setCate_url (String cate_url) {
		this.cate_url = cate_url;
	}

	public void setCategory (int category) {
		this.category = category;
	}

	public void setCityid (String cityid) {
		this.cityid = cityid;
	}

	public void setCityname (String cityname) {
		this.cityname = cityname;
	}

	public void setCreated_at (String created_at) {
		this.created_at = created_at;
	}

	public void setDistance (String distance) {
		this.distance = distance;
	}

	public void setExtra (String extra) {
		this.extra = extra;
	}

	public void setFav (boolean isFav) {
		this.isFav = isFav;
	}

	public void setFid (long fid) {
		this.fid = fid;
	}

	public void setFirstHeight (int firstHeight) {
		this.firstHeight = firstHeight;
	}

	public void setFirstWidth (int firstWidth) {
		this.firstWidth = firstWidth;
	}

	public void setFirst_pid (String first_pid) {
		this.first_pid = first_pid;
	}

	public void setFname (String fname) {
		this.fname = fname;
	}

	public void setHoldVideo (boolean holdVideo) {
		this.holdVideo = holdVideo;
	}

	public void setImgList (ArrayList<String> imgList) {
		this.imgList = imgList;
	}

	public void setIs_pic_show (boolean is_pic_show) {
		this.is_pic_show = is_pic_show;
	}

	public void setIs_read (boolean is_read) {
		this.is_read = is_read;
	}

	public void setLat (double lat) {
		this.lat = lat;
	}

	public void setLon (double lon) {
		this.lon = lon;
	}

	public void setPicSize (int picSize) {
		this.picSize = picSize;
	}

	public void setPic_url (String pic_url) {
		this.pic_url = pic_url;
	}

	public void setPid (String pid) {
		this.pid = pid;
	}

	public void setPk (boolean isPk) {
		this.isPk = isPk;
	}

	public void setRecommend_content (String recommend_content) {
		this.recommend_content = recommend_content;
	}

	public void setRecommend_images (String recommend_images) {
		this.recommend_images = recommend_images;
	}

	public void setRecommend_list_tag (ArrayList<ThreadTag> recommend_list_tag) {
		this.recommend_list_tag = recommend_list_tag;
	}

	public void setRecommend_show_type (int recommend_show_type) {
		this.recommend_show_type = recommend_show_type;
	}

	public void setRecommend_source_type (int recommend_source_type) {
		this.recommend_source_type = recommend_source_type;
	}

	public void setRecommend_subject (String recommend_subject) {
		this.recommend_subject = recommend_subject;
	}

	public void setRecommend_url (String recommend_url) {
		this.recommend_url = recommend_url;
	}

	public void setReplies (int replies) {
		this.replies = replies;
	}

	public void setShowAdvTxt (boolean showAdvTxt) {
		this.showAdvTxt = showAdvTxt;
	}

	public void setStatisticId (String statisticId) {
		this.statisticId = statisticId;
	}

	public void setStatisticPo (int statisticPo) {
		this.statisticPo = statisticPo;
	}

	public void setStatus (String status) {
		this.status = status;
	}

	public void setSubject (String subject) {
		this.subject = subject;
	}

	public void setThread (ThreadEntity thread) {
		this.thread = thread;
	}

	public void setThread_tags (ArrayList<ThreadTag> thread_tags) {
		this.thread_tags = thread_tags;
	}

	public void setThread_type (String thread_type) {
		this.thread_type = thread_type;
	}

	public void setTid (long tid) {
		this.tid = tid;
	}

	public void setTopShowUrl (String topShowUrl) {
		this.topShowUrl = topShowUrl;
	}

	public void setTopThread (boolean isTopThread) {
		this.isTopThread = isTopThread;
	}

	public void setUrl (String url) {
		this.url = url;
	}

	public void setVideoAddr (String video_addr) {
		this.video_addr = video_addr;
		// An empty address leaves the previous videoSize untouched instead of resetting it to {0,
		// 0}.
		if (CommonUtil.isNotEmpty(video_addr)) {
			setVideoSize(StringUtil.getPictureSize(this.video_addr));
		}
	}

	public void setVideoAddrPic (String video_addr_pic) {
		this.video_addr_pic = video_addr_pic;
	}

	public void setVideoSize (int[] videoSize) {
		// Null keeps the old size. Otherwise only the first two elements are copied into the
		// existing array, so the argument needs at least two and is not retained; e.g. {640, 360}
		// replaces the pair while the array reference stays the same.
		if (videoSize == null) {
			return;
		}
		this.videoSize[0] = videoSize[0];
		this.videoSize[1] = videoSize[1];
	}

	public void setViews (int views) {
		this.views = views;
	}

	public void setVote (boolean isVote) {
		this.isVote = isVote;
	}
}
