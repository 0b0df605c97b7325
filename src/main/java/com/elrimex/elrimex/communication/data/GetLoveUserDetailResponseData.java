/*
 * Holds a love-user detail reply in two parts. One is a LoveDetailEntity with the user's counts,
 * verification values, VIP data and avatar. The other is a list of LoveLuckInfoListEntity items,
 * each with an image, intro, subject and URL. Neither part has an initializer, so both getters
 * return null until the setters fill them. Only getVip_expire_time does more than return its
 * field: it formats the stored expiry through DateTool. Both nested classes are static, so they
 * can be created without an outer instance.
 */
package com.elrimex.elrimex.communication.data;

import android.text.TextUtils;

import com.elrimex.elrimex.util.DateTool;

import java.util.List;

public class GetLoveUserDetailResponseData extends JSONResponseData {
	private List<LoveLuckInfoListEntity> love_luck_info_list;
	private LoveDetailEntity love_detail;

	public LoveDetailEntity getLove_detail() {
		return love_detail;
	}

	public List<LoveLuckInfoListEntity> getLove_luck_info_list() {
		return love_luck_info_list;
	}

	public void setLove_detail(LoveDetailEntity love_detail) {
		this.love_detail = love_detail;
	}

	public void setLove_luck_info_list(List<LoveLuckInfoListEntity> love_luck_info_list) {
		this.love_luck_info_list = love_luck_info_list;
	}

	/**
	 * All string fields start null and all int fields start 0, and each setter stores its value
	 * without checks.
	 */
	public static class LoveDetailEntity {
		private String last_time;
		private int avatar_audit_status;
		private int car_verify;
		private int love_count;
		private String vip_expire_time;
		private String love_user_name;
		private String thread_url;
		private int house_verify;
		private int uid;
		private int visit_count;
		private int real_verify;
		private int complete_mate_choice;
		private String avatar_url;
		private int vip_user;
		private int edu_verify;

		public int getAvatar_audit_status() {
			return avatar_audit_status;
		}

		public String getAvatar_url() {
			return avatar_url;
		}

		public int getCar_verify() {
			return car_verify;
		}

		public int getComplete_mate_choice() {
			return complete_mate_choice;
		}

		public int getEdu_verify() {
			return edu_verify;
		}

		public int getHouse_verify() {
			return house_verify;
		}

		public String getLast_time() {
			return last_time;
		}

		public int getLove_count() {
			return love_count;
		}

		public String getLove_user_name() {
			return love_user_name;
		}

		public int getReal_verify() {
			return real_verify;
		}

		public String getThread_url() {
			return thread_url;
		}

		public int getUid() {
			return uid;
		}

		public String getVip_expire_time() {
            // The raw vip_expire_time is passed with the pattern "yyyy.MM.dd" to
            // DateTool.transDate, and that result, not the stored field, decides what is returned.
            String date = DateTool.transDate(vip_expire_time,"yyyy.MM.dd");
            // TextUtils.isEmpty is true for both null and "", so whenever transDate gives either,
            // the getter returns "" and never a bare suffix.
            if (TextUtils.isEmpty(date))
                return "";
            // Otherwise the formatted date gets a space and the suffix "到期", so a result T becomes
            // "T 到期".
            return date + " 到期" ;
		}

		public int getVip_user() {
			return vip_user;
		}

		public int getVisit_count() {
			return visit_count;
		}

		public void setAvatar_audit_status(int avatar_audit_status) {
			this.avatar_audit_status = avatar_audit_status;
		}

		public void setAvatar_url(String avatar_url) {
			this.avatar_url = avatar_url;
		}

		public void setCar_verify(int car_verify) {
			this.car_verify = car_verify;
		}

		public void setComplete_mate_choice(int complete_mate_choice) {
			this.complete_mate_choice = complete_mate_choice;
		}

		public void setEdu_verify(int edu_verify) {
			this.edu_verify = edu_verify;
		}

		public void setHouse_verify(int house_verify) {
			this.house_verify = house_verify;
		}

		public void setLast_time(String last_time) {
			this.last_time = last_time;
		}

		public void setLove_count(int love_count) {
			this.love_count = love_count;
		}

		public void setLove_user_name(String love_user_name) {
			this.love_user_name = love_user_name;
		}

		public void setReal_verify(int real_verify) {
			this.real_verify = real_verify;
		}

		public void setThread_url(String thread_url) {
			this.thread_url = thread_url;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		public void setVip_expire_time(String vip_expire_time) {
			// Stores the raw value unchanged; formatting happens only on read, so each call to
			// getVip_expire_time formats it again.
			this.vip_expire_time = vip_expire_time;
		}

		public void setVip_user(int vip_user) {
			this.vip_user = vip_user;
		}

		public void setVisit_count(int visit_count) {
			this.visit_count = visit_count;
		}
	}

	public static class LoveLuckInfoListEntity {
		private String image_url;
		private String intro;
		/**
		 * Only subject starts as "", so getSubject returns "" rather than null before it is set,
		 * while image_url, intro and url start null.
		 */
		private String subject = "";
		private String url;

		public String getImage_url() {
			return image_url;
		}

		public String getIntro() {
			return intro;
		}

		public String getSubject() {
			return subject;
		}

		public String getUrl() {
			return url;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
