/*
 * Mutable ad record with a getter and setter for every field and no checks or derived values. Ids
 * such as fid, tid and pid are Strings while authorUid is a long, so callers must convert ids
 * between the two forms. Unset strings stay null, and the int counters views, replies and
 * showStyle stay 0.
 */
package com.elrimex.elrimex.database.entity;

/**
 * 广告帖子：一条广告的内容。
 * Filled by Gson or DataParser from the ad JSON, so each field is named like its JSON key.
 */
public class AdvThreadEntity {

	private String fid;
	private String fname;
	private String tid;
	private String pid;
	private String author;
	/**
	 * authorUid is the only long field, so a uid held as a String must be parsed before it is
	 * passed to setAuthorUid.
	 */
	private long authorUid;
	private String avatar;
	private String cityName;
	/**
	 * Keep tbmTextContent named as it stands, because the class comment ties field names to JSON
	 * keys and a rename could leave the field unset.
	 */
	private String tbmTextContent;
	private String image;
	private String video;
	private String link;
	/**
	 * param is kept as a raw string beside link, and nothing here parses it.
	 */
	private String param;
	private int views;
	private int replies;
	/**
	 * showStyle takes whatever int the data supplies; this class does not check its range.
	 */
	private int showStyle;

	public String getFid () {
		return fid;
	}

	public void setFid (String fid) {
		this.fid = fid;
	}

	public String getFname () {
		return fname;
	}

	public void setFname (String fname) {
		this.fname = fname;
	}

	public String getTid () {
		return tid;
	}

	public void setTid (String tid) {
		this.tid = tid;
	}

	public String getPid () {
		return pid;
	}

	public void setPid (String pid) {
		this.pid = pid;
	}

	public String getAuthor () {
		return author;
	}

	public void setAuthor (String author) {
		this.author = author;
	}

	public long getAuthorUid () {
		return authorUid;
	}

	public void setAuthorUid (long authorUid) {
		this.authorUid = authorUid;
	}

	public String getAvatar () {
		return avatar;
	}

	public void setAvatar (String avatar) {
		this.avatar = avatar;
	}

	public String getCityName () {
		return cityName;
	}

	public void setCityName (String cityName) {
		this.cityName = cityName;
	}

	public String getTbmTextContent () {
		return tbmTextContent;
	}

	public void setTbmTextContent (String tbmTextContent) {
		this.tbmTextContent = tbmTextContent;
	}

	public String getImage () {
		return image;
	}

	public void setImage (String image) {
		this.image = image;
	}

	public String getVideo () {
		return video;
	}

	public void setVideo (String video) {
		this.video = video;
	}

	public String getLink () {
		return link;
	}

	public void setLink (String link) {
		this.link = link;
	}

	public String getParam () {
		return param;
	}

	public void setParam (String param) {
		this.param = param;
	}

	public int getViews () {
		return views;
	}

	public void setViews (int views) {
		this.views = views;
	}

	public int getReplies () {
		return replies;
	}

	public void setReplies (int replies) {
		this.replies = replies;
	}

	public int getShowStyle () {
		return showStyle;
	}

	public void setShowStyle (int showStyle) {
		this.showStyle = showStyle;
	}
}
