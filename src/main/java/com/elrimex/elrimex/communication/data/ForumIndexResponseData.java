/*
 * Thread item from a forum index feed that can also act as the feed response itself: thread_list
 * nests more instances of this same type, while total_count, adv_list and show_thread_list carry
 * list-level data. Most fields live only in memory. The table mapping covers just tid, the primary
 * key, and readTime, so a stored row records read state per thread. Parcelling is narrower still:
 * writeToParcel and CREATOR carry only tid, and every other field comes back at its initializer
 * value.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.IndexReadDao;
import com.elrimex.elrimex.communication.data.GetBoardListResponseData.BoardThreadList;
import com.elrimex.elrimex.database.entity.AdvListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite maps just tid and readTime here, so each row in this table holds only a thread id and
 * its read time.
 */
@DatabaseTable(tableName = "INDEX_READ_TABLE", daoClass = IndexReadDao.class)
public class ForumIndexResponseData extends JSONResponseData implements
		Parcelable, Serializable {
	/**
	 * Java serialization checks this value, so changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 12313L;
	/**
	 * No initializer, so author_id is 0 until set.
	 */
	private long author_id;
	/**
	 * 标题
	 */
	private String subject = "0";
	/**
	 * 内容
	 */
	private String content = "";
	/**
	 * 版块名称
	 */
	private String forum_name = "";
	/**
	 * 版块ID
	 */
	private String fid = "";
	/**
	 * 帖子ID
	 */
	@DatabaseField(id=true)
	private String tid = "";
	/**
	 * 浏览数
	 */
	private String views = "";
	/**
	 * 板块首页展示类型
	 */
	private String show_type = "";
	/**
	 * 图片链接
	 */
	private String pic_url = "";
	/**
	 * 图片的张数
	 */
	private int pic_num = 0;
	/**
	 * Flag held as an int, 0 by default; nothing in this class interprets it.
	 */
	private int is_rec = 0;
	/**
	 * 是否是置顶帖子
	 */
	private int isTop = 0;
	/**
	 * 帖子发帖时间
	 */
	private String created_at = "2014-01-26";
	/**
	 * 帖子最新评论时间
	 */
	private String lastpost_at = "2014-01-26";
	/**
	 * 帖子前后是否被读取过
	 */
	private boolean is_read = false;

	/**
	 * List-level count for the response form of this object; it is neither persisted nor
	 * parcelled.
	 */
	private int total_count = 0;

	private String cityname = "";

	private int category = 0;// 板块类型

	/**
	 * Kept as a string, defaulting to the text "0" rather than to empty.
	 */
	private String rec_bid = "0";

	/**
	 * Extra image URL slot next to pic_url, empty by default. pic_num is a separate int and is not
	 * derived from which of these slots are filled.
	 */
	private String pic_url2 = "";

	private String pic_url3 = "";

	/**
	 * Reply count kept as text with default "0", while views defaults to empty; callers that parse
	 * numbers must handle both.
	 */
	private String replies = "0";

	private String url = "";
	
	/**
	 * Stored next to the key tid. Because tid is the primary key, two items with the same tid
	 * share one row in the table.
	 */
	@DatabaseField
	private long readTime = 0;//阅读标示

	/**
	 * 作者头像
	 */
	private String icon_url = "";
	/**
	 * 发帖人名称
	 */
	private String author_name = "";

	/**
	 * Starts as an empty list, so getAdv_list returns non-null unless setAdv_list is given null.
	 */
	private List<AdvListEntity> adv_list = new ArrayList<AdvListEntity>();
	/**
	 * 是否是广告
	 */
	private boolean isAdv = false;
	/**
	 * Defaults to empty, just as isAdv defaults to false.
	 */
	private String advLink = "";
	/**
	 * No initializer, so false by default; its getter is named is_pic_show rather than following
	 * the isX pattern used by isAdv.
	 */
	private boolean is_pic_show;

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getRec_bid() {
		return rec_bid;
	}

	public void setRec_bid(String rec_bid) {
		this.rec_bid = rec_bid;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getPic_num() {
		return pic_num;
	}

	public void setPic_num(int pic_num) {
		this.pic_num = pic_num;
	}

	public int getIs_rec() {
		return is_rec;
	}

	public void setIs_rec(int is_rec) {
		this.is_rec = is_rec;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public long getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(long author_id) {
		this.author_id = author_id;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getLastpost_at() {
		return lastpost_at;
	}

	public void setLastpost_at(String lastpost_at) {
		this.lastpost_at = lastpost_at;
	}

	public boolean isIs_read() {
		return is_read;
	}

	public void setIs_read(boolean is_read) {
		this.is_read = is_read;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	/**
	 * Holds instances of this same class, so each nested item also allocates its own empty
	 * thread_list and adv_list.
	 */
	private List<ForumIndexResponseData> thread_list = new ArrayList<ForumIndexResponseData>();

	public List<ForumIndexResponseData> getThread_list() {
		return thread_list;
	}

	public void setThread_list(List<ForumIndexResponseData> thread_list) {
		this.thread_list = thread_list;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getForum_name() {
		return forum_name;
	}

	public void setForum_name(String forum_name) {
		this.forum_name = forum_name;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getShow_type() {
		return show_type;
	}

	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Returns the same static CREATOR declared below; the forward reference works because this
	 * method runs only after class initialization.
	 */
	public static Parcelable.Creator<ForumIndexResponseData> getCreator() {
		return CREATOR;
	}

	/**
	 * Example: an item with tid "12", subject "Hi" and readTime 5 comes back with tid "12",
	 * subject "0" and readTime 0, because only tid is read.
	 */
	public static final Parcelable.Creator<ForumIndexResponseData> CREATOR = new Parcelable.Creator<ForumIndexResponseData>() {

		@Override
		public ForumIndexResponseData[] newArray(int size) {
			return new ForumIndexResponseData[size];
		}

		@Override
		public ForumIndexResponseData createFromParcel(Parcel source) {
			// The no-arg construction runs all field initializers, which supply every value except
			// tid.
			ForumIndexResponseData indexResponseData = new ForumIndexResponseData();
			indexResponseData.tid = source.readString();
			return indexResponseData;
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only tid is written, so this method and createFromParcel must stay in lockstep if more
		// fields are added.
		dest.writeString(this.tid);
	}

	public String getPic_url2() {
		return pic_url2;
	}

	public void setPic_url2(String pic_url2) {
		this.pic_url2 = pic_url2;
	}

	public String getPic_url3() {
		return pic_url3;
	}

	public void setPic_url3(String pic_url3) {
		this.pic_url3 = pic_url3;
	}

	public String getReplies() {
		return replies;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public List<AdvListEntity> getAdv_list() {
		return adv_list;
	}

	public void setAdv_list(List<AdvListEntity> adv_list) {
		this.adv_list = adv_list;
	}

	public boolean isAdv() {
		return isAdv;
	}

	public void setAdv(boolean isAdv) {
		this.isAdv = isAdv;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getAdvLink() {
		return advLink;
	}

	public void setAdvLink(String advLink) {
		this.advLink = advLink;
	}

	public boolean is_pic_show() {
		return is_pic_show;
	}

	public void setIs_pic_show(boolean is_pic_show) {
		this.is_pic_show = is_pic_show;
	}

	/**
	 * Declared next to its accessors rather than with the other fields; a plain int defaulting to
	 * 0, not persisted.
	 */
	private int board_type;

	/**
	 * @return the board_type
	 */
	public int getBoard_type() {
		return board_type;
	}

	/**
	 * @param board_type
	 *            the board_type to set
	 */
	public void setBoard_type(int board_type) {
		this.board_type = board_type;
	}

	/**
	 * statisticId starts empty and statisticPo starts at 0; neither is stored or parcelled.
	 */
	private String statisticId = "";

	private int statisticPo;

	public String getStatisticId() {
		return statisticId;
	}

	public void setStatisticId(String statisticId) {
		this.statisticId = statisticId;
	}

	/**
	 * @return the statisticPo
	 */
	public int getStatisticPo() {
		return statisticPo;
	}

	/**
	 * @param statisticPo
	 *            the statisticPo to set
	 */
	public void setStatisticPo(int statisticPo) {
		this.statisticPo = statisticPo;
	}
	
	/**
	 * Uses the BoardThreadList type nested in GetBoardListResponseData. It starts empty and is
	 * dropped by Parcel round trips and by the table mapping.
	 */
	private List<BoardThreadList> show_thread_list = new ArrayList<BoardThreadList>();

	public List<BoardThreadList> getShow_thread_list() {
		return show_thread_list;
	}

	public void setShow_thread_list(List<BoardThreadList> show_thread_list) {
		this.show_thread_list = show_thread_list;
	}
}
