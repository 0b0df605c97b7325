/*
 * Holds the data for the post edit screen in three parts: the post being edited, the thread it
 * belongs to, and a thread comment. The thread comment carries its own board description. Each
 * part is a non-static inner class, so an instance can only be created through an enclosing
 * object, for example response.new PostData(). That is why each part is built by a field
 * initializer of its outer class. Apart from ThreadData.getZcid, which parses the thread's extra
 * JSON text on every call, all members only store and return values and do no checks or
 * conversion.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.Refer;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 帖子编辑界面数据
 */
public class PostEditViewResponseData extends JSONResponseData {
	/**
	 * All three parts start as fresh empty objects, so the getters return non-null values unless a
	 * setter is later given null.
	 */
	private PostData post = new PostData();
	private ThreadData thread = new ThreadData();
	private ThreadComment thread_comment = new ThreadComment();

	/**
	 * Nothing to do here because the field initializers have already created the post, thread and
	 * comment parts.
	 */
	public PostEditViewResponseData() {
		
	}
	
	/**
	 * Returns the stored object itself, so changes made through it are seen by every later caller
	 * of getPost.
	 */
	public PostData getPost() {
		return post;
	}
	
	public ThreadData getThread() {
		return thread;
	}
	
	public ThreadComment getThread_comment() {
		return thread_comment;
	}
	
	/**
	 * Replaces the whole post part; passing null makes getPost return null from then on.
	 */
	public void setPost(PostData post) {
		this.post = post;
	}
	
	public void setThread(ThreadData thread) {
		this.thread = thread;
	}
	
	public void setThread_comment(ThreadComment thread_comment) {
		this.thread_comment = thread_comment;
	}

	/**
	 * Inner class whose instances keep a reference to their enclosing response, so creating one
	 * needs that response object.
	 */
	public class PostData {
		/**
		 * subject, message, has_rich_text and htmlon are public and also have accessors; writing
		 * the field directly and calling the setter change the same value.
		 */
		public String subject;
		public String message;
		/**
		 * pid starts as the text "0", not null, so callers get a value even when no id was set.
		 */
		private String pid = "0";
		private Author author = new Author();
		private DiaryPostExtendInfoEntity diary_post_extend_info;
		public boolean has_rich_text = false;
		public boolean htmlon = false;
		/**
		 * attachment and refer start as empty lists, so callers can loop over them without null
		 * checks until a setter passes null.
		 */
		private ArrayList<EditAttachment> attachment = new ArrayList<EditAttachment>();
		private ArrayList<Refer> refer = new ArrayList<Refer>();
		/**
		 * share_bbcode_message and diary_post_extend_info have no initializer and stay null until
		 * set; source starts at 0.
		 */
		private String share_bbcode_message;
		private int source;

		/**
		 * Returns the live list, not a copy; adding or removing items changes this post's
		 * attachments.
		 */
		public ArrayList<EditAttachment> getAttachment() {
			return attachment;
		}

		public Author getAuthor() {
			return author;
		}

		public DiaryPostExtendInfoEntity getDiary_post_extend_info() {
			return diary_post_extend_info;
		}

		public String getMessage() {
			return message;
		}

		public String getPid() {
			return pid;
		}

		public ArrayList<Refer> getRefer() {
			return refer;
		}

		public String getShare_bbcode_message() {
			return share_bbcode_message;
		}

		public int getSource() {
			return source;
		}


		public String getSubject() {
			return subject;
		}

		/**
		 * Boolean getters use the is prefix followed by the field name unchanged, which gives
		 * isHas_rich_text.
		 */
		public boolean isHas_rich_text() {
			return has_rich_text;
		}

		public boolean isHtmlon() {
			return htmlon;
		}

		public void setAttachment(ArrayList<EditAttachment> attachment) {
			this.attachment = attachment;
		}

		public void setAuthor(Author author) {
			this.author = author;
		}

		public void setDiary_post_extend_info(
				DiaryPostExtendInfoEntity diary_post_extend_info) {
			this.diary_post_extend_info = diary_post_extend_info;
		}

		public void setHas_rich_text(boolean has_rich_text) {
			this.has_rich_text = has_rich_text;
		}

		public void setHtmlon(boolean htmlon) {
			this.htmlon = htmlon;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setRefer(ArrayList<Refer> refer) {
			this.refer = refer;
		}

		public void setShare_bbcode_message(String share_bbcode_message) {
			this.share_bbcode_message = share_bbcode_message;
		}

		public void setSource(int source) {
			this.source = source;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}
	}
	
