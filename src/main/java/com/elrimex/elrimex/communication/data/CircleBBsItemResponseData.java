package com.elrimex.elrimex.communication.data;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;

/**
 * <p>The base reponse data class stands for a bbs content.</p>
 * @Description 本地城市列表响应数据
 *
 */
@DatabaseTable(tableName="BBS_CIRCLE_TABLE", daoClass = BbsCircleDao.class)
public class CircleBBsItemResponseData implements IResponseData, Serializable, Cloneable {
	private static final long serialVersionUID = 1534722816078054456L;
	/**
	 * Assigned by ORMLite when the row is inserted, so it stays 0 until the object has been
	 * stored.
	 */
	@DatabaseField(generatedId = true)
	private int 	Id;
	@DatabaseField
	private String  address;                    // 板块地址
	@DatabaseField
	private int 	announce_status;            // 公告状态
	@DatabaseField
	private String  announcement;               // 公告
	private int 	at_num;                     // 板主数量
	/**
	 * Indexed because rows can be looked up by bid as well as by fid; getFidOrBid falls back to it
	 * when fid is 0.
	 */
	@DatabaseField(index = true)
	private String  bid;                        // bid，fid为0时使用
	private int 	board_type;
	private boolean can_publish_thread;
	@DatabaseField
	private String  city_id;                    // 市 id
	@DatabaseField
	private String  city_name = "";               // 城市名称
	@DatabaseField
	private String  cover;                      // 板块图片
	@DatabaseField
	private String  description;                // 板块简介
	@DatabaseField(index = true)
	private long 	fid;                        // fid
	/**
	 * Stored so the new-post badge survives restarts. The default of 0 means every post counts as
	 * new until this is set.
	 */
	@DatabaseField(defaultValue = "0")
	private int lastNowTidNum;					//标记下拉是最后的帖子数
	private String  last_subject;
	@DatabaseField(defaultValue = "0")
	private long	last_thread_created_at;     // 发帖时间
	@DatabaseField
	private String  lat;                        // lat

	@DatabaseField
	private String  lon;                        // lon

	@DatabaseField
	private String  name;                       // name

	@DatabaseField
	private String 	recom_type;

	private int     stick = 0;                  // 板块是否置顶
	
	public  boolean isFrist = true;
	
	private String  display_name = "";            // 展现的名字
	
	/**
	 * Kept as the strings "false" or whatever the caller passes, not a boolean; compare it by
	 * string value.
	 */
	private String  isLastOne = "false";          // 是否是最后一个
	
	private String  isFirstOne = "false";         // 是否是第一个
	
	private boolean isNext = true;

	private boolean isHot = false;                 // 热门板块标识
	
	@DatabaseField(defaultValue = "0")
	private int 	total_tid_num;              // 帖子总数;

	@DatabaseField
	private int 	today_tid_num;              // 今日帖子

	@DatabaseField
	private boolean subscribe;                  // 用户是否订阅

	private int     verify = 0;                 // 认证标识

	@DatabaseField
	private long	 uid;

	@DatabaseField
	private String  user_name;

	private int 	visit_num;                  // 访问量

	@DatabaseField
	private int     subscribe_num;            // 订阅人数

	@DatabaseField
	private int     status;                     // 板块状态

	private String  search_name;                // 搜索名称

	private boolean isMore = false;                 // 是否是更多

