/*
 * Holds the extra details of a board's shop page as a plain data holder that extends
 * JSONResponseData. It carries price and score figures, gift texts, and eight sections: ball
 * rooms, designers, wedding menus, coupons, commodities, albums, comments and ranks. Each section
 * is kept as a list, a separate count and a URL. Nested types model each list entry. No member
 * computes anything: every accessor reads or writes its field directly, so lists are shared by
 * reference rather than copied. Only case_mode, each designer's select flag and each comment's
 * medals list start with non-default values.
 */
package com.elrimex.elrimex.communication.data;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each section field sits beside an int count and a URL string. Nothing here ties the count to the
 * list's size, so the two can differ, and callers choose which one to show.
 */
public class GetBoardAdditionalResponseData extends JSONResponseData {
	
	/**
	 * Starts at 1 rather than 0, so an instance whose value is never set still reports 1 from
	 * getCase_mode.
	 */
	private int case_mode = 1;
	
	private int average_cost;			//平均费用
	/**
	 * Float, so fractional scores are kept; it reads as 0.0 when never set.
	 */
	private float score;				//综合评分
	private String shop_gift_text;		//现场赠送
	private String order_gift_text;		//预定大礼
	/**
	 * Plain strings with no wrapper type; null until set.
	 */
	private List<String> promises;
	private String top_ten_text;		//十大排行文字
	private List<BallRooms> ball_rooms; //宴会厅
	private int ball_rooms_num;
	/**
	 * Stored as plain text with no format check; the same holds for every other section URL field.
	 */
	private String ball_rooms_url;
	
	private List<DesignersEntity> designers; //设计师
	private int designers_num;
	private String designers_url;

	private List<WeddingMenus> wedding_menus; //婚宴菜单
	private int wedding_menus_num;
	private String wedding_menus_url;
	
	private List<Coupons> coupons; //优惠券
	private int coupons_num;
	private String coupons_url;
	
	private List<Commodities> commodities; //特惠套餐
	private int commodities_num;
	private String commodities_url;
	
	private List<Albums> albums; //效果图
	private int albums_num;
	private String albums_url;

	private int show_average_cost;//是否显示婚宴标准  1-显示  0-不显示
	/**
	 * 是否显示点评
	 */
	private int show_comment;
	/**
	 * 点评数
	 */
	private int comments_num;
	/**
	 * 点评
	 */
	private List<CommentsEntity> comments;
	/**
	 * 点评url
	 */
	private String comments_url;

	/**
	 * 是否显示热帖 1-是 0-否
	 */
	private int show_thread;
	/**
	 * 可以显示多少热帖
	 */
	private int publish_thread;
	/**
	 * 热帖完整地址
	 */
	private String category;
	/**
	 * 热帖categoryId
	 */
	private String categoryId;
	/**
	 * 热帖categoryParentId
	 */
	private String categoryParentId;

	/**
	 * 排行榜数
	 */
	private int ranks_num;
	/**
	 * 排行榜完整地址
	 */
	private String ranks_url;

	/**
	 * 是否显示本店位置 1-是 0-否
	 */
	private boolean isLocation;
	/**
	 * 店的个数
	 */
	private int store_num;
	/**
	 * 最近的店
	 */
	private NearestStoreEntity nearest_store;
	/**
	 * 店铺banner顶部
	 */
	private String banner_video;
	/**
	 * 检查参加活动按钮的状态
	 */
	private String appoint_button;
	/**
	 * 摇一摇预约领券的优惠券id
	 */
	private String appoint_coupon_id;
	/**
	 * Entries of the rank section. They are declared apart from ranks_num and ranks_url above, and
	 * are read and written through getRanks and setRanks near the end of the class.
	 */
	private List<RanksEntity> ranks;

	public int getCase_mode() {
		return case_mode;
	}

	public void setCase_mode(int case_mode) {
		this.case_mode = case_mode;
	}

	public int getAverage_cost() {
		return average_cost;
	}

