/*
 * Plain data holder for one comment-list entry, filled through setters and read through getters,
 * with no logic except that the author name passes through CommonUtil.renderName on read. Board
 * details sit in a nested BoardInfoData object held in board_info. Most text fields and both lists
 * start non-null, so a fresh instance reads as blank rather than null, apart from the few fields
 * left without an initial value.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺评价Data
 */
public class CommentListData implements IResponseData {
	/**
	 * Null until setBoard_info is called, so callers reading board details from a fresh object
	 * must expect null.
	 */
	private BoardInfoData board_info;
	/**
	 * This field and author, city_name, created_at_str and pid have no initial value and read null
	 * until set, unlike the later string fields, which start empty.
	 */
	private String access;
	private String author;
	private long author_uid;
	private long bid;
	private String city_name;
	private long cost;
	private String created_at_str;
	private String pid;
	private long post_num;
	private long rate_num;
	private long tid;
	/**
	 * A flag kept as a string, defaulting to "0", rather than as an int or boolean.
	 */
	private String is_cost = "0";
	private String subject = "";
	private String content = "";
	private int comment_level = 0;
	private String avg_access = "";
	private String avg_price = "";
	private String avatar_url = "";
	private int is_rated = 0;// 是否已评价
	/**
	 * A count stored as a string starting at "0"; parsing it as a number fails if a non-numeric
	 * value was set.
	 */
	private String image_num = "0";
	private int verify = 0;
	/**
	 * Both lists start empty, so a fresh object never returns null here, but the setters accept
	 * null and replace the list.
	 */
	private List<String> videos = new ArrayList<String>();
	private List<String> images = new ArrayList<String>();
	// 贴子状态
	private int status = 0;

	public String getAccess() {
	    return access;
	}

	public String getAuthor() {
        // Returns the result of CommonUtil.renderName rather than the stored value, so getAuthor
        // may differ from what setAuthor stored.
        return CommonUtil.renderName(author);
    }

	public long getAuthor_uid() {
		return author_uid;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getAvg_access() {
		return avg_access;
	}

	public String getAvg_price() {
		return avg_price;
	}

    public long getBid() {
		return bid;
	}

    public BoardInfoData getBoard_info() {
        return board_info;
    }

    public String getCity_name() {
		return city_name;
	}

    public int getComment_level() {
		return comment_level;
	}

    public String getContent() {
		return content;
	}

	public long getCost() {
		return cost;
	}

	public String getCreated_at_str() {
		return created_at_str;
	}

	public String getImage_num() {
		return image_num;
	}

	/**
	 * Returns the field itself, so a caller that changes the list changes this object's images.
	 */
	public List<String> getImages() {
		return images;
	}

	public String getIs_cost() {
		return is_cost;
	}

	public int getIs_rated() {
		return is_rated;
	}

	public String getPid() {
		return pid;
	}

	public long getPost_num() {
		return post_num;
	}

	public long getRate_num() {
		return rate_num;
	}

	public int getStatus() {
		return status;
	}

	public String getSubject() {
		return subject;
	}

	public long getTid() {
		return tid;
	}

	public int getVerify() {
		return verify;
	}

	/**
	 * Returns the field itself, as getImages does.
	 */
	public List<String> getVideos() {
		return videos;
	}

	public void setAccess(String access) {
	    this.access = access;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setAuthor_uid(long author_uid) {
		this.author_uid = author_uid;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setAvg_access(String avg_access) {
	    this.avg_access = avg_access;
	}

	public void setAvg_price(String avg_price) {
	    this.avg_price = avg_price;
	}

    public void setBid(long bid) {
		this.bid = bid;
	}

    public void setBoard_info(BoardInfoData board_info) {
        this.board_info = board_info;
    }

    public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

    public void setComment_level(int comment_level) {
		this.comment_level = comment_level;
	}

    public void setContent(String content) {
		this.content = content;
	}

	public void setCost(long cost) {
	    this.cost = cost;
	}

	public void setCreated_at_str(String created_at_str) {
		this.created_at_str = created_at_str;
	}

	public void setImage_num(String image_num) {
	    this.image_num = image_num;
	}

	/**
	 * Replaces the list reference; passing null makes getImages return null.
	 */
	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setIs_cost(String is_cost) {
	    this.is_cost = is_cost;
	}

	public void setIs_rated(int is_rated) {
		this.is_rated = is_rated;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPost_num(long post_num) {
		this.post_num = post_num;
	}

	public void setRate_num(long rate_num) {
		this.rate_num = rate_num;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setVerify(int verify) {
		this.verify = verify;
	}

	public void setVideos(List<String> videos) {
		this.videos = videos;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing CommentListData, and
	 * outside code must create it as outer.new BoardInfoData(). Its bid, status and verify are
	 * separate from the outer fields of the same names; nothing here keeps them in step.
	 */
	public class BoardInfoData implements IResponseData {
        private long bid;
	    private String category_name = "";
	    private String name = "";
	    private String cover = "";
	    private int verify;
	    /**
	     * Flag stored as an int, 0 by default; the string fields around it start empty, while bid
	     * and verify start at 0.
	     */
	    private int best_ten_shop = 0;
        private String best_ten_shop_title = "";
        private String business_circle_name = "";
        private int status = 0;
        private int coupon_num = 0;

        public int getBest_ten_shop() {
			return best_ten_shop;
		}

        public String getBest_ten_shop_title() {
            return best_ten_shop_title;
        }

        public long getBid() {
            return bid;
        }

        public String getBusiness_circle_name() {
			return business_circle_name;
		}

        public String getCategory_name() {
		    return category_name;
		}

        public int getCoupon_num() {
            return coupon_num;
        }

        public String getCover() {
		    return cover;
		}

        public String getName() {
		    return name;
		}

		public int getStatus() {
			return status;
		}

		public int getVerify() {
            return verify;
        }

		public void setBest_ten_shop(int best_ten_shop) {
			this.best_ten_shop = best_ten_shop;
		}

		public void setBest_ten_shop_title(String best_ten_shop_title) {
            this.best_ten_shop_title = best_ten_shop_title;
        }

		public void setBid(long bid) {
            this.bid = bid;
        }

		public void setBusiness_circle_name(String business_circle_name) {
			this.business_circle_name = business_circle_name;
		}

		public void setCategory_name(String category_name) {
		    this.category_name = category_name;
		}

		public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

		public void setCover(String cover) {
		    this.cover = cover;
		}

		public void setName(String name) {
		    this.name = name;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setVerify(int verify) {
            this.verify = verify;
        }
	}
}
