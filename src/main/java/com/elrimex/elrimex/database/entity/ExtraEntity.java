/*
 * Carries optional extra attributes of a post, built by createExtraEntity from a JSON string
 * through Gson, which sets fields directly by reflection, including those with no setter such as
 * hasTagCover. getImageUrlList derives a list from the comma-separated imageUrls, passing each
 * entry through CommonUtil.imgToAtt3Size with "m320x", and caches it in imageUrlList.
 */
package com.elrimex.elrimex.database.entity;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

public class ExtraEntity {

	private String zcid;
	private String vote;
	private String pk;
	private String openHongBao;
	private int item;
	private boolean holdVideo = false;
	private double lat;
	private String imageUrls;
	/**
	 * Lazily filled cache; null until getImageUrlList finds at least one non-empty entry.
	 */
	private ArrayList<String> imageUrlList;
	private String summary;
	private String videoUrl;
	private String gatherId;
	/**
	 * Starts as an empty string rather than null when the JSON omits it, because Gson runs the
	 * field initializers of the implicit no-argument constructor.
	 */
	private String address = "";
	private boolean shareThreadDeleted;
	private int picNum;

	public int getPicNum () {
		return picNum;
	}

	public void setPicNum (int picNum) {
		this.picNum = picNum;
	}

	public boolean isShareThreadDeleted () {
		return shareThreadDeleted;
	}

	public void setShareThreadDeleted (boolean shareThreadDeleted) {
		this.shareThreadDeleted = shareThreadDeleted;
	}

	public String getAddress () {
		return address;
	}

	public void setAddress (String address) {
		this.address = address;
	}

	private double lon;
	private boolean blankSubject;

	private int hasTagCover = 0;
	private int ratePlusNumber;

	public String getGatherId () {
		return gatherId;
	}

	public void setGatherId (String gatherId) {
		this.gatherId = gatherId;
	}

	public double getLat () {
		return lat;
	}

	public double getLon () {
		return lon;
	}

	public void setLat (double lat) {
		this.lat = lat;
	}

	public void setLon (double lon) {
		this.lon = lon;
	}

	public String getVideoUrl () {
		return videoUrl;
	}

	public void setVideoUrl (String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getSummary () {
		return summary;
	}

	public void setSummary (String summary) {
		this.summary = summary;
	}

	public ArrayList<String> getImageUrlList () {
		// Once cached, later setImageUrls calls do not change the returned list.
		if (imageUrlList != null) {
			return imageUrlList;
		}
		if (CommonUtil.isEmpty(imageUrls)) {
			return null;
		}
		// 将逗号分隔的图片地址转换为 m320x 尺寸并缓存
		ArrayList<String> tmpList = new ArrayList<String>();
		// Example: "a.jpg,,b.jpg" splits into three parts; the empty middle one is skipped, giving
		// two converted URLs.
		String[] tmpArr = imageUrls.split(",");
		for (String tmp : tmpArr) {
			if (CommonUtil.isNotEmpty(tmp)) {
				tmpList.add(CommonUtil.imgToAtt3Size(tmp, "m320x"));
			}
		}
		// Only a non-empty result is cached; if every part is empty the method returns null and
		// rebuilds on the next call.
		if (tmpList.size() > 0) {
			this.imageUrlList = tmpList;
		}
		return imageUrlList;
	}

	public String getImageUrls () {
		return imageUrls;
	}

	public void setImageUrls (String imageUrls) {
		this.imageUrls = imageUrls;
	}

	public boolean getHoldVideo () {
		return holdVideo;
	}

	public void setHoldVideo (boolean holdVideo) {
		this.holdVideo = holdVideo;
	}

	public int getItem () {
		return item;
	}

	public void setItem (int item) {
		this.item = item;
	}

	public String getOpenHongBao () {
		return openHongBao;
	}

	public void setOpenHongBao (String openHongBao) {
		this.openHongBao = openHongBao;
	}

	public String getPk () {
		return pk;
	}

	public void setPk (String pk) {
		this.pk = pk;
	}

	public String getVote () {
		return vote;
	}

	public void setVote (String vote) {
		this.vote = vote;
	}

	public String getZcid () {
		return zcid;
	}

	public void setZcid (String zcid) {
		this.zcid = zcid;
	}

	/**
	 * Returns null for an empty string or when Gson throws on malformed JSON; the error is logged,
	 * not rethrown.
	 */
	public static ExtraEntity createExtraEntity (String extra) {
		if (CommonUtil.isEmpty(extra)) {
			return null;
		}
		try {
			return GsonUtil.getGson().fromJson(extra, ExtraEntity.class);
		}
		catch (Exception e) {
			LoggerUtil.error(e);
		}
		return null;
	}

	public boolean isBlankSubject () {
		return blankSubject;
	}

	public void setBlankSubject (boolean blankSubject) {
		this.blankSubject = blankSubject;
	}

	/**
	 * Returns the int flag despite the is-prefix; with no setter, only deserialization or the
	 * default 0 decide its value.
	 */
	public int isHasTagCover () {
		return hasTagCover;
	}

	public void setRatePlusNumber (int ratePlusNumber) {
		this.ratePlusNumber = ratePlusNumber;
	}

	public int getRatePlusNumber () {
		return ratePlusNumber;
	}

}
