/*
 * Describes one board with identity, location, counters, flags and a shop_extra JSON string. Most
 * fields are public yet also have getters and setters, so callers can bypass the accessors. Five
 * getters derive values from shop_extra: each parses it anew on every call with org.json and reads
 * a key under shopInfo or boardShopCategory. Each returns a fixed fallback when shop_extra is
 * empty, the keys are missing or parsing fails.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class Board implements IResponseData, Serializable {
	public long bid;
	public String city_id;
	public String name;
	public String domain;
	public String cover;
	private String avatar_url;
	/**
	 * description, announcement, address and city_name start as "", while the other String fields
	 * start null.
	 */
	public String description = "";
	public String announcement = "";
	private int verify;
	public String lat;
	public String lon;
	public int status;
	public int subscribe_num;
	public int tid_num;
	public boolean subscribe;
	public String address = "";
	public int visit_num;
	/**
	 * Defaults to true; only setCan_publish changes it.
	 */
	private boolean can_publish = true;
	public int today_tid_num;
	private int board_type;
	/**
	 * exp_sign is explicitly 0; verify, board_type and announce_status default to 0 implicitly.
	 */
	private int exp_sign = 0;
	public int announce_status;
	/**
	 * Stays null until setPic_urls is called or the field is assigned directly.
	 */
	public List<String> pic_urls;
	public long uid;
	public String user_name;
	private boolean is_pic_show;
	private String city_name = "";

	/**
	 * Nothing is cached: changing this string changes the next result of every derived getter.
	 */
	public String shop_extra;//JSON，含shopInfo和boardShopCategory

	public String getAddress() {
		return address;
	}

	public int getAnnounce_status() {
		return announce_status;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public long getBid() {
		return bid;
	}

	public int getBoard_type() {
		return board_type;
	}


	/**
	 * Reads boardShopCategory.certifiedName; a missing key or invalid JSON throws JSONException,
	 * which is logged and leads to the fallback label. Example:
	 * {"boardShopCategory":{"certifiedName":""}} parses fine, but the empty value also yields the
	 * fallback.
	 */
	public String getCertifiedName() {
		if (!CommonUtil.isEmpty(shop_extra)) {
			try {
				String certifiedName = new JSONObject(shop_extra).getJSONObject("boardShopCategory").getString("certifiedName");
				return TextUtils.isEmpty(certifiedName) ? "商家认证" : certifiedName;
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
		return "商家认证";
	}

	/**
	 * Reads shopInfo.categoryParentId as a long; -1 signals that shop_extra is empty or the value
	 * could not be read, and failures are logged.
	 */
	public long getCategoryParentId() {
		if (CommonUtil.isEmpty(shop_extra)) {
			return -1;
		}
		try {
			return new JSONObject(shop_extra).getJSONObject("shopInfo").getLong("categoryParentId");
		} catch (Exception e) {
			LoggerUtil.error(e);
			return -1;
		}
	}

	/**
	 * Same pattern as getCategoryParentId for shopInfo.citySiteId, read as an int with -1 as the
	 * fallback.
	 */
	public int getCitySiteId() {
		if (CommonUtil.isEmpty(shop_extra)) {
			return -1;
		}
		try {
			return new JSONObject(shop_extra).getJSONObject("shopInfo").getInt("citySiteId");
		} catch (Exception e) {
			LoggerUtil.error(e);
			return -1;
		}
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getCover() {
		return cover;
	}

	public String getDescription() {
		return description;
	}

	public String getDomain() {
		return domain;
	}


	/**
	 * Mirrors getCertifiedName for boardShopCategory.entranceName with its own fallback label; the
	 * local variable is named certifiedName though it holds entranceName.
	 */
	public String getEntranceName() {
		if (!CommonUtil.isEmpty(shop_extra)) {
			try {
				String certifiedName = new JSONObject(shop_extra).getJSONObject("boardShopCategory").getString("entranceName");
				return TextUtils.isEmpty(certifiedName) ? "商家圈" : certifiedName;
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
		return "商家圈";
	}

	public int getExp_sign() {
		return exp_sign;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getName() {
		return name;
	}

	public List<String> getPic_urls() {
		return pic_urls;
	}

	/**
	 * Returns shopInfo.shopId as a string, or "0" when shop_extra is empty or reading fails;
	 * unlike the other derived getters, failures here are not logged.
	 */
	public String getShopId() {
		if (CommonUtil.isEmpty(shop_extra)) {
			return "0";
		}
		try {
			return new JSONObject(shop_extra).getJSONObject("shopInfo").getString("shopId");
		} catch (Exception e) {
		}
		return "0";
	}

	public String getShop_extra() {
		return shop_extra;
	}

	public int getStatus() {
		return status;
	}

	public int getSubscribe_num() {
		return subscribe_num;
	}

	public int getTid_num() {
		return tid_num;
	}

	public int getToday_tid_num() {
		return today_tid_num;
	}

	public long getUid() {
		return uid;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getVerify() {
		return verify;
	}

	public int getVisit_num() {
		return visit_num;
	}

	public boolean isCan_publish() {
		return can_publish;
	}

	public boolean isSubscribe() {
		return subscribe;
	}

	/**
	 * Accessor for is_pic_show; its setter is setIs_pic_show.
	 */
	public boolean is_pic_show() {
		return is_pic_show;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAnnounce_status(int announce_status) {
		this.announce_status = announce_status;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setBoard_type(int board_type) {
		this.board_type = board_type;
	}

	public void setCan_publish(boolean can_publish) {
		this.can_publish = can_publish;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setExp_sign(int exp_sign) {
		this.exp_sign = exp_sign;
	}

	public void setIs_pic_show(boolean is_pic_show) {
		this.is_pic_show = is_pic_show;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPic_urls(List<String> pic_urls) {
		this.pic_urls = pic_urls;
	}

	public void setShop_extra(String shop_extra) {
		this.shop_extra = shop_extra;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubscribe(boolean subscribe) {
		this.subscribe = subscribe;
	}

	public void setSubscribe_num(int subscribe_num) {
		this.subscribe_num = subscribe_num;
	}

	public void setTid_num(int tid_num) {
		this.tid_num = tid_num;
	}

	public void setToday_tid_num(int today_tid_num) {
		this.today_tid_num = today_tid_num;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setVerify(int verify) {
		this.verify = verify;
	}

	public void setVisit_num(int visit_num) {
		this.visit_num = visit_num;
	}
}