	public void setAverage_cost(int average_cost) {
		this.average_cost = average_cost;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getShop_gift_text() {
		return shop_gift_text;
	}

	public void setShop_gift_text(String shop_gift_text) {
		this.shop_gift_text = shop_gift_text;
	}

	public String getOrder_gift_text() {
		return order_gift_text;
	}

	public void setOrder_gift_text(String order_gift_text) {
		this.order_gift_text = order_gift_text;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<String> getPromises() {
		return promises;
	}

	/**
	 * Keeps the caller's list reference, not a copy; passing null leaves the field null.
	 */
	public void setPromises(List<String> promises) {
		this.promises = promises;
	}

	public String getTop_ten_text() {
		return top_ten_text;
	}

	public void setTop_ten_text(String top_ten_text) {
		this.top_ten_text = top_ten_text;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing
	 * GetBoardAdditionalResponseData and cannot be created with new outside one. Table counts and
	 * price are kept as text, so callers must parse them before any arithmetic.
	 */
	public class BallRooms {
		
		private String id;				//id,
		private String img;				//图片地址
		private String max_table_num;	//最大桌数
		private String min_table_num;	//最小桌数	
		private String name;			//名字
		private String price;			//价格
		private String link;			//链接
		
		/**
		 * A second link beside link; no relation between the two is enforced here.
		 */
		private String schedule_link;

		public String getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public String getMax_table_num() {
			return max_table_num;
		}

		public String getMin_table_num() {
			return min_table_num;
		}

		public String getName() {
			return name;
		}

		public String getPrice() {
			return price;
		}

		public String getLink() {
			return link;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setMax_table_num(String max_table_num) {
			this.max_table_num = max_table_num;
		}

		public void setMin_table_num(String min_table_num) {
			this.min_table_num = min_table_num;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getSchedule_link() {
			return schedule_link;
		}

		public void setSchedule_link(String schedule_link) {
			this.schedule_link = schedule_link;
		}
	}

	/**
	 * A static nested class, so it can be created without an outer instance. It mixes boxed
	 * Integer fields, which stay null when unset, with the primitive workYears, which falls back
	 * to 0.
	 */
	public static class DesignersEntity {
		/**
		 * Each designer starts with its own unselected flag. Listeners registered on an
		 * ObservableBoolean hear only calls to set on that same object, so replacing it through
		 * setSelect leaves listeners on the old one unaware of later changes.
		 */
		private ObservableBoolean select = new ObservableBoolean(false);
		private String createdAt;
		private String delReason;
		private Integer delStatus;
		private String designerDesc;
		private String designerImg;
		private String designerName;
		private String designerPhone;
		private String detailUrl;
		private Integer displayOrder;
		private Integer id;
		private String shopId;
		private String title;
		private String updatedAt;
		private int workYears;

		public String getCreatedAt() {
			return createdAt;
		}

		public String getDelReason() {
			return delReason;
		}

		public Integer getDelStatus() {
			return delStatus;
		}

		public String getDesignerDesc() {
			return designerDesc;
		}

		public String getDesignerImg() {
			return designerImg;
		}

		public String getDesignerName() {
			return designerName;
		}

		public String getDesignerPhone() {
			return designerPhone;
		}

		public String getDetailUrl() {
			return detailUrl;
		}

		public Integer getDisplayOrder() {
			return displayOrder;
		}

		public Integer getId() {
			return id;
		}

		/**
		 * Returns the live observable, so selection is flipped by calling set on the returned
		 * object.
		 */
		public ObservableBoolean getSelect() {
			return select;
		}

		public String getShopId() {
			return shopId;
		}

		public String getTitle() {
			return title;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public int getWorkYears() {
			return workYears;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public void setDelReason(String delReason) {
			this.delReason = delReason;
		}

		public void setDelStatus(Integer delStatus) {
			this.delStatus = delStatus;
		}

		public void setDesignerDesc(String designerDesc) {
			this.designerDesc = designerDesc;
		}

		public void setDesignerImg(String designerImg) {
			this.designerImg = designerImg;
		}

		public void setDesignerName(String designerName) {
			this.designerName = designerName;
		}

		public void setDesignerPhone(String designerPhone) {
			this.designerPhone = designerPhone;
		}

		public void setDetailUrl(String detailUrl) {
			this.detailUrl = detailUrl;
		}

		public void setDisplayOrder(Integer displayOrder) {
			this.displayOrder = displayOrder;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		/**
		 * Unlike every other setter in this class it returns this, which lets a caller chain it
		 * straight after construction.
		 */
		public DesignersEntity setSelect(ObservableBoolean select) {
			this.select = select;
			return this;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}

		public void setWorkYears(int workYears) {
			this.workYears = workYears;
		}

	}
	
	/**
	 * A non-static inner class like BallRooms, so it needs an enclosing instance. Every field,
	 * including num, price and service_charge, is a string that callers must parse themselves.
	 */
	public class WeddingMenus {
		
		private String id;

		private String name;			

		private String num;				

		private String a_type;			

		private String b_type;

		private String price;

		/**
		 * Kept as separate text beside price; nothing here adds the two.
		 */
		private String service_charge;		

		private String link;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getNum() {
			return num;
		}

		public String getA_type() {
			return a_type;
		}


		public String getB_type() {
			return b_type;
		}

		public String getPrice() {
			return price;
		}

		public String getService_charge() {
			return service_charge;
		}

		public String getLink() {
			return link;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setA_type(String a_type) {
			this.a_type = a_type;
		}

		public void setB_type(String b_type) {
			this.b_type = b_type;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setService_charge(String service_charge) {
			this.service_charge = service_charge;
		}

		public void setLink(String link) {
			this.link = link;
		}
		
	}
	
	/**
	 * A static nested class. It mixes int codes (couponType, exhibitorId, phoneLimit), boolean
	 * flags, and string amounts such as coupon_value and pay_value, which stay unparsed.
	 */
	public static class Coupons {
		
		private String id;				

		private String name;			

		private String img;				
		
		/**
		 * Integer code read as given; it is 0 when never set.
		 */
		private int couponType;
		
		private String condition;
		
		private String coupon_value;
		
		private String pay_value;
		
		private int exhibitorId;

		/**
		 * Both times are raw strings, so comparing or ordering them needs parsing by the caller.
		 */
		private String endTime;

		private String startTime;

		/**
		 * expire, sold_out and hasColumns are independent flags that default to false. Nothing
		 * here derives expire from startTime or endTime.
		 */
		private boolean expire;

		/**
		 * 优惠券需一次性消费，0：否，1：是
		 */
		private int phoneLimit;

		private boolean sold_out;

		private boolean hasColumns;

		private String link;

		public String getCondition() {
			return condition;
		}

		public int getCouponType() {
			return couponType;
		}

		public String getCoupon_value() {
			return coupon_value;
		}

		public String getEndTime() {
			return endTime;
		}

		public int getExhibitorId() {
			return exhibitorId;
		}

		public String getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public String getLink() {
			return link;
		}

		public String getName() {
			return name;
		}

		public String getPay_value() {
			return pay_value;
		}

		public int getPhoneLimit() {
			return phoneLimit;
		}


		public String getStartTime() {
			return startTime;
		}

		public boolean isExpire() {
			return expire;
		}

		public boolean isHasColumns() {
			return hasColumns;
		}

		public boolean isSold_out() {
			return sold_out;
		}

		public void setCondition(String condition) {
			this.condition = condition;
		}

		public void setCouponType(int couponType) {
			this.couponType = couponType;
		}

		public void setCoupon_value(String coupon_value) {
			this.coupon_value = coupon_value;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setExhibitorId(int exhibitorId) {
			this.exhibitorId = exhibitorId;
		}

		public void setExpire(boolean expire) {
			this.expire = expire;
		}

		public void setHasColumns(boolean hasColumns) {
			this.hasColumns = hasColumns;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPay_value(String pay_value) {
			this.pay_value = pay_value;
		}

		public void setPhoneLimit(int phoneLimit) {
			this.phoneLimit = phoneLimit;
		}

		public void setSold_out(boolean sold_out) {
			this.sold_out = sold_out;
		}


		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
	}
	
/**
 * A non-static inner class, so it needs an enclosing instance. price and original_price are
 * strings, so any discount must be computed by the caller after parsing both.
 */
public class Commodities {
		
		private String id;				

		private String name;			

		private String img;				
		
		private String description;
		
		private String price;
		
		private String original_price;
		
		/**
		 * Stored as a primitive int, so a stock of 0 cannot be told apart from a value that was
		 * never set.
		 */
		private int stock;
		
		private String link;

		public String getDescription() {
			return description;
		}

		public String getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public String getPrice() {
			return price;
		}

		public String getName() {
			return name;
		}

		public String getOriginal_price() {
			return original_price;
		}

		public int getStock() {
			return stock;
		}

		public String getLink() {
			return link;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOriginal_price(String original_price) {
			this.original_price = original_price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setStock(int stock) {
			this.stock = stock;
		}

		public void setLink(String link) {
			this.link = link;
		}
		
		}

/**
 * A non-static inner class holding one album entry; it needs an enclosing instance like the other
 * non-static entry types.
 */
public class Albums {
		
	private int admires;	
	private String albumId;
	/**
	 * Not kept in step with admires: setting one never changes the other.
	 */
	private boolean hasAdmire;
	private String id;				
	private String img;				
	private String link;			
	private String name;
	private String shopId;
	/**
	 * The list reference is stored as given and stays null until setTags is called.
	 */
	private List<String> tags;

	public int getAdmires() {
		return admires;
	}

	public String getAlbumId() {
		return albumId;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getShopId() {
		return shopId;
	}

	public List<String> getTags() {
		return tags;
	}

	public boolean isHasAdmire() {
		return hasAdmire;
	}

	public void setAdmires(int admires) {
		this.admires = admires;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public void setHasAdmire(boolean hasAdmire) {
		this.hasAdmire = hasAdmire;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}
}

/**
 * Accessors for the six list sections declared near the top follow. Each list getter hands out the
 * stored reference, and each list setter replaces it without copying.
 */
public List<BallRooms> getBall_rooms() {
		return ball_rooms;
	}

	public int getBall_rooms_num() {
		return ball_rooms_num;
	}

	public String getBall_rooms_url() {
		return ball_rooms_url;
	}

	public List<DesignersEntity> getDesigners() {
		return designers;
	}

	public int getDesigners_num() {
		return designers_num;
	}

	public String getDesigners_url() {
		return designers_url;
	}

	public List<WeddingMenus> getWedding_menus() {
		return wedding_menus;
	}

	public int getWedding_menus_num() {
		return wedding_menus_num;
	}

	public String getWedding_menus_url() {
		return wedding_menus_url;
	}

	public List<Coupons> getCoupons() {
		return coupons;
	}

	public int getCoupons_num() {
		return coupons_num;
	}

	public String getCoupons_url() {
		return coupons_url;
	}

	public List<Commodities> getCommodities() {
		return commodities;
	}

	public int getCommodities_num() {
		return commodities_num;
	}

	public String getCommodities_url() {
		return commodities_url;
	}

	public List<Albums> getAlbums() {
		return albums;
	}

	public int getAlbums_num() {
		return albums_num;
	}

	public String getAlbums_url() {
		return albums_url;
	}

	public void setBall_rooms(List<BallRooms> ball_rooms) {
		this.ball_rooms = ball_rooms;
	}

	public void setBall_rooms_num(int ball_rooms_num) {
		this.ball_rooms_num = ball_rooms_num;
	}

	public void setBall_rooms_url(String ball_rooms_url) {
		this.ball_rooms_url = ball_rooms_url;
	}

	public void setDesigners(List<DesignersEntity> designers) {
		this.designers = designers;
	}

	public void setDesigners_num(int designers_num) {
		this.designers_num = designers_num;
	}

	public void setDesigners_url(String designers_url) {
		this.designers_url = designers_url;
	}

	public void setWedding_menus(List<WeddingMenus> wedding_menus) {
		this.wedding_menus = wedding_menus;
	}

	public void setWedding_menus_num(int wedding_menus_num) {
		this.wedding_menus_num = wedding_menus_num;
	}

	public void setWedding_menus_url(String wedding_menus_url) {
		this.wedding_menus_url = wedding_menus_url;
	}

	public void setCoupons(List<Coupons> coupons) {
		this.coupons = coupons;
	}

	public void setCoupons_num(int coupons_num) {
		this.coupons_num = coupons_num;
	}

	public void setCoupons_url(String coupons_url) {
		this.coupons_url = coupons_url;
	}

	public void setCommodities(List<Commodities> commodities) {
		this.commodities = commodities;
	}

	public void setCommodities_num(int commodities_num) {
		this.commodities_num = commodities_num;
	}

	public void setCommodities_url(String commodities_url) {
		this.commodities_url = commodities_url;
	}

	public void setAlbums(List<Albums> albums) {
		this.albums = albums;
	}

	public void setAlbums_num(int albums_num) {
		this.albums_num = albums_num;
	}

	public void setAlbums_url(String albums_url) {
		this.albums_url = albums_url;
	}

	/**
	 * No check limits the flag to the values named in its field comment; any int is stored and
	 * returned unchanged, so callers compare it themselves.
	 */
	public int getShow_average_cost() {
		return show_average_cost;
	}

	public void setShow_average_cost(int show_average_cost) {
		this.show_average_cost = show_average_cost;
	}

	/**
	 * Same pattern as show_average_cost: a raw int with no range check.
	 */
	public int getShow_thread() {
		return show_thread;
	}

	public void setShow_thread(int show_thread) {
		this.show_thread = show_thread;
	}

	public int getShow_comment() {
		return show_comment;
	}

	public void setShow_comment(int show_comment) {
		this.show_comment = show_comment;
	}

	/**
	 * A static nested class holding one comment. pid, tid and uid are longs that default to 0,
	 * cost is a double stored beside the int flag is_cost, and score is a float.
	 */
	public static class CommentsEntity {
		private String avatar;
		private String content;
		private double cost;
		private String created_at;
		/**
		 * Stored separately from imgs, so it need not equal imgs.size().
		 */
		private int imgNum;
		private List<String> imgs;
		private int is_cost;
		private String link;
		private long pid;
		private float score;
		private String subject;
		private long tid;
		private int type;
		private long uid;
		private String username;
		private String video;
		/**
		 * Starts as an empty ArrayList and has no setter in this class. Code using only these
		 * methods therefore always gets a non-null list from getMedals and must change it in
		 * place.
		 */
		private List<Medal> medals = new ArrayList<>();

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public double getCost() {
			return cost;
		}

		public void setCost(double cost) {
			this.cost = cost;
		}

		public String getCreated_at() {
			return created_at;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public int getImgNum() {
			return imgNum;
		}

		public void setImgNum(int imgNum) {
			this.imgNum = imgNum;
		}

		public List<String> getImgs() {
			return imgs;
		}

		public void setImgs(List<String> imgs) {
			this.imgs = imgs;
		}

		public int getIs_cost() {
			return is_cost;
		}

		public void setIs_cost(int is_cost) {
			this.is_cost = is_cost;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public List<Medal> getMedals() {
			return medals;
		}

		public long getPid() {
			return pid;
		}

		public void setPid(long pid) {
			this.pid = pid;
		}

		public float getScore() {
			return score;
		}

		public void setScore(float score) {
			this.score = score;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public long getTid() {
			return tid;
		}

		public void setTid(long tid) {
			this.tid = tid;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public long getUid() {
			return uid;
		}

		public void setUid(long uid) {
			this.uid = uid;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getVideo() {
			return video;
		}

		public void setVideo(String video) {
			this.video = video;
		}
	}

	/**
	 * comments and comments_num are set independently, so the count may differ from the number of
	 * entries held.
	 */
	public List<CommentsEntity> getComments() {
		return comments;
	}

	public void setComments(List<CommentsEntity> comments) {
		this.comments = comments;
	}

	public int getComments_num() {
		return comments_num;
	}

	public void setComments_num(int comments_num) {
		this.comments_num = comments_num;
	}

	public String getComments_url() {
		return comments_url;
	}

	public void setComments_url(String comments_url) {
		this.comments_url = comments_url;
	}

	/**
	 * The thread fields are split: category and publish_thread have accessors here, and categoryId
	 * and categoryParentId further down. Each setter stores its value without validation.
	 */
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * No bound is applied; a zero or negative value is stored as given.
	 */
	public int getPublish_thread() {
		return publish_thread;
	}

	public void setPublish_thread(int publish_thread) {
		this.publish_thread = publish_thread;
	}

	public int getRanks_num() {
		return ranks_num;
	}

	public void setRanks_num(int ranks_num) {
		this.ranks_num = ranks_num;
	}

	public String getRanks_url() {
		return ranks_url;
	}

	public void setRanks_url(String ranks_url) {
		this.ranks_url = ranks_url;
	}

	/**
	 * Reads the boolean field named isLocation; the setter below writes that same field through
	 * its parameter location.
	 */
	public boolean isLocation() {
		return isLocation;
	}

	public void setLocation(boolean location) {
		isLocation = location;
	}

	/**
	 * A count kept apart from nearest_store, which holds a single store entry.
	 */
	public int getStore_num() {
		return store_num;
	}

	public void setStore_num(int store_num) {
		this.store_num = store_num;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryParentId() {
		return categoryParentId;
	}

	public void setCategoryParentId(String categoryParentId) {
		this.categoryParentId = categoryParentId;
	}


	/**
	 * Null when never set, so callers must check before reading its fields.
	 */
	public NearestStoreEntity getNearest_store() {
		return nearest_store;
	}

	public void setNearest_store(NearestStoreEntity nearest_store) {
		this.nearest_store = nearest_store;
	}

	public String getBanner_video() {
		return banner_video;
	}

	public void setBanner_video(String banner_video) {
		this.banner_video = banner_video;
	}

	/**
	 * A static nested class. latitude and longitude are strings and distance is an int, so turning
	 * them into map coordinates or other units needs conversion by the caller.
	 */
	public static class NearestStoreEntity {
		private String address;
		private String contact;
		private int distance;
		private String latitude;
		private String longitude;
		private int map_marked;
		private String name;

		public String getAddress() {
			return address;
		}

		public String getContact() {
			return contact;
		}

		public int getDistance() {
			return distance;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public int getMap_marked() {
			return map_marked;
		}

		public String getName() {
			return name;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setDistance(int distance) {
			this.distance = distance;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setMap_marked(int map_marked) {
			this.map_marked = map_marked;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * A static nested class. Like DesignersEntity, it uses boxed Integer for id, displayOrder and
	 * validityType, so those read null rather than 0 when unset.
	 */
	public static class RanksEntity {
		private String createdAt;
		private Integer displayOrder;
		/**
		 * startTime and endTime stay strings; nothing here checks that one comes before the other.
		 */
		private String endTime;
		private Integer id;
		private String rankHref;
		private String rankIcon;
		private String rankName;
		private String shopId;
		private String startTime;
		private String updatedAt;
		private Integer validityType;

		public String getCreatedAt() {
			return createdAt;
		}

		public Integer getDisplayOrder() {
			return displayOrder;
		}

		public String getEndTime() {
			return endTime;
		}

		public Integer getId() {
			return id;
		}

		public String getRankHref() {
			return rankHref;
		}

		public String getRankIcon() {
			return rankIcon;
		}

		public String getRankName() {
			return rankName;
		}

		public String getShopId() {
			return shopId;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public Integer getValidityType() {
			return validityType;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public void setDisplayOrder(Integer displayOrder) {
			this.displayOrder = displayOrder;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public void setRankHref(String rankHref) {
			this.rankHref = rankHref;
		}

		public void setRankIcon(String rankIcon) {
			this.rankIcon = rankIcon;
		}

		public void setRankName(String rankName) {
			this.rankName = rankName;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}

		public void setValidityType(Integer validityType) {
			this.validityType = validityType;
		}
	}

	/**
	 * Returns the stored list reference. ranks_num is held separately and is not updated by
	 * setRanks.
	 */
	public List<RanksEntity> getRanks() {
		return ranks;
	}

	public void setRanks(List<RanksEntity> ranks) {
		this.ranks = ranks;
	}

	/**
	 * A raw string state; no parsing or fixed set of values is enforced here.
	 */
	public String getAppoint_button() {
		return appoint_button;
	}

	public void setAppoint_button(String appoint_button) {
		this.appoint_button = appoint_button;
	}

	/**
	 * A string id, separate from the id fields inside Coupons; nothing here links the two.
	 */
	public String getAppoint_coupon_id() {
		return appoint_coupon_id;
	}

	public void setAppoint_coupon_id(String appoint_coupon_id) {
		this.appoint_coupon_id = appoint_coupon_id;
	}
}
