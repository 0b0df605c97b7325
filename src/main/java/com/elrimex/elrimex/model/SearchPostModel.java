/*
 * Turns several kinds of search result into one row object for a list that shows more than one
 * item type: thread responses, board deploy entries, shop lists and album records. Each
 * constructor copies the fields its source provides and sets itemType to one of the constants,
 * which getItemType then reports. Fields a constructor does not touch keep their defaults: empty
 * strings, zero, a fresh Forum and Author, or null for the board and shop fields. When the
 * constructor is given a null source it returns at once, so itemType stays 0, which matches none
 * of the constants.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class SearchPostModel implements MultiItemEntity {

    /**
     * Raw extra payload from the source; every constructor except the board and shop ones derives
     * pic from it through CommonUtil.getImage.
     */
    private String extra = "";
    private int views = 0;
    private int replies = 0;
    private String subject = "";
    private String content = "";
    private Forum forum = new Forum();
    private Author author = new Author();
    private String created_at = "";
    private String cityname = "";
    private String url = "";
    private String pic = "";
    /**
     * Holds one of POST, BUSINESS, BOARD, HOT_THREAD or BUSINESS_MULT, or 0 if the constructor
     * received null.
     */
    private int itemType;
    private long fid;
    private long tid;
    private String pid;
    private int category;

    /**
     * Only the board constructor sets these board fields, so they are null on post, shop and album
     * rows.
     */
    private String thread_count;
    private String hots;
    private String description;
    private String link;
    private String cover;
    private String keyWord;

    /**
     * The caller passes this count separately from the list, so it need not equal
     * shopInfoList.size().
     */
    private int shop_info_count;
    private ArrayList<ShopInfo> shopInfoList;

    /**
     * Values returned by getItemType; the constructors choose among them, and the two-argument
     * response constructor accepts any int the caller supplies.
     */
    public static final int POST = 1;
    public static final int BUSINESS = 2;
    public static final int BOARD = 3;
    public static final int HOT_THREAD = 4;
    public static final int BUSINESS_MULT = 5;// 多商户

    /**
     * Non-static inner class, so each instance needs an enclosing SearchPostModel; the shop
     * constructor creates them with this as the implicit outer instance.
     */
    public class ShopInfo {

        private String shop_name = "";
        private String circle_bid = "";
        private String shop_logo = "";
        private String address = "";
        private String tel = "";
        private int approve_status;
        private int album_num;
        private int subscribe_num;

        /**
         * Both address and tel come from info.getAddress(), passed to CommonUtil.getShopInfo with
         * selector 1 for the address and 2 for the tel.
         */
        public ShopInfo(ShopListBean info) {
            this.shop_name = info.getSearch_shop_name();
            this.circle_bid = info.getCircle_bid();
            // The stored logo is whatever CommonUtil.getShopLogo returns for the raw value, not
            // the raw value itself.
            this.shop_logo = CommonUtil.getShopLogo(info.getShop_logo());
            this.approve_status = info.getApprove_status();
            this.album_num = info.getAlbum_num();
            this.subscribe_num = info.getSubscribe_num();
            this.address = CommonUtil.getShopInfo(info.getAddress(), 1);
            this.tel = CommonUtil.getShopInfo(info.getAddress(), 2);
        }

        public String getAddress() {
            return address;
        }

        public int getAlbum_num() {
            return album_num;
        }

        public int getApprove_status() {
            return approve_status;
        }

        public String getCircle_bid() {
            return circle_bid;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getSubscribe_num() {
            return subscribe_num;
        }

        public String getTel() {
            return tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlbum_num(int album_num) {
            this.album_num = album_num;
        }

        public void setApprove_status(int approve_status) {
            this.approve_status = approve_status;
        }

        public void setCircle_bid(String circle_bid) {
            this.circle_bid = circle_bid;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setSubscribe_num(int subscribe_num) {
            this.subscribe_num = subscribe_num;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }

    // 帖子构造函数
    public SearchPostModel(SearchListResponseData responseData) {
        // Returns with every field at its default, so getItemType returns 0.
        if (responseData == null) {
            return;
        }
        itemType = POST;
        extra = responseData.getExtra();
        views = responseData.getViews();
        replies = responseData.getReplies();
        subject = responseData.getSearch_subject();
        content = responseData.getSearch_content();
        forum = responseData.getForum();
        // Replacing a null forum with an empty Forum means this constructor never stores null, so
        // getForum() callers can chain calls on the result.
        if (forum == null) {
            forum = new Forum();
        }
        tid = responseData.getTid();
        fid = responseData.getFid();
        pid = responseData.getPid();
        author = responseData.getAuthor();
        if (author == null) {
            author = new Author();
        }
        category = responseData.getCategory();
        created_at = responseData.getCreated_at();
        cityname = responseData.getCityname();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // alternative city_name getter.
        if (TextUtils.isEmpty(cityname)) {
            cityname = responseData.getCity_name();
        }
        url = responseData.getUrl();
        // Runs after extra is assigned, because pic is derived from it.
        pic = CommonUtil.getImage(extra);
    }

    /**
     * Matches the post constructor except that the caller chooses itemType and there is no
     * fallback to getCity_name when cityname is empty.
     */
    public SearchPostModel(SearchListResponseData responseData, int type) {
        if (responseData == null) {
            return;
        }
        itemType = type;
        extra = responseData.getExtra();
        views = responseData.getViews();
        replies = responseData.getReplies();
        subject = responseData.getSearch_subject();
        content = responseData.getSearch_content();
        forum = responseData.getForum();
        if (forum == null) {
            forum = new Forum();
        }
        tid = responseData.getTid();
        fid = responseData.getFid();
        pid = responseData.getPid();
        author = responseData.getAuthor();
        if (author == null) {
            author = new Author();
        }
        category = responseData.getCategory();
        created_at = responseData.getCreated_at();
        cityname = responseData.getCityname();
        url = responseData.getUrl();
        pic = CommonUtil.getImage(extra);
    }

    // 板块构造函数
    public SearchPostModel(SearchDeployBoard deployCategoryModel, String keyWord) {
        if (deployCategoryModel == null) {
            return;
        }
        // Only the board fields and keyWord are set; the post fields keep their defaults and
        // shopInfoList stays null.
        itemType = BOARD;
        thread_count = deployCategoryModel.getThread_count();
        hots = deployCategoryModel.getHots();
        description = deployCategoryModel.getDescription();
        link = deployCategoryModel.getLink();
        cover = deployCategoryModel.getCover();
        this.keyWord = keyWord;
    }

    // 商家构造函数
    public SearchPostModel(ArrayList<ShopListBean> shopListBeans, int shop_info_count) {
        // A null list leaves itemType at 0 and shopInfoList null.
        if (shopListBeans == null) {
            return;
        }
        // Two or more shops give BUSINESS_MULT; a list with one shop, or an empty one, gives
        // BUSINESS. For example, size 3 gives BUSINESS_MULT and size 0 gives BUSINESS with an
        // empty shopInfoList.
        if (shopListBeans.size() > 1) {
            itemType = BUSINESS_MULT;// 多商户
        } else {
            itemType = BUSINESS;
        }
        this.shop_info_count = shop_info_count;
        // Each bean is wrapped in a ShopInfo in list order.
        shopInfoList = new ArrayList<SearchPostModel.ShopInfo>();
        for (ShopListBean info : shopListBeans) {
            shopInfoList.add(new ShopInfo(info));
        }
    }

    /**
     * Builds a POST row from an album record, preferring values from its attached thread detail
     * when that detail exists.
     */
    public SearchPostModel(AlbumInfo albumInfo) {
        if (albumInfo == null) {
            return;
        }
        itemType = POST;
        ThreadEntity entity = albumInfo.getThreadDetail();
        // Takes the city from the thread detail when one is attached, otherwise from the album
        // itself.
        if (entity == null)
            cityname = albumInfo.getCity_name();
        else
            cityname = entity.getCityname();
        url = albumInfo.getShow_url();
        // The show URL is preferred, and the go-to URL is used only when CommonUtil.isEmpty
        // reports the show URL as empty.
        if (CommonUtil.isEmpty(url))
            url = albumInfo.getGo_to_url();
        if (!url.startsWith("http"))
            url = "https://www.forum.example" + url;
        pid = albumInfo.getRef_pid();
        // If there is no thread detail, or its fid or tid is 0, ids and time come from the album.
        // Views, replies, category and extra then stay at their defaults, so pic is computed from
        // "".
        if (entity == null || entity.getFid() == 0 || entity.getTid() == 0) {
            fid = albumInfo.getFid();
            tid = albumInfo.getRef_tid();
            created_at = albumInfo.getCreated_at();
        } else {
            fid = entity.getFid();
            tid = entity.getTid();
            views = entity.getViews();
            replies = entity.getReplies();
            created_at = entity.getCreated_at();
            if (albumInfo.getThreadType() != 10)// 该类型不取帖子作者
                author = entity.getAuthor();
            // The entity's category is narrowed to int by a cast.
            category = (int) entity.getCategory();
            extra = entity.getExtra();
        }
        subject = albumInfo.getSearch_subject();
        content = albumInfo.getSearch_content();
        // Only the fid of the default Forum is set, taken from the album board's bid; no other
        // forum fields are filled.
        forum.setFid(albumInfo.getBoard().getBid());
        // Author fallback chain: the thread author, then the album author, then an empty Author.
        // An author that is null or has uid 0 counts as missing at each step.
        if (author == null || author.uid == 0)
            author = albumInfo.getAuthor();
        if (author == null || author.uid == 0)
            author = new Author();
        // Uses whichever extra the branch above left in place.
        pic = CommonUtil.getImage(extra);
    }

    public Author getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public String getCityname() {
        return cityname;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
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

    public String getHots() {
        return hots;
    }

    /**
     * Returns the type chosen by the constructor, or a later value set through setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public int getReplies() {
        return replies;
    }

    /**
     * Null unless the shop constructor ran with a non-null list.
     */
    public ArrayList<ShopInfo> getShopInfoList() {
        return shopInfoList;
    }

    public int getShop_info_count() {
        return shop_info_count;
    }

    public String getSubject() {
        return subject;
    }

    public String getThread_count() {
        return thread_count;
    }

    public long getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public void setHots(String hots) {
        this.hots = hots;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setShopInfoList(ArrayList<ShopInfo> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }

    public void setShop_info_count(int shop_info_count) {
        this.shop_info_count = shop_info_count;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThread_count(String thread_count) {
        this.thread_count = thread_count;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }

}