	/**
	 * Inner class of the response; its Forum member is in turn an inner class of ThreadData, so
	 * each level needs the one above it to exist.
	 */
	public class ThreadData {
		/**
		 * tid and fid are longs and default to 0; category and is_private are ints and also
		 * default to 0.
		 */
		private long tid;
		private String city_name;
		/**
		 * Raw text that getZcid parses as a JSON object; it is stored as given and only checked
		 * when getZcid runs.
		 */
		private String extra;
		private long fid;
		/**
		 * Starts as a Forum whose name is null, so getForum().getName() does not fail on a missing
		 * forum.
		 */
		private Forum forum = new Forum();
		private int category;
		private int is_private;
		/**
		 * tags and thread_tags are two separate lists of the same element type; both start empty
		 * and are set on their own.
		 */
		private ArrayList<Tags> tags = new ArrayList<Tags>();
		private ArrayList<Tags> thread_tags = new ArrayList<Tags>();
		
		public int getCategory() {
			return category;
		}
		
		public String getCity_name() {
			return city_name;
		}
		public String getExtra() {
			return extra;
		}
		public long getFid() {
			return fid;
		}
		
		public Forum getForum() {
			return forum;
		}
		public int getIs_private() {
			return is_private;
		}
		
		public ArrayList<Tags> getTags() {
			return tags;
		}
		
		public ArrayList<Tags> getThread_tags() {
			return thread_tags;
		}
		
		public long getTid() {
			return tid;
		}
		
		/**
		 * Reads the "zcid" member out of the extra JSON text and re-parses it on every call, with
		 * no caching. For example, extra = {"zcid":"a1"} gives "a1", {"other":1} gives "", and
		 * text that is not JSON throws inside the try and also ends in "".
		 */
		public String getZcid() {
			// Returns "" before parsing, so empty extra text never reaches the JSONObject
			// constructor.
			if (CommonUtil.isEmpty(extra))
				return "";
			try {
				JSONObject jsonObject = new JSONObject(extra);
				// The has check returns "" for a missing key instead of letting getString throw.
				if (jsonObject.has("zcid"))
					return jsonObject.getString("zcid");
			} catch (Exception ex) {
				LoggerUtil.error(ex);
			}
			return "";
		}
		
		public void setCategory(int category) {
			this.category = category;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}
		/**
		 * Stores the text without validation; any parse failure shows up only later, as getZcid
		 * returning "".
		 */
		public void setExtra(String extra) {
			this.extra = extra;
		}
		public void setFid(long fid) {
			this.fid = fid;
		}
		public void setForum(Forum forum) {
			this.forum = forum;
		}
		public void setIs_private(int is_private) {
			this.is_private = is_private;
		}
		public void setTags(ArrayList<Tags> tags) {
			this.tags = tags;
		}
		public void setThread_tags(ArrayList<Tags> thread_tags) {
			this.thread_tags = thread_tags;
		}
		
		public void setTid(long tid) {
			this.tid = tid;
		}

		/**
		 * Holds only the forum name; it is created through a ThreadData instance.
		 */
		public class Forum {
			private String name;
			
			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}
			
		}
	}
	
	/**
	 * Inner class holding a comment's fields as plain values. Except for designer_id (an int) and
	 * board_info, every field is a String, including counts and dates such as post_num and
	 * created_at; no parsing or number checks happen here.
	 */
	public class ThreadComment {
		/**
		 * Starts as a new BoardInfoBean; because that class is an inner class of ThreadComment, it
		 * is created here, where an enclosing ThreadComment exists.
		 */
		private BoardInfoBean board_info = new BoardInfoBean();

		public String getAccess() {
			return access;
		}

		public String getAssess() {
			return assess;
		}

		/**
		 * Here the author is a String, unlike PostData, where author is an Author object.
		 */
		public String getAuthor() {
			return author;
		}

