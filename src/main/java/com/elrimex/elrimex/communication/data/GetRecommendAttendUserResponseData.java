/*
 * Models the recommended-users response: a list of RecommendListBean entries, each wrapping a
 * UserBean profile plus an alias, two attention values and a description. UserBean nests a
 * GroupBean and two medal lists, one of MedalListBean and one of Medal. Every type is a plain
 * mutable holder with a getter and setter per field. Nothing here validates or derives values, so
 * each field keeps its Java default until its setter runs.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendAttendUserResponseData extends JSONResponseData{
	/**
	 * Null until set, so callers must check it before iterating.
	 */
	private List<RecommendListBean> recommend_list;

	public List<RecommendListBean> getRecommend_list() {
		return recommend_list;
	}

	public void setRecommend_list(List<RecommendListBean> recommend_list) {
		this.recommend_list = recommend_list;
	}

	/**
	 * One recommendation entry; attention and special_attention are ints, both 0 when never set,
	 * and this code gives them no meaning as flag or count.
	 */
	public static class RecommendListBean {

		private String alias_name;
		private int attention;
		private int special_attention;
		/**
		 * Null until setUser runs, so getUser().getUid() on an unset entry throws a
		 * NullPointerException.
		 */
		private UserBean user;
		private String user_desc;

		public String getAlias_name() {
			return alias_name;
		}

		public int getAttention() {
			return attention;
		}

		public int getSpecial_attention() {
			return special_attention;
		}

		public UserBean getUser() {
			return user;
		}

		public String getUser_desc() {
			return user_desc;
		}

		public void setAlias_name(String alias_name) {
			this.alias_name = alias_name;
		}

		public void setAttention(int attention) {
			this.attention = attention;
		}

		public void setSpecial_attention(int special_attention) {
			this.special_attention = special_attention;
		}

		public void setUser(UserBean user) {
			this.user = user;
		}

		public void setUser_desc(String user_desc) {
			this.user_desc = user_desc;
		}

		/**
		 * Profile of the recommended user. Counts such as attend_count, fans_count, posts, threads
		 * and prestige are kept as String, not numbers, so callers must parse them and handle null
		 * or non-numeric text; uid is the only long-typed field.
		 */
		public static class UserBean {

			/**
			 * The boolean flags, including every *_bind field, default to false, so an unset flag
			 * can't be told apart from an explicit false.
			 */
			private boolean active;
			private String address;
			private boolean app_user;
			private String attend_count;
			private String avatar;
			/**
			 * birthday and reg_time are plain strings; no date parsing or format check happens
			 * here.
			 */
			private String birthday;
			private String color;
			private boolean email_bind;
			private String fans_count;
			private String gender;
			private GroupBean group;
			private String high_desc;
			private String high_verify;
			private String honour_desc;
			private String honour_verify;
			/**
			 * Accessors for is_-prefixed booleans keep the whole field name after the prefix,
			 * giving isIs_abnormal, isIs_security and isIs_ten_year.
			 */
			private boolean is_abnormal;
			private boolean is_security;
			private boolean is_ten_year;
			private String life_stage;
			/**
			 * medal_list and medals are separate lists with different element types; both are
			 * declared as ArrayList, not List, so their setters accept only ArrayList, and both
			 * stay null until set.
			 */
			private ArrayList<MedalListBean> medal_list;
			private ArrayList<Medal> medals;
			private String mobile;
			private boolean mobile_bind;
			private String old_user_name;
			/**
			 * avatar, original_avatar and small_avatar are independent strings; no method here
			 * derives one from another.
			 */
			private String original_avatar;
			private String posts;
			private String prestige;
			private boolean qihoo_bind;
			private boolean qq_bind;
			private String reg_time;
			private String search_user_name;
			private boolean shi_jia_shang_jia;
			private String sign;
			private boolean sina_bind;
			private String small_avatar;
			private String threads;
			/**
			 * Reads 0 until setUid runs, so 0 is what an unset user reports.
			 */
			private long uid;
			private String user_name;
			private String verify;
			private boolean weixin_bind;

			public boolean isActive() {
				return active;
			}

			public String getAddress() {
				return address;
			}

			public boolean isApp_user() {
				return app_user;
			}

			public String getAttend_count() {
				return attend_count;
			}

			public String getAvatar() {
				return avatar;
			}

			public String getBirthday() {
				return birthday;
			}

			public String getColor() {
				return color;
			}

			public boolean isEmail_bind() {
				return email_bind;
			}

			public String getFans_count() {
				return fans_count;
			}

			public String getGender() {
				return gender;
			}

			/**
			 * Null when no group was set; check before reading group fields.
			 */
			public GroupBean getGroup() {
				return group;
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

			public boolean isIs_abnormal() {
				return is_abnormal;
			}

			public boolean isIs_security() {
				return is_security;
			}

			public boolean isIs_ten_year() {
				return is_ten_year;
			}

			public String getLife_stage() {
				return life_stage;
			}

			/**
			 * Returns the stored list itself, so changes the caller makes show up in this bean.
			 */
			public ArrayList<MedalListBean> getMedal_list() {
				return medal_list;
			}

			public ArrayList<Medal> getMedals() {
				return medals;
			}

			public String getMobile() {
				return mobile;
			}

			public boolean isMobile_bind() {
				return mobile_bind;
			}

			public String getOld_user_name() {
				return old_user_name;
			}

			public String getOriginal_avatar() {
				return original_avatar;
			}

			public String getPosts() {
				return posts;
			}

			public String getPrestige() {
				return prestige;
			}

			public boolean isQihoo_bind() {
				return qihoo_bind;
			}

			public boolean isQq_bind() {
				return qq_bind;
			}

			public String getReg_time() {
				return reg_time;
			}

			public String getSearch_user_name() {
				return search_user_name;
			}

			public boolean isShi_jia_shang_jia() {
				return shi_jia_shang_jia;
			}

			public String getSign() {
				return sign;
			}

			public boolean isSina_bind() {
				return sina_bind;
			}

			public String getSmall_avatar() {
				return small_avatar;
			}

			public String getThreads() {
				return threads;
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

			public boolean isWeixin_bind() {
				return weixin_bind;
			}

			/**
			 * Setters store the value as given, with no trimming, null check or copy;
			 * setMedal_list and setMedals keep the caller's list reference.
			 */
			public void setActive(boolean active) {
				this.active = active;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setApp_user(boolean app_user) {
				this.app_user = app_user;
			}

			public void setAttend_count(String attend_count) {
				this.attend_count = attend_count;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public void setBirthday(String birthday) {
				this.birthday = birthday;
			}

			public void setColor(String color) {
				this.color = color;
			}

			public void setEmail_bind(boolean email_bind) {
				this.email_bind = email_bind;
			}

			public void setFans_count(String fans_count) {
				this.fans_count = fans_count;
			}

			public void setGender(String gender) {
				this.gender = gender;
			}

			public void setGroup(GroupBean group) {
				this.group = group;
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

			public void setIs_abnormal(boolean is_abnormal) {
				this.is_abnormal = is_abnormal;
			}

			public void setIs_security(boolean is_security) {
				this.is_security = is_security;
			}

			public void setIs_ten_year(boolean is_ten_year) {
				this.is_ten_year = is_ten_year;
			}

			public void setLife_stage(String life_stage) {
				this.life_stage = life_stage;
			}

			public void setMedal_list(ArrayList<MedalListBean> medal_list) {
				this.medal_list = medal_list;
			}

			public void setMedals(ArrayList<Medal> medals) {
				this.medals = medals;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public void setMobile_bind(boolean mobile_bind) {
				this.mobile_bind = mobile_bind;
			}

			public void setOld_user_name(String old_user_name) {
				this.old_user_name = old_user_name;
			}

			public void setOriginal_avatar(String original_avatar) {
				this.original_avatar = original_avatar;
			}

			public void setPosts(String posts) {
				this.posts = posts;
			}

			public void setPrestige(String prestige) {
				this.prestige = prestige;
			}

			public void setQihoo_bind(boolean qihoo_bind) {
				this.qihoo_bind = qihoo_bind;
			}

			public void setQq_bind(boolean qq_bind) {
				this.qq_bind = qq_bind;
			}

			public void setReg_time(String reg_time) {
				this.reg_time = reg_time;
			}

			public void setSearch_user_name(String search_user_name) {
				this.search_user_name = search_user_name;
			}

			public void setShi_jia_shang_jia(boolean shi_jia_shang_jia) {
				this.shi_jia_shang_jia = shi_jia_shang_jia;
			}

			public void setSign(String sign) {
				this.sign = sign;
			}

			public void setSina_bind(boolean sina_bind) {
				this.sina_bind = sina_bind;
			}

			public void setSmall_avatar(String small_avatar) {
				this.small_avatar = small_avatar;
			}

			public void setThreads(String threads) {
				this.threads = threads;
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

			public void setWeixin_bind(boolean weixin_bind) {
				this.weixin_bind = weixin_bind;
			}

			/**
			 * Group the user belongs to, held in UserBean.group; gid and rank are strings, so
			 * ordering by rank needs parsing by the caller.
			 */
			public static class GroupBean {

				private String category;
				private String gid;
				private String name;
				private String picture;
				private String rank;

				public String getCategory() {
					return category;
				}

				public String getGid() {
					return gid;
				}

				public String getName() {
					return name;
				}

				public String getPicture() {
					return picture;
				}

				public String getRank() {
					return rank;
				}

				public void setCategory(String category) {
					this.category = category;
				}

				public void setGid(String gid) {
					this.gid = gid;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setPicture(String picture) {
					this.picture = picture;
				}

				public void setRank(String rank) {
					this.rank = rank;
				}
			}

			/**
			 * One entry of UserBean.medal_list; medal_id and url are plain strings that nothing
			 * here checks.
			 */
			public static class MedalListBean {

				private String description;
				private String medal_id;
				private String name;
				private String url;

				public String getDescription() {
					return description;
				}

				public String getMedal_id() {
					return medal_id;
				}

				public String getName() {
					return name;
				}

				public String getUrl() {
					return url;
				}

				public void setDescription(String description) {
					this.description = description;
				}

				public void setMedal_id(String medal_id) {
					this.medal_id = medal_id;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setUrl(String url) {
					this.url = url;
				}
			}
		}
	}
}