	@Override
	public CircleBBsItemResponseData clone() {
		// Shallow copy, so String fields are shared with the original. The class implements
		// Cloneable, so the catch is not expected to run; if it did, null would be returned.
		CircleBBsItemResponseData cloneData = null;
		try {
			cloneData = (CircleBBsItemResponseData) super.clone();
		} catch (CloneNotSupportedException e) {
			LoggerUtil.error(e);
		}
		return cloneData;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @return the announce_status
	 */
	public int getAnnounce_status() {
		return announce_status;
	}

	/**
	 * @return the announcement
	 */
	public String getAnnouncement() {
		return announcement;
	}

	/**
	 * @return the at_num
	 */
	public int getAt_num() {
		return at_num;
	}

	/**
	 * @return the bid
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * @return the board_type
	 */
	public int getBoard_type() {
		return board_type;
	}

	/**
	 * @return the city_id
	 */
	public String getCity_id() {
		return city_id;
	}

	/**
	 * @return the city_name
	 */
	public String getCity_name() {
		return city_name;
	}

	/**
	 * @return the cover
	 */
	public String getCover() {
		return cover;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the display_name
	 */
	public String getDisplay_name() {
		return display_name;
	}

	/**
	 * @return the fid
	 */
	public long getFid() {
		return fid;
	}

	/**
	 * @return the fid, or the bid if fid is 0; 0 if bid can't be parsed
	 */
	public long getFidOrBid() {
		// fid wins whenever it is non-zero, and bid is never parsed in that case.
		long result = fid;
		try {
			if (result == 0) {
				// Example: fid 0 and bid "123" give 123. A null or non-numeric bid throws
				// NumberFormatException, which is caught below.
				result = Long.parseLong(bid);
			}
			return result;
		} catch (Exception e) {
			// Callers cannot tell a failed parse from a board with no id; both give 0.
			return 0;
		}
		
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return Id;
	}

	/**
	 * @return the isFirstOne
	 */
	public String getIsFirstOne() {
		return isFirstOne;
	}

	/**
	 * @return the isLastOne
	 */
	public String getIsLastOne() {
		return isLastOne;
	}

	/**
	 * @return the isNext
	 */
	public boolean getIsNext() {
		return isNext;
	}
	
	/**
	 * @return the lastNowTidNum 记录上次更新的帖子数
	 */
	public int getLastNowTidNum() {
		return lastNowTidNum;
	}

	/**
	 * @return the last_subject
	 */
	public String getLast_subject() {
		return last_subject;
	}

	/**
	 * @return the last_thread_create_at
	 */
	public long getLast_thread_create_at() {
		return last_thread_created_at;
	}

	/**
	 * @return the lat
	 */
	public String getLat() {
		return lat;
	}

	/**
	 * @return the lon
	 */
	public String getLon() {
		return lon;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Not clamped. It is negative when lastNowTidNum is above total_tid_num, for example after
	 * posts are deleted.
	 */
	public int getNewTidInt() {
		return total_tid_num - lastNowTidNum;
	}
	
	/**
	 * @return 获取新帖的标识数量
	 */
	public String getNewTidNum() {
		// Example: total 150 and last 30 give 120, shown as "99+". Total 35 and last 30 give "5".
		// A difference of 0 or less gives "", so no badge is shown.
		int temp = total_tid_num - lastNowTidNum;
		if (temp <= 0) {
			return "";
		} else {
			return temp > 99 ? "99+" : temp + "";
		}
		
	}

	public String getRecom_type() {
		return recom_type;
	}

	public String getSearch_name() {
		return search_name;
	}
	
	/**
	 * @return 取汉字字串前7位， 
	 */
	public String getShowName() {
		// Null and "" are returned as they are rather than turned into "".
		if (TextUtils.isEmpty(name)) {
			return name;
		}
		// The length is counted in Java chars. A 10-character name becomes its first 7, and names
		// of 7 or fewer come back unchanged.
		return name.length() > 7 ? name.substring(0, 7) : name;
	}
	
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	
	/**
	 * @return the stick
	 */
	public int getStick() {
		return stick;
	}
	
	/**
	 * @return the subscribe_num
	 */
	public int getSubscribe_num() {
		return subscribe_num;
	}
	/**
	 * @return the today_tid_num
	 */
	public int getToday_tid_num() {
		return today_tid_num;
	}

	/**
	 * @return the total_tid_num
	 */
	public int getTotal_tid_num() {
		return total_tid_num;
	}

	/**
	 * @return the uid
	 */
	public long getUid() {
		return uid;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}

	/**
	 * @return the verify
	 */
	public int getVerify() {
		return verify;
	}

	/**
	 * @return the visit_num
	 */
	public int getVisit_num() {
		return visit_num;
	}

	/**
	 * @return the can_publish_thread
	 */
	public boolean isCan_publish_thread() {
		return can_publish_thread;
	}

	
	/**
	 * @return the isHot
	 */
	public boolean isHot() {
		return isHot;
	}
	
	/**
	 * @return the isMore
	 */
	public boolean isMore() {
		return isMore;
	}
	
	/**
	 * @return the subscribe
	 */
	public boolean isSubscribe() {
		return subscribe;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * @param announce_status
	 *            the announce_status to set
	 */
	public void setAnnounce_status(int announce_status) {
		this.announce_status = announce_status;
	}
	
	/**
	 * @param announcement
	 *            the announcement to set
	 */
	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}
	
	/**
	 * @param at_num
	 *            the at_num to set
	 */
	public void setAt_num(int at_num) {
		this.at_num = at_num;
	}

	/**
	 * @param bid
	 *            the bid to set
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * @param board_type
	 *            the board_type to set
	 */
	public void setBoard_type(int board_type) {
		this.board_type = board_type;
	}

	/**
	 * @param can_publish_thread
	 *            the can_publish_thread to set
	 */
	public void setCan_publish_thread(boolean can_publish_thread) {
		this.can_publish_thread = can_publish_thread;
	}

	/**
	 * @param city_id
	 *            the city_id to set
	 */
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	/**
	 * @param city_name
	 *            the city_name to set
	 */
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * @param cover
	 *            the cover to set
	 */
	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param display_name
	 *            the display_name to set
	 */
	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	/**
	 * @param fid
	 *            the fid to set
	 */
	public void setFid(long fid) {
		this.fid = fid;
	}
	
	/**
	 * @param isHot
	 *            the isHot to set
	 */
	public void setHot(boolean isHot) {
		this.isHot = isHot;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.Id = id;
	}

	/**
	 * @param isFirstOne, isNext
	 *            the isFirstOne to set
	 */
	public void setIsFirstOne(String isFirstOne, boolean isNext) {
		this.isFirstOne = isFirstOne;
		this.isNext = isNext;
	}

	/**
	 * @param isLastOne
	 *            the isLastOne to set
	 */
	public void setIsLastOne(String isLastOne) {
		this.isLastOne = isLastOne;
	}

	public void setLastNowTidNum(int lastNowTidNum) {
		this.lastNowTidNum = lastNowTidNum;
	}
	
	/**
	 * @param last_subject
	 *            the last_subject to set
	 */
	public void setLast_subject(String last_subject) {
		this.last_subject = last_subject;
	}

	/**
	 * @param last_thread_create_at
	 *            the last_thread_create_at to set
	 */
	public void setLast_thread_create_at(long last_thread_create_at) {
		// The parameter is named create_at but it writes last_thread_created_at, which is the
		// stored column.
		this.last_thread_created_at = last_thread_create_at;
	}

	/**
	 * @param lat
	 *            the lat to set
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * @param lon
	 *            the lon to set
	 */
	public void setLon(String lon) {
		this.lon = lon;
	}

	/**
	 * @param isMore the isMore to set
	 */
	public void setMore(boolean isMore) {
		this.isMore = isMore;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param recom_type the recom_type to set
	 */
	public void setRecom_type(String recom_type) {
		this.recom_type = recom_type;
	}

	/**
	 * @param search_name the search_name to set
	 */
	public void setSearch_name(String search_name) {
		this.search_name = search_name;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param stick
	 *            the stick to set
	 */
	public void setStick(int stick) {
		this.stick = stick;
	}

	/**
	 * @param subscribe
	 *            the subscribe to set
	 */
	public void setSubscribe(boolean subscribe) {
		this.subscribe = subscribe;
	}

	/**
	 * @param subscribe_num
	 *            the subscribe_num to set
	 */
	public void setSubscribe_num(int subscribe_num) {
		this.subscribe_num = subscribe_num;
	}

	/**
	 * @param today_tid_num
	 *            the today_tid_num to set
	 */
	public void setToday_tid_num(int today_tid_num) {
		this.today_tid_num = today_tid_num;
	}

	/**
	 * @param total_tid_num
	 *            the total_tid_num to set
	 */
	public void setTotal_tid_num(int total_tid_num) {
		this.total_tid_num = total_tid_num;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(long uid) {
		this.uid = uid;
	}

	/**
	 * @param user_name
	 *            the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * @param verify
	 *            the verify to set
	 */
	public void setVerify(int verify) {
		this.verify = verify;
	}

	/**
	 * @param visit_num
	 *            the visit_num to set
	 */
	public void setVisit_num(int visit_num) {
		this.visit_num = visit_num;
	}

}
