/*
 * Model for a block of shop details that the static parse method builds from a JSON string, using
 * the Gson instance from GsonUtil to fill the fields. The top level holds a few URLs, a consult
 * target id, a score and a case count. It also holds four nested objects: ShopInfo, BoardShop,
 * BanquetHall and BoardShopCategpry, each a plain holder of getters and setters. The nested
 * classes are non-static inner classes, so code that constructs one directly needs an enclosing
 * ShopExtraData instance.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.GsonUtil;

public class ShopExtraData implements IResponseData {

	private String consultToUid;
	private String banquetHallListUrl;
	private String appointUrl;
	/**
	 * The explicit 0.0 equals the double default; JSON without this key leaves the score at zero.
	 */
	private double serviceScore = 0.0;
	private ShopInfo shopInfo;
	private BoardShop boardShop;
	private int caseNum;
	private BanquetHall banquetHall;
	/**
	 * The field is spelled boardShopCategory, while its type and both accessors use the Categpry
	 * spelling; the accessors read and write this field.
	 */
	private BoardShopCategpry boardShopCategory;

    /**
     * Returns null instead of throwing when Gson fails on malformed or mismatched input, so
     * callers must check the result for null before using it.
     */
    public static ShopExtraData parse(String s) {
        ShopExtraData data = null;

        // Any Exception from parsing is caught and dropped without logging, which leaves data at
        // null.
        try {
            data = GsonUtil.getGson().fromJson(s, ShopExtraData.class);
        } catch (Exception e) {
        }

        return data;
    }
    
	public String getAppointUrl() {
		return appointUrl;
	}

	public BanquetHall getBanquetHall() {
		return banquetHall;
	}

	public String getBanquetHallListUrl() {
		return banquetHallListUrl;
	}

	public BoardShop getBoardShop() {
		return boardShop;
	}

	public BoardShopCategpry getBoardShopCategpry() {
		return boardShopCategory;
	}

	public int getCaseNum() {
		return caseNum;
	}

	public String getConsultToUid() {
		return consultToUid;
	}

	public double getServiceScore() {
		return serviceScore;
	}

	public ShopInfo getShopInfo() {
		return shopInfo;
	}

	public void setAppointUrl(String appointUrl) {
		this.appointUrl = appointUrl;
	}

	public void setBanquetHall(BanquetHall banquetHall) {
		this.banquetHall = banquetHall;
	}

	public void setBanquetHallListUrl(String banquetHallListUrl) {
		this.banquetHallListUrl = banquetHallListUrl;
	}

	public void setBoardShop(BoardShop boardShop) {
		this.boardShop = boardShop;
	}

	public void setBoardShopCategpry(BoardShopCategpry boardShopCategpry) {
		this.boardShopCategory = boardShopCategpry;
	}

	public void setCaseNum(int caseNum) {
		this.caseNum = caseNum;
	}

	public void setConsultToUid(String consultToUid) {
		this.consultToUid = consultToUid;
	}

	public void setServiceScore(double serviceScore) {
		this.serviceScore = serviceScore;
	}

	public void setShopInfo(ShopInfo shopInfo) {
		this.shopInfo = shopInfo;
	}

	/**
	 * Banquet hall details kept entirely as Strings, including the table counts and the price per
	 * table, so callers must convert them before comparing or doing arithmetic. For example, as
	 * Strings "9" sorts after "10", so a minTableNumber of "9" would wrongly look larger than a
	 * maxTableNumber of "10".
	 */
	public class BanquetHall {
		private String maxTableNumber;
		private String image;
		private String banquetName;
		private String perTableOfPrice;
		private String bid;
		private String tid;
		private String minTableNumber;

		public BanquetHall() {
			super();
		}

		public String getBanquetName() {
			return banquetName;
		}

		public String getBid() {
			return bid;
		}

		public String getImage() {
			return image;
		}

		public String getMaxTableNumber() {
			return maxTableNumber;
		}

		public String getMinTableNumber() {
			return minTableNumber;
		}

		public String getPerTableOfPrice() {
			return perTableOfPrice;
		}

		public String getTid() {
			return tid;
		}

		public void setBanquetName(String banquetName) {
			this.banquetName = banquetName;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setMaxTableNumber(String maxTableNumber) {
			this.maxTableNumber = maxTableNumber;
		}

		public void setMinTableNumber(String minTableNumber) {
			this.minTableNumber = minTableNumber;
		}

		public void setPerTableOfPrice(String perTableOfPrice) {
			this.perTableOfPrice = perTableOfPrice;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}

	/**
	 * Holds three raw String values, showCircleData, appThreadType and threadType, with no
	 * parsing; each is null until set or filled from JSON.
	 */
	public class BoardShopCategpry {
		private String showCircleData;
		private String appThreadType;
		private String threadType;

		public BoardShopCategpry() {
			super();
		}

		public String getAppThreadType() {
			return appThreadType;
		}

		public String getShowCircleData() {
			return showCircleData;
		}

		public String getThreadType() {
			return threadType;
		}

		public void setAppThreadType(String appThreadType) {
			this.appThreadType = appThreadType;
		}

		public void setShowCircleData(String showCircleData) {
			this.showCircleData = showCircleData;
		}

		public void setThreadType(String threadType) {
			this.threadType = threadType;
		}

	}

	/**
	 * Shop board settings; consultStatus is the only int, and the other fields, such as banner,
	 * consultPhone and shopId, are Strings left null when absent.
	 */
	public class BoardShop {
		private String haodianDomain;
		private String banner;
		private String consultTips;
		private String consultPhone;
		/**
		 * ShopInfo has its own shopId field; the two are stored separately, and nothing here keeps
		 * them equal.
		 */
		private String shopId;
		private String permission;
		private int consultStatus;
		private String bizPicInfo;

		public BoardShop() {
			super();
		}

		public String getBanner() {
			return banner;
		}

		public String getBizPicInfo() {
			return bizPicInfo;
		}

		public String getConsultPhone() {
			return consultPhone;
		}

		public int getConsultStatus() {
			return consultStatus;
		}

		public String getConsultTips() {
			return consultTips;
		}

		public String getHaodianDomain() {
			return haodianDomain;
		}

		public String getPermission() {
			return permission;
		}

		public String getShopId() {
			return shopId;
		}

		public void setBanner(String banner) {
			this.banner = banner;
		}

		public void setBizPicInfo(String bizPicInfo) {
			this.bizPicInfo = bizPicInfo;
		}

		public void setConsultPhone(String consultPhone) {
			this.consultPhone = consultPhone;
		}

		public void setConsultStatus(int consultStatus) {
			this.consultStatus = consultStatus;
		}

		public void setConsultTips(String consultTips) {
			this.consultTips = consultTips;
		}

		public void setHaodianDomain(String haodianDomain) {
			this.haodianDomain = haodianDomain;
		}

		public void setPermission(String permission) {
			this.permission = permission;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

	}

	/**
	 * Core shop record: category ids, verify, approveStatus and circleLevel are ints, uid and
	 * citySiteId are longs, and contact, name and location data are Strings.
	 */
	public class ShopInfo {
		private int categoryId;
		private String shopLogo;
		private int verify;
		private String tel;
		private String shopName;
		private String mobile;
		private long uid;
		private String address;
		private int approveStatus;
		private int categoryParentId;
		private String shopId;
		private String mapLocation;
		private String userName;
		private int circleLevel;
		private long citySiteId;

		public ShopInfo() {
			super();
		}

		public String getAddress() {
			return address;
		}

		public int getApproveStatus() {
			return approveStatus;
		}

		public int getCategoryId() {
			return categoryId;
		}

		public int getCategoryParentId() {
			return categoryParentId;
		}

		public int getCircleLevel() {
			return circleLevel;
		}

		public long getCitySiteId() {
			return citySiteId;
		}

		public String getMapLocation() {
			return mapLocation;
		}

		public String getMobile() {
			return mobile;
		}

		public String getShopId() {
			return shopId;
		}

		public String getShopLogo() {
			return shopLogo;
		}

		public String getShopName() {
			return shopName;
		}

		public String getTel() {
			return tel;
		}

		/**
		 * Boxes the primitive uid into a Long, so the result is never null, and an absent uid
		 * reads as 0.
		 */
		public Long getUid() {
			return uid;
		}

		public String getUserName() {
			return userName;
		}

		public int getVerify() {
			return verify;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setApproveStatus(int approveStatus) {
			this.approveStatus = approveStatus;
		}

		public void setCategoryId(int categoryId) {
			this.categoryId = categoryId;
		}

		public void setCategoryParentId(int categoryParentId) {
			this.categoryParentId = categoryParentId;
		}

		public void setCircleLevel(int circleLevel) {
			this.circleLevel = circleLevel;
		}

		public void setCitySiteId(long citySiteId) {
			this.citySiteId = citySiteId;
		}

		public void setMapLocation(String mapLocation) {
			this.mapLocation = mapLocation;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public void setShopLogo(String shopLogo) {
			this.shopLogo = shopLogo;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		/**
		 * Unboxes the Long argument into the primitive field, so passing null throws
		 * NullPointerException.
		 */
		public void setUid(Long uid) {
			this.uid = uid;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setVerify(int verify) {
			this.verify = verify;
		}

	}

}