		public String getAuthor_uid() {
			return author_uid;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getAvg_access() {
			return avg_access;
		}

		public String getAvg_price() {
			return avg_price;
		}

		public String getBid_str() {
			return bid_str;
		}

		/**
		 * Returns the live board object, so edits through it change this comment's board data.
		 */
		public BoardInfoBean getBoard_info() {
			return board_info;
		}

		public String getBoard_name() {
			return board_name;
		}

		public String getCategory_id() {
			return category_id;
		}

		public String getCategory_parent_id() {
			return category_parent_id;
		}

		public String getCbid() {
			return cbid;
		}

		public String getCity_id() {
			return city_id;
		}

		public String getClv() {
			return clv;
		}

		public String getComment_type() {
			return comment_type;
		}

		public String getContent() {
			return content;
		}

		public String getCost() {
			return cost;
		}

		public String getCost_images() {
			return cost_images;
		}

		public String getCreated_at() {
			return created_at;
		}

		public String getCreated_at_str() {
			return created_at_str;
		}

		public String getCtid() {
			return ctid;
		}

		/**
		 * The only int field in this class; it defaults to 0 when never set.
		 */
		public int getDesigner_id() {
			return designer_id;
		}

		public String getHas_image() {
			return has_image;
		}

		public String getHas_video() {
			return has_video;
		}

		public String getIs_cost() {
			return is_cost;
		}

		public String getIs_rated() {
			return is_rated;
		}

		public String getIs_report() {
			return is_report;
		}

		public String getPid() {
			return pid;
		}

		public String getPid_str() {
			return pid_str;
		}

		public String getPost_num() {
			return post_num;
		}

		public String getRate_num() {
			return rate_num;
		}

		public String getReason() {
			return reason;
		}

		public String getRef_bid() {
			return ref_bid;
		}

		public String getRef_tid() {
			return ref_tid;
		}

		public String getShop_id() {
			return shop_id;
		}

		public String getStatus() {
			return status;
		}

		public String getSubject() {
			return subject;
		}

		public String getTid_str() {
			return tid_str;
		}

		public String getUpdated_at() {
			return updated_at;
		}

		public String getUser_post_num() {
			return user_post_num;
		}

		/**
		 * The fields are declared after their getters; Java allows members in any order, so this
		 * has no effect on behavior.
		 */
		private String access;
		private String assess;
		private String author;
		private String author_uid;
		private String avatar;
		private String avg_access;
		private String avg_price;
		private String bid_str;
		private String board_name;
		private String category_id;
		private String category_parent_id;
		private String cbid;
		private String city_id;
		private String clv;
		private String comment_type;
		private String content;
		private String cost;
		private String cost_images;
		private String created_at;
		private String created_at_str;
		private String ctid;
		/**
		 * designer_id is an int, so a setter call is needed to tell a real 0 from an unset value.
		 */
		private int designer_id;
		private String has_image;
		private String has_video;
		private String is_cost;
		private String is_rated;
		private String is_report;
		private String pid;
		private String pid_str;
		private String post_num;
		private String rate_num;
		private String reason;
		private String ref_bid;
		private String ref_tid;
		private String shop_id;
		private String status;
		private String subject;
		private String tid_str;
		private String updated_at;
		private String user_post_num;

		public void setAccess(String access) {
			this.access = access;
		}

		public void setAssess(String assess) {
			this.assess = assess;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setAuthor_uid(String author_uid) {
			this.author_uid = author_uid;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setAvg_access(String avg_access) {
			this.avg_access = avg_access;
		}

		public void setAvg_price(String avg_price) {
			this.avg_price = avg_price;
		}

		public void setBid_str(String bid_str) {
			this.bid_str = bid_str;
		}

		/**
		 * Replaces the board object; passing null makes getBoard_info return null.
		 */
		public void setBoard_info(BoardInfoBean board_info) {
			this.board_info = board_info;
		}

		public void setBoard_name(String board_name) {
			this.board_name = board_name;
		}

		public void setCategory_id(String category_id) {
			this.category_id = category_id;
		}

		public void setCategory_parent_id(String category_parent_id) {
			this.category_parent_id = category_parent_id;
		}

		public void setCbid(String cbid) {
			this.cbid = cbid;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public void setClv(String clv) {
			this.clv = clv;
		}

		public void setComment_type(String comment_type) {
			this.comment_type = comment_type;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCost(String cost) {
			this.cost = cost;
		}

		public void setCost_images(String cost_images) {
			this.cost_images = cost_images;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setCreated_at_str(String created_at_str) {
			this.created_at_str = created_at_str;
		}

		public void setCtid(String ctid) {
			this.ctid = ctid;
		}

		public void setDesigner_id(int designer_id) {
			this.designer_id = designer_id;
		}

		public void setHas_image(String has_image) {
			this.has_image = has_image;
		}

		public void setHas_video(String has_video) {
			this.has_video = has_video;
		}

		public void setIs_cost(String is_cost) {
			this.is_cost = is_cost;
		}

		public void setIs_rated(String is_rated) {
			this.is_rated = is_rated;
		}

		public void setIs_report(String is_report) {
			this.is_report = is_report;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setPid_str(String pid_str) {
			this.pid_str = pid_str;
		}

		public void setPost_num(String post_num) {
			this.post_num = post_num;
		}

		public void setRate_num(String rate_num) {
			this.rate_num = rate_num;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public void setRef_bid(String ref_bid) {
			this.ref_bid = ref_bid;
		}

		public void setRef_tid(String ref_tid) {
			this.ref_tid = ref_tid;
		}

		public void setShop_id(String shop_id) {
			this.shop_id = shop_id;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setTid_str(String tid_str) {
			this.tid_str = tid_str;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

		public void setUser_post_num(String user_post_num) {
			this.user_post_num = user_post_num;
		}

		/**
		 * Inner class describing a board. can_read and is_chosen are booleans that default to
		 * false; every other field is a String that stays null until set.
		 */
		public class BoardInfoBean {
			private String address;
			private String affiche;
			private String affiche_status;
			private String background;
			private String best_ten_shop;
			private String best_ten_shop_title;
			private String bid;
			private String bn_keyword_display;
			private String board_type;
			private String business_circle_name;
			private boolean can_read;
			private String category_id;
			private String category_name;
			private String city_id;
			private String cover;
			private String cover_url;
			private String created_at;
			private String description;
			private String display_order;
			private String domain;
			private String hot_degree;
			private String index_flag;
			private String index_type;
			private String intro_tid;
			private boolean is_chosen;
			private String key_words;
			private String last_thread_gather_at;
			/**
			 * latitude and longitude are kept as text; no numeric parsing or range check is done
			 * here.
			 */
			private String latitude;
			private String like_num;
			private String liveness;
			private String longitude;
			private String name;
			private String notice_content;
			private String pic_flag;
			private String pic_urls;
			private String show_type;
			private String status;
			private String str_bid;
			private String submit_type;
			private String subscribe_num;
			private String table_name;
			private String thread_count;
			private String tid_update_frequency;
			private String today_thread_count;
			private String uid;
			private String updated_at;
			private String use_cover;
			private String use_target;
			private String username;
			private String verify;
			private String visit_num;

			public String getAddress() {
				return address;
			}

			public String getAffiche() {
				return affiche;
			}

			public String getAffiche_status() {
				return affiche_status;
			}

			public String getBackground() {
				return background;
			}

			public String getBest_ten_shop() {
				return best_ten_shop;
			}

			public String getBest_ten_shop_title() {
				return best_ten_shop_title;
			}

			public String getBid() {
				return bid;
			}

			public String getBn_keyword_display() {
				return bn_keyword_display;
			}

			public String getBoard_type() {
				return board_type;
			}

			public String getBusiness_circle_name() {
				return business_circle_name;
			}

			public String getCategory_id() {
				return category_id;
			}

			public String getCategory_name() {
				return category_name;
			}

			public String getCity_id() {
				return city_id;
			}

			public String getCover() {
				return cover;
			}

			public String getCover_url() {
				return cover_url;
			}

			public String getCreated_at() {
				return created_at;
			}

			public String getDescription() {
				return description;
			}

			public String getDisplay_order() {
				return display_order;
			}

			public String getDomain() {
				return domain;
			}

			public String getHot_degree() {
				return hot_degree;
			}

			public String getIndex_flag() {
				return index_flag;
			}

			public String getIndex_type() {
				return index_type;
			}

			public String getIntro_tid() {
				return intro_tid;
			}

			public String getKey_words() {
				return key_words;
			}

			public String getLast_thread_gather_at() {
				return last_thread_gather_at;
			}

			public String getLatitude() {
				return latitude;
			}

			public String getLike_num() {
				return like_num;
			}

			public String getLiveness() {
				return liveness;
			}

			public String getLongitude() {
				return longitude;
			}

			public String getName() {
				return name;
			}

			public String getNotice_content() {
				return notice_content;
			}

			public String getPic_flag() {
				return pic_flag;
			}

			public String getPic_urls() {
				return pic_urls;
			}

			public String getShow_type() {
				return show_type;
			}

			public String getStatus() {
				return status;
			}

			public String getStr_bid() {
				return str_bid;
			}

			public String getSubmit_type() {
				return submit_type;
			}

			public String getSubscribe_num() {
				return subscribe_num;
			}

			public String getTable_name() {
				return table_name;
			}

			public String getThread_count() {
				return thread_count;
			}

			public String getTid_update_frequency() {
				return tid_update_frequency;
			}

			public String getToday_thread_count() {
				return today_thread_count;
			}

			public String getUid() {
				return uid;
			}

			public String getUpdated_at() {
				return updated_at;
			}

			public String getUse_cover() {
				return use_cover;
			}

			public String getUse_target() {
				return use_target;
			}

			public String getUsername() {
				return username;
			}

			public String getVerify() {
				return verify;
			}

			public String getVisit_num() {
				return visit_num;
			}

			/**
			 * Boolean getters keep the field name after the is prefix, which gives isCan_read and
			 * isIs_chosen.
			 */
			public boolean isCan_read() {
				return can_read;
			}

			public boolean isIs_chosen() {
				return is_chosen;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setAffiche(String affiche) {
				this.affiche = affiche;
			}

			public void setAffiche_status(String affiche_status) {
				this.affiche_status = affiche_status;
			}

			public void setBackground(String background) {
				this.background = background;
			}

			public void setBest_ten_shop(String best_ten_shop) {
				this.best_ten_shop = best_ten_shop;
			}

			public void setBest_ten_shop_title(String best_ten_shop_title) {
				this.best_ten_shop_title = best_ten_shop_title;
			}

			public void setBid(String bid) {
				this.bid = bid;
			}

			public void setBn_keyword_display(String bn_keyword_display) {
				this.bn_keyword_display = bn_keyword_display;
			}

			public void setBoard_type(String board_type) {
				this.board_type = board_type;
			}

			public void setBusiness_circle_name(String business_circle_name) {
				this.business_circle_name = business_circle_name;
			}

			/**
			 * Sets one of the two boolean fields; the other is is_chosen, and both start false.
			 */
			public void setCan_read(boolean can_read) {
				this.can_read = can_read;
			}

			public void setCategory_id(String category_id) {
				this.category_id = category_id;
			}

			public void setCategory_name(String category_name) {
				this.category_name = category_name;
			}

			public void setCity_id(String city_id) {
				this.city_id = city_id;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public void setCover_url(String cover_url) {
				this.cover_url = cover_url;
			}

			public void setCreated_at(String created_at) {
				this.created_at = created_at;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setDisplay_order(String display_order) {
				this.display_order = display_order;
			}

			public void setDomain(String domain) {
				this.domain = domain;
			}

			public void setHot_degree(String hot_degree) {
				this.hot_degree = hot_degree;
			}

			public void setIndex_flag(String index_flag) {
				this.index_flag = index_flag;
			}

			public void setIndex_type(String index_type) {
				this.index_type = index_type;
			}

			public void setIntro_tid(String intro_tid) {
				this.intro_tid = intro_tid;
			}

			public void setIs_chosen(boolean is_chosen) {
				this.is_chosen = is_chosen;
			}

			public void setKey_words(String key_words) {
				this.key_words = key_words;
			}

			public void setLast_thread_gather_at(String last_thread_gather_at) {
				this.last_thread_gather_at = last_thread_gather_at;
			}

			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}

			public void setLike_num(String like_num) {
				this.like_num = like_num;
			}

			public void setLiveness(String liveness) {
				this.liveness = liveness;
			}

			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setNotice_content(String notice_content) {
				this.notice_content = notice_content;
			}

			public void setPic_flag(String pic_flag) {
				this.pic_flag = pic_flag;
			}

			public void setPic_urls(String pic_urls) {
				this.pic_urls = pic_urls;
			}

			public void setShow_type(String show_type) {
				this.show_type = show_type;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setStr_bid(String str_bid) {
				this.str_bid = str_bid;
			}

			public void setSubmit_type(String submit_type) {
				this.submit_type = submit_type;
			}

			public void setSubscribe_num(String subscribe_num) {
				this.subscribe_num = subscribe_num;
			}

			public void setTable_name(String table_name) {
				this.table_name = table_name;
			}

			public void setThread_count(String thread_count) {
				this.thread_count = thread_count;
			}

			public void setTid_update_frequency(String tid_update_frequency) {
				this.tid_update_frequency = tid_update_frequency;
			}

			public void setToday_thread_count(String today_thread_count) {
				this.today_thread_count = today_thread_count;
			}

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setUpdated_at(String updated_at) {
				this.updated_at = updated_at;
			}

			public void setUse_cover(String use_cover) {
				this.use_cover = use_cover;
			}

			public void setUse_target(String use_target) {
				this.use_target = use_target;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public void setVerify(String verify) {
				this.verify = verify;
			}

			/**
			 * Last setter of the board class; like the others it stores the value with no checks.
			 */
			public void setVisit_num(String visit_num) {
				this.visit_num = visit_num;
			}
		}
	}
}
