/*
 * Holds the address strings the app uses for server endpoints, web pages, share links and link
 * matching. Most fields are compile-time constants made by joining a base (BASE_URL, BASE_DYNAMIC,
 * EX_API_URL, IMG_ATT3_URL or CHONGQING_URL) with a path. Others are String.format templates with
 * %s or %d slots, or regular expressions for testing links. Two fields are read from Android
 * string resources when the class is first initialized, through App.instance. Four static methods
 * pick between the "#dynamic" marker and BASE_URL on every call, based on the USE_DDNS preference.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

/**
 * A static-only holder with no instance state. Every field built only from literals and other
 * constants is a compile-time constant, so javac copies its value into each class that reads it.
 * After changing a base or a path, those callers must be recompiled to see the new value. Only
 * ConfigUrl, NewConfigUrl and the four login-related methods are evaluated at run time.
 */
public class UrlConstants {
    /**
     * Root for fixed-host endpoints, with no trailing slash, so every path added to it starts with
     * "/". Because it is a constant, a change here carries into all derived constants only at
     * compile time.
     */
    public final static String BASE_URL = "https://www.forum.example";

    /**
     * "#dynamic" is not a scheme or a host, so no string built on this prefix is an absolute URL
     * by itself. The four methods near the end repeat this literal instead of referring to this
     * field, so changing the value here needs the same change in each of them.
     */
    public final static String BASE_DYNAMIC = "#dynamic";

    /**
     * Scheme plus host plus a trailing slash, so anything appended starts without "/", as in
     * "appstatic/..." below. ATT3_HOST holds the same host without the scheme.
     */
    public final static String IMG_ATT3_URL = "https://" + "att3.cdn.example/";

    public static final String REMOVE_NEW_STATUS = BASE_DYNAMIC + "/api/medal/removeNewStatus";

    // 应用内领取动作勋章、应用内打开勋章
    public static final String appReceiveOpenedActionData = BASE_DYNAMIC + "/api/medal/appReceiveOpenedActionData";

    // 普通贴编辑贴(BASE_DYNAMIC 地址)
    public static final String EditThread = BASE_DYNAMIC + "/api/thread/editThread";

    /**
     * No trailing slash; AppDownload_CQ adds "/app" to it to build a full address.
     */
    public static final String CHONGQING_URL = "https://go.partner.example";

    public static final String CITYNAME_INDEX = IMG_ATT3_URL + "appstatic/%s_index.json";

    /**
     * Same template shape as CITYNAME_INDEX, with "_second.json" in place of "_index.json". For
     * example, "sample" gives ".../appstatic/sample_second.json".
     */
    public static final String GET_USER_SECOND_INDEX = IMG_ATT3_URL + "appstatic/%s_second.json";

    // 勋章
    public static final String AppAwardMedal = BASE_DYNAMIC + "/api/medal/appReceiveActionData";

    /**
     * 获取勋章配置信息 用户勋章墙列表
     */
    public static final String GET_MEDAL_CONFIG = BASE_URL + "/api/medal/getMedalConfig";

    /**
     * 设置佩戴勋章
     */
    public static final String SET_WEARING_MEDALS = BASE_URL + "/api/medal/setWearingMedals";

    /**
     * 获取勋章详情
     */
    public static final String GET_USER_MEDAL = BASE_DYNAMIC + "/api/medal/getUserMedalPageInfo";

    /**
     * 用户获得勋章时二次分享页面所需信息
     */
    public static final String GET_MEDAL_SHARE_CODE = BASE_URL + "/api/medal/getMedalShareCode";

    /**
     * 获取所有勋章
     */
    public static final String GET_ALL_MEDALS = BASE_URL + "/api/medal/getAllMedals";

    /**
     * 获取用户勋章墙列表
     */
    public static final String GET_GROUP_MEDALS = BASE_URL + "/api/medal/getGroupMedals";

    /**
     * 获取最新勋章
     */
    public static final String getLatestMedals = BASE_DYNAMIC + "/api/medal/getLatestMedals";

    // 首页接口
    public static final String GET_USER_RECOMTHTED_INDEX = BASE_DYNAMIC + "/api/recommend/getUserRecomThreadIndex";

    public static final String GET_USER_Second_RECOMTHTED_INDEX = BASE_DYNAMIC + "/api/recommend/getUserSecondRecomThread";

    public static final String getRecommendThreadByPosition = BASE_DYNAMIC + "/api/recommend/getRecommendThreadByPosition";

    public static final String getPost = BASE_DYNAMIC + "/api/thread/getPost";

    // 图片贴接口
    public static final String GET_PICTURE_THREAD_BOARD = BASE_URL + "/api/thread/getPictureThreadListFromBoard";

    /**
     * The board picture list above goes through BASE_URL, but this forum variant goes through the
     * "#dynamic" prefix. The two calls resolve differently even though their paths share
     * "/api/thread/".
     */
    public static final String GET_PICTURE_THREAD_FORUM = BASE_DYNAMIC + "/api/thread/getPictureThreadListFromForum";

    /* 根据默认城市获取首页数据 */
    public static final String GET_RECOMMEND_USER_THREAD = BASE_URL + "/api/recommend/getRecommendUserThread";

    public static final String REGForumThreadUrl = "https://%s/wap/forum-%s-thread-%s-1-1.html";

    /**
     * Unlike REGForumThreadUrl, the host is fixed here, so only two arguments go in: first after
     * "board-", then after "thread-". For example, ("5", "9") gives BASE_URL +
     * "/wap/board-5-thread-9-1.html".
     */
    public static final String REGBoardThreadUrl = BASE_URL + "/wap/board-%s-thread-%s-1.html";

    /**
     * One slot, after "board-". For example, "5" gives BASE_URL + "/wap/board-5-1.html".
     */
    public static final String REGBoardUrl = BASE_URL + "/wap/board-%s-1.html";

    // 成长与特权
    public static final String PrestigeLevel = BASE_URL + "/wap/user/privilege/myprivilege";

    // 支付

    public static final String LifeMuseumUrlS = "https://life.forum.example/";

    /**
     * The shop and life addresses from here on are absolute literals. The USE_DDNS switch in the
     * methods below does not touch them, and they do not follow BASE_URL.
     */
    public static final String LifeMuseumCoupon = "https://shop.forum.example/coupon/wap/order/list";

    /**
     * A full-string pattern anchored with ^ and $. "https?" accepts both http and https, and
     * nothing may follow "index.html".
     */
    public static final String REGLifeMuseumHome = "^https?://life.forum.example/wap/index.html$";

    /**
     * Anchored like REGLifeMuseumHome, so a trailing slash or query string after "list" makes the
     * match fail.
     */
    public static final String REGMyorder = "^https?://life.forum.example/wap/myorder/list$";

    public static final String MyCaseList = "https://shop.forum.example/pic/wap/myfavor/list";

    public static final String MyOrderList = "https://shop.forum.example/wap/myordermanage/list";

    // 信息
    public static final String recordList = "https://infoapi.forum.example/record/list";

    public static final String recordUserInfo = "https://infoapi.forum.example/record/user/info";

    public static final String recordHouse = "https://info.forum.example/wap/zf/zf-%s.html";

    public static final String recordJob = "https://info.forum.example/wap/qz/qz-%s.html";

    public static final String recordXianzhi = "https://info.forum.example/wap/xz/xz-%s.html";

    /**
     * These three recommendation calls share "/api/fans/" and the dynamic prefix. Only the final
     * path segment tells them apart.
     */
    public static final String RecommendAttendUser = BASE_DYNAMIC + "/api/fans/getRecommendAttendUser";
    public static final String getRecommendAttendUserByIndustry = BASE_DYNAMIC + "/api/fans/getRecommendAttendUserByIndustry";
    public static final String getRecommendAttendUserByUid = BASE_DYNAMIC + "/api/fans/getRecommendAttendUserByUid";

    public static final String cdnTest = "https://dm.forum.example/idctest.gif";

    /* 分享获取金币 */
    public static final String ShareDrawGold = BASE_URL + "/api/user/shareDrawGold";
    // 首页 & 圈子 刷新主贴接口
    public static final String INDEX_REFRESH = BASE_URL + "/api/thread/getUpdateNotice";
    /* 首页推荐 */
    public static final String GET_HOT_THREAD = BASE_DYNAMIC + "/api/recommend/getHotRecomThread";
    /* 不感兴趣的帖子 */
    public static final String UPLOAD_UNINTERESTED_THREAD = BASE_DYNAMIC + "/api/recommend/uninterestedThread";
    /**
     * Both device-info calls below share the fixed host and differ only in the "AfterInstall"
     * suffix. Each field must be changed separately.
     */
    public static final String SaveDeviceInfoAfterInstall = BASE_URL + "/api/other/saveDeviceInfoAfterInstall";
    public static final String saveDeviceInfo = BASE_URL + "/api/other/saveDeviceInfo";
    // 搜索热词
    public static final String SearchHotKeyWord = BASE_URL + "/api/thread/searchHotKeyWord";
    // 搜索图片
    public static final String SearchPicture = BASE_URL + "/api/thread/searchPicture";

    public static final String getAttendRecommendThread = BASE_URL + "/api/recommend/getAttendRecomThread";

    public static final String Support = BASE_URL + "/support";
    public static final String kefuUrl = BASE_URL + "/wap/board/notice/kefu";
    /**
     * Bare host with no trailing slash. FriendDownload and REGShareCodeUrl spell out the same host
     * themselves instead of building on this field.
     */
    public static final String APP_VERSION_URL = "https://m.forum.example";
    public final static String EX_API_URL = "https://exapi.forum.example";
    public final static String AppDownload_CQ = CHONGQING_URL + "/app";
    /**
     * Already carries a query string ("?fr=1"), so any extra parameter must be appended with "&",
     * not "?".
     */
    public final static String BindDevice = BASE_URL + "/u/qr/bind?fr=1";
    /**
     * The two avatar bases differ only in the last path segment ("m" or "s") and have no trailing
     * slash, so an appended path needs its own leading "/".
     */
    public final static String BASE_AVATAR = "https://avatar2.cdn.example/m";
    public final static String BASE_AVATAR_SMALL = "https://avatar2.cdn.example/s";
    public final static String IMG_ATT2_URL = "https://" + "att2.cdn.example/";
    public final static String ATT2_HOST = "att2.cdn.example/";
    public final static String ATT3_HOST = "att3.cdn.example/";
    public final static String LOVE_LUCKY_NUMBER_URL = BASE_URL + "/wap/love/list-164-1.html";
    public final static String LOVE_LUCKY_VIP = BASE_URL + "/valueApp/love/vip/index";
    public final static String LOVE_LUCKY_URL = BASE_URL + "/valueApp/loveluckynum/wap/join/1";
    public final static String LoveRegisterUrl = "https://%s/valueApp/loveluckynum/wap/join";
    public final static String LoveCloseRegisterUrl = "https://%s/valueApp/loveluckynum/wap/close";
    public final static String personal_info = "https://%s/app/personal/informationList.html";
    /**
     * A custom-scheme address whose route and parameters sit after "#". The slots are %s, %d, %s
     * in that order, for gatherId, uid and cityName. The middle argument must be an integer type,
     * or String.format throws IllegalFormatConversionException. For example, ("g1", 42, "city")
     * ends with "gatherId=g1&uid=42&cityName=city".
     */
    public final static String gatherManagerUrl = "forumapp://HtmlFile-dist/index.html#/app/lou/adminDetail?" +
            "setIndex=7&gatherId=%s&uid=%d&cityName=%s";
    public final static String LOVE_REAL_URL = BASE_URL + "/app/verify/detailReal?noshow=album";

    public final static String DiaryCostSubmitUrl = BASE_URL + "/api/shop/submitInventoryData";
    public final static String EDU_INDEX = BASE_URL + "/api/edu/getEduIndexData";
    /**
     * Not a compile-time constant. The value is read from the string resource when UrlConstants is
     * first initialized. That makes App.instance a precondition: if it is null at that moment, the
     * NullPointerException surfaces as ExceptionInInitializerError and the class becomes unusable.
     * Reading only compile-time constants from other classes does not trigger this initialization.
     */
    public final static String ConfigUrl = App.instance.getResources().getString(R.string.config_url);
    /**
     * Read at the same point and with the same precondition as ConfigUrl. Both fields keep the
     * resource value from first initialization for the life of the process.
     */
    public final static String NewConfigUrl = App.instance.getResources().getString(R.string
            .new_config_url);
    // 举报接口
    public static final String REPORT_URL = BASE_DYNAMIC + "/api/report/reportPost";
    public static final String FILE_UPLOAD = BASE_DYNAMIC + "/api/user/fileUpload";
    public static final String REPORT_BOARD_URL = BASE_URL + "/api/thread/reportBoardPost";
    public static final String GET_FAV_FIDS = BASE_URL + "/api/forum/getMyFavjiafids";
    public static final String GetUserCookie = BASE_URL + "/api/user/getCurrentUserAuthCookie";
    public static final String Infringement = "https://support.forum.example/forum-4-thread-221901336438931174-1-1.html";
    public static final String Question = "https://www.wenjuan.com/s/FRBNJz/";

    /**
     * Rebuilt on every call, so a change to the USE_DDNS preference takes effect on the next call
     * without a restart. false is passed as the default for the preference. For example, with the
     * flag on the result is "#dynamic/oauth/token"; with it off, it is BASE_URL + "/oauth/token".
     */
    public static String getLoginByURL() {
        return (SpUtil.get("USE_DDNS", false) ? "#dynamic" : BASE_URL)
                .concat("/oauth/token");
    }

    /**
     * Same switch as getLoginByURL. The result is "#dynamic/api/app/loginPrestige" when USE_DDNS
     * is true, and BASE_URL + "/api/app/loginPrestige" otherwise.
     */
    public static String getLoginPrestige() {
        return (SpUtil.get("USE_DDNS", false) ? "#dynamic" : BASE_URL)
                .concat("/api/app/loginPrestige");
    }

    /**
     * Same USE_DDNS switch. The constant validateCaptcha4Jia further down always uses the dynamic
     * prefix, whatever the preference.
     */
    public static String getValidateCaptcha() {
        return (SpUtil.get("USE_DDNS", false) ? "#dynamic" : BASE_URL)
                .concat("/api/other/validateCaptcha");
    }

    /**
     * Same USE_DDNS switch. registerCaptcha4Jia further down is fixed to the dynamic prefix
     * instead.
     */
    public static String getRegisterCaptcha() {
        return (SpUtil.get("USE_DDNS", false) ? "#dynamic" : BASE_URL)
                .concat("/api/other/registerCaptcha");
    }

    public static final String GET_BOARD_PAGE_INFO = BASE_URL + "/api/app/getBoardPageInfo";


    public static final String GET_PUBLISH_CONTENT = BASE_DYNAMIC + "/api/other/getPublishContent";

    public static final String LOADINGADV = BASE_DYNAMIC + "/api/other/getAdvHtml";

    public static final String bindUser = BASE_DYNAMIC + "/api/user/active";
    public static final String deleteDialog = BASE_DYNAMIC + "/api/msg/deleteDialog";
    public static final String addBoardBlacklist = BASE_URL + "/api/board/addBoardBlacklist";
    public static final String getFavBoardAndForumByType = BASE_URL + "/api/board/getFavBoardAndForumByType";
    public static final String favForumAdd = BASE_URL + "/api/forum/fav4jia";
    public static final String favForumDelete = BASE_URL + "/api/forum/deleteFav4jia";
    public static final String getFavBoardAndForum = BASE_URL + "/api/board/getFavBoardAndForum";
    public static final String getHisBoard = BASE_URL + "/api/board/getHisBoard";
    public static final String getNearByBoardSetting = BASE_URL + "/api/board/getNearByBoardSetting";
    public static final String getRecommendForums = BASE_URL + "/api/board/getRecommendForums";
    public static final String getRecommendGroups = BASE_URL + "/api/board/getRecommendGroups";
    public static final String GetBoardRecommend = BASE_URL + "/api/board/getBoardRecommend";
    public static final String getBoardThreadList = BASE_URL + "/api/board/getBoardThreadList";
    public static final String GetIndustryCategory = BASE_URL + "/board/shop/categorys";

    public static final String GetCommentList = BASE_DYNAMIC + "/api/board/getUserCommentList";
    public static final String GetUserCommentList = BASE_DYNAMIC + "/api/board/getCommentConfigByBid";
    public static final String GetBoardPostEditView = BASE_DYNAMIC + "/api/board/getBoardPostEditView";
    public static final String addBoardPost = BASE_DYNAMIC + "/api/board/addBoardPost";
    public static final String editBoardPost = BASE_DYNAMIC + "/api/board/editBoardPost";
    public static final String deleteThreadFromBoard = BASE_URL + "/api/board/deleteThreadFromBoard";
    public static final String PublishAndEditCommentThread = BASE_DYNAMIC + "/api/board/publishAndEditCommentThread";
    // 双形态发布相关
    public static final String getBoardPerm = BASE_URL + "/api/board/getBoardPerm";
    public static final String getBoardPublishFid = BASE_URL + "/api/board/getBoardPublishFid";
    public static final String getNewTagThreadList = BASE_DYNAMIC + "/api/thread/getNewTagThreadList";
    public static final String searchForumTagList = BASE_DYNAMIC + "/api/thread/searchForumTagList";
    public static final String getThreadPageConfig = BASE_DYNAMIC + "/api/app/getThreadPageConfig";
    public static final String getDiaryTagInfo = BASE_URL + "/api/app/getDiaryTagInfo";
    public static final String getSiteMapConfig = BASE_DYNAMIC + "/api/app/getSiteMapConfig";
    public static final String getHotTopic = BASE_DYNAMIC + "/api/app/getHotTopic";
    public static final String getTagListShareCode = BASE_DYNAMIC + "/api/app/getTagListShareCode";
    public static final String getTopicSquare = BASE_DYNAMIC + "/api/app/getTopicSquare";

    // 获取用户屏蔽相关信息
    public static final String getMyUserBlockList = BASE_DYNAMIC + "/api/user/getMyUserBlockList";
    public static final String updateMyUserBlock = BASE_DYNAMIC + "/api/user/updateMyUserBlock";
    public static final String searchThreadForBoard = BASE_URL + "/api/board/searchThreadForBoard";

    // 发布双形态贴
    public static final String PUSH_THREAD = BASE_DYNAMIC + "/api/thread/publishThread";
    //双形态发布 - 教育 新增
    public static final String PUBLISHANDEDITEXPTHREAD = BASE_DYNAMIC + "/api/board/publishAndEditExpThread";
    // 双形态发布 - 非教育
    public static final String PUBLISHANDEDITTHREAD = BASE_DYNAMIC + "/api/board/publishAndEditThread";

    /**
     * An absolute download page on the same host as APP_VERSION_URL. REGShareCodeUrl adds query
     * parameters to this same path.
     */
    public static final String FriendDownload = "https://m.forum.example/d";
    public static final String addAlbum = BASE_URL + "/api/board/addSubscribeBoard";
    public static final String deleteBoard = BASE_URL + "/api/board/deleteSubscribeBoard";
    /**
     * delQuanThread further down holds the same path, "/api/myinfo/delFavThreads". The two fields
     * are separate strings, so changing one leaves the other as it was.
     */
    public static final String delFavThreads = BASE_URL + "/api/myinfo/delFavThreads";
    public static final String favThread = BASE_URL + "/api/myinfo/favThread";
    public static final String addThread = BASE_DYNAMIC + "/api/thread/favPost";
    /**
     * The three zan endpoints here sit directly under BASE_URL without the "/api" segment that
     * most neighbours carry.
     */
    public static final String zanSubmit = BASE_URL + "/zan/submit";
    public static final String zanGets = BASE_URL + "/zan/gets";// 获取
    public static final String zanCount = BASE_URL + "/zan/count";// 获取点赞数量
    public static final String updateAvatar = BASE_URL + "/api/user/updateUserAvatar";
    public static final String getMobileBgUrl = BASE_URL + "/api/user/getMobileBgUrl";
    public static final String saveMobileBgUrl = BASE_URL + "/api/user/saveMobileBgUrl";
    public static final String userPushSetting = BASE_DYNAMIC + "/api/msg/userPushSetting";
    /**
     * Four slots in order: showType, threadUrl, cityName, bdname. String.format inserts each value
     * verbatim, so a threadUrl that itself contains "&", "=" or "?" must be URL-encoded first to
     * stay a single parameter.
     */
    public static final String REGShareCodeUrl = "https://m.forum.example/d?showType=%s&threadUrl=%s&cityName=%s&bdname=%s";
    public static final String getSystemTime = BASE_DYNAMIC + "/api/other/getSystemTime";
    //获取扩张码key
    public static final String getExpSign = BASE_URL + "/api/app/getExpSign";
    //获取认证商品信息
    public static final String GET_COMMODITY_INFO = BASE_URL + "/api/app/getCommodityInfo";
    //get手机绑商家列表
    public static final String SearchShopInfo = BASE_URL + "/api/board/searchShopInfo";
    //绑定手机号和商家
    public static final String mobileRecode = BASE_URL + "/api/board/addBoardShopPhoneRecord";

    public static final String GetAppGroupMedal = BASE_DYNAMIC + "/api/medal/getAppGroupMedal";

    public static final String getForumBoardByPublishCategory = BASE_DYNAMIC + "/api/board/getForumBoardByPublishCategory";
    public static final String GetPublishPerm = BASE_DYNAMIC + "/api/forum/getPublishPerm";

    // 查找messageSetting
    public static final String getMessageSetting = BASE_DYNAMIC + "/api/user/getMessageSetting";
    // 修改 messageSetting
    public static final String setMessageSetting = BASE_DYNAMIC + "/api/user/setMessageSetting";
    public static final String getAllThreadForSearch = BASE_DYNAMIC + "/api/thread/getAllThreadForSearch";
    public static final String searchUserThread = BASE_DYNAMIC + "/api/myinfo/searchUserThread";
    public static final String getAttentionList = BASE_DYNAMIC + "/api/fans/getAttention";// 查询关注列表
    public static final String delAttention = BASE_DYNAMIC + "/api/fans/delAttention";// 取消关注某用户
    public static final String getFansCount = BASE_DYNAMIC + "/api/fans/getFansCount";// 查询粉丝数量
    public static final String getFansList = BASE_DYNAMIC + "/api/fans/getFans";// 查询粉丝列表
    public static final String searchAttentionByName = BASE_DYNAMIC + "/api/fans/searchAttentionByName";
    public static final String getAttentionFeedList = BASE_DYNAMIC + "/api/thread/getAttentionFeedList";// 朋友动态帖子列表
    public static final String getMypostURL = BASE_DYNAMIC + "/api/myinfo/getUserThread";
    public static final String getMyReplyURL = BASE_DYNAMIC + "/api/myinfo/getMyReplyThread";
    public static final String getMyRateThread = BASE_DYNAMIC + "/api/myinfo/getMyRateThread";
    public static final String getMyLastThreadForum = BASE_DYNAMIC + "/api/myinfo/getMyLastThreadForum";
    public static final String StickMyThread = BASE_DYNAMIC + "/api/myinfo/stickMyThread";
    public static final String GetQuestionThreadType = BASE_DYNAMIC + "/api/thread/getQuestionThreadType";
    public static final String GetForumTagList = BASE_DYNAMIC + "/api/thread/getForumTagList";
    public static final String getPublishForumBoard = BASE_DYNAMIC + "/api/board/getPublishForumBoard";
    public static final String getPublishCategory = BASE_URL + "/api/board/getPublishCategory";
    public static final String getAppUserABTest = BASE_DYNAMIC + "/api/app/getAppUserABTest";
    public static final String getThreadAttachments = BASE_DYNAMIC + "/api/thread/getThreadPostAttachments";
    public static final String getBoardThreadAttachments = BASE_DYNAMIC + "/api/board/getThreadPostAttachments";
    public static final String getPwdBlackList = BASE_DYNAMIC + "/api/other/getPwdBlackList";

    public static final String checkMobile = BASE_DYNAMIC + "/api/user/checkMobile";
    public static final String checkName = BASE_DYNAMIC + "/api/user/checkName";
    public static final String getTopListThread = BASE_DYNAMIC + "/api/thread/getTopListThread";
    public static final String cleanPushToken = BASE_DYNAMIC + "/api/msg/cleanPushToken";
    public static final String isRatedThread = BASE_DYNAMIC + "/api/thread/isRated";
    public static final String rateThread = BASE_DYNAMIC + "/api/thread/rate";
    public static final String getRateLimit = BASE_DYNAMIC + "/api/thread/getRateLimit";
    public static final String cancleRateForApp = BASE_DYNAMIC + "/api/thread/cancleRateForApp";
    public static final String getThreadRateList = BASE_URL + "/api/thread/getThreadRateList";
    public static final String isRatedBatch = BASE_URL + "/api/board/isRatedBatch";
    public static final String isRatedBoard = BASE_DYNAMIC + "/api/board/isRated";
    public static final String boardRate = BASE_URL + "/api/board/rate";
    public static final String getBoardRateLimit = BASE_DYNAMIC + "/api/board/getRateLimit";
    public static final String cancleBoardRateForApp = BASE_DYNAMIC + "/api/board/cancleRateForApp";
    public static final String ThreadRateCountBatch = BASE_DYNAMIC + "/api/thread/getRateCountBatch";
    public static final String BoardRateCountBatch = BASE_DYNAMIC + "/api/board/getRateCountBatch";
    /**
     * Holds only a path, with no base, unlike the fields around it. It is not a usable request
     * address until a host or prefix is joined to its front.
     */
    public static final String getEncryptKey = "/api/app/getEncryptKey";

    public static final String getVisiteList = BASE_DYNAMIC + "/api/love/getVisiteList";

    // 获取关注默认站内公告
    public static final String getWelcomMessage = BASE_DYNAMIC + "/api/app/getWelcomMessage";

    public static final String getDesigners = BASE_DYNAMIC + "/api/shop/getDesigners";
    public static final String getDesignerDetail = BASE_DYNAMIC + "/api/shop/getDesignerDetail";
    public static final String getMaterial = BASE_DYNAMIC + "/api/taobao/getMaterial";
    public static final String getShopCircleList = BASE_URL + "/api/app/getShopCircleList";


    public static final String superLove = BASE_DYNAMIC + "/api/love/superLove";
    public static final String doLove = BASE_DYNAMIC + "/api/love/doLove";
    public static final String zhuxiaoLoveUser = BASE_DYNAMIC + "/api/user/zhuxiaoLoveUser";
    public static final String getDiaryListForSearch = BASE_DYNAMIC + "/api/app/getDiaryListForSearch";
    public static final String getDiaryThreadExtend = BASE_DYNAMIC + "/api/app/getDiaryThreadExtend";
    public static final String getEduTagInfo = BASE_URL + "/api/edu/getEduTagInfo";
    public static final String organizationList = BASE_URL + "/api/edu/getEduOrganizationList";
    public static final String searchForum = BASE_URL + "/api/board/searchBoardAndForum";
    public static final String closeLoveUser = BASE_DYNAMIC + "/api/user/closeLoveUser";
    public static final String mustDoRealName = BASE_DYNAMIC + "/api/user/mustDoRealName";
    public static final String searchLoveUser = BASE_DYNAMIC + "/api/love/searchUser";
    public static final String getLoveList = BASE_DYNAMIC + "/api/love/getLoveList";
    public static final String getLoveUserDetail = BASE_DYNAMIC + "/api/love/getLoveUserDetail";
    public static final String getRecommendLoveUser = BASE_DYNAMIC + "/api/love/getRecommendLoveUser";
    public static final String loveUserInfo = BASE_DYNAMIC + "/api/love/userInfo";

    public static final String isBlockEach = BASE_DYNAMIC + "/api/user/isBlockEach";
    public static final String updateBoardThreadIsPrivate = BASE_DYNAMIC + "/api/thread/updateBoardThreadIsPrivate";
    public static final String updateIsPrivate = BASE_DYNAMIC + "/api/thread/updateIsPrivate";

    public static final String sendMsg = BASE_DYNAMIC + "/api/msg/send";
    public static final String sendOpenCaptcha = BASE_DYNAMIC + "/api/msg/sendOpenCaptcha";
    public static final String isAttention = BASE_DYNAMIC + "/api/fans/isAttentionList";
    public static final String isAttentionListNew = BASE_DYNAMIC + "/api/fans/isAttentionListNew";
    public static final String readBatch = BASE_DYNAMIC + "/api/msg/readBatch";
    public static final String getUserViewThread = BASE_DYNAMIC + "/api/thread/getUserViewThread";
    public static final String getUnReadCount = BASE_DYNAMIC + "/api/msg/getUnReadCount";
    public static final String disturbDialog = BASE_DYNAMIC + "/api/msg/disturbDialog";
    public static final String getDialogList = BASE_DYNAMIC + "/api/msg/getDialogList";
    public static final String getList = BASE_DYNAMIC + "/api/msg/getList";
    public static final String addAttention = BASE_DYNAMIC + "/api/fans/addAttention";// 添加关注

    // 我的收藏
    public static final String getMyFavPostURL = BASE_DYNAMIC + "/api/thread/getMyFavPostThread";
    public static final String getPicWatermark = BASE_URL + "/api/app/getPicWatermark";
    /**
     * Like getEncryptKey, this is a path with no base, so a caller must supply the host.
     */
    public static final String accessCapture = "/appointment/accessCapture";


    // 首页 话题检索接口
    public static final String getTagInfo = BASE_DYNAMIC + "/api/thread/getTagInfo";
    public static final String getQuestionThreadList = BASE_URL + "/api/thread/getQuestionThreadList";
    public static final String publishQuestionThread = BASE_URL + "/api/thread/publishQuestionThread";

    // 删除收藏的贴子
    public static final String delThread = BASE_DYNAMIC + "/api/thread/delFavPostThreadList";

    public static final String getGroupNumList = BASE_DYNAMIC + "/api/msg/groupMemberList";
    public static final String searchMyFavPostThread = BASE_DYNAMIC + "/api/thread/searchMyFavPostThread";

    /**
     * The same string as deleteManageThread further down
     * ("#dynamic/api/thread/deleteManageThread"). Editing one field does not change the other.
     */
    public static final String delForumThread = BASE_DYNAMIC + "/api/thread/deleteManageThread";
    public static final String delForumThreadPost = BASE_DYNAMIC + "/api/thread/deleteManagePost";
    public static final String SetPostStick = BASE_DYNAMIC + "/api/thread/setPostStick";
    public static final String cancelNotice = BASE_DYNAMIC + "/api/thread/setForumThreadNotice";
    public static final String cancelNoticeQuan = BASE_DYNAMIC + "/api/thread/setThreadNotice";
    public static final String topBoardThread = BASE_URL + "/api/board/threadStick";
    public static final String delBoardThreadPost = BASE_URL + "/api/board/deleteThreadPostByAdmin";
    public static final String delBoardThread = BASE_URL + "/api/board/deleteThreadByAdmin";
    public static final String getAppCoupons = BASE_URL + "/api/shop/getAppCoupons";
    public static final String appointShop = BASE_URL + "/api/shop/appointShop";
    // 改个人资料
    public static final String modUserinfo = BASE_DYNAMIC + "/api/user/modUserinfo";
    public static final String getMobileRecName = BASE_DYNAMIC + "/api/user/getMobileRecName";
    public static final String getUserInfoURL2 = BASE_DYNAMIC + "/api/user/getCurrentUserInfo"; // 获取当前用户详细信息
    public static final String getInfoByUidsURL = BASE_DYNAMIC + "/api/user/getUserInfoByUids";
    public static final String GetUserOtherData = BASE_DYNAMIC + "/api/user/getUserOtherData";

    // 个人中心
    public static final String getHomePrivate = BASE_URL + "/api/user/getPrivateMatterSetting";
    public static final String setHomePrivate = BASE_URL + "/api/user/setPrivateMatterSetting";
    public static final String getCurrentUserMobileQuerySetting = BASE_URL + "/api/user/getCurrentUserMobileQuerySetting";
    public static final String setCurrentUserMobileQuerySetting = BASE_URL + "/api/user/setCurrentUserMobileQuerySetting";
    public static final String getCurrentUserZanListSetting = BASE_DYNAMIC + "/api/user/getCurrentUserZanListSetting";
    public static final String setCurrentUserZanListSetting = BASE_DYNAMIC + "/api/user/setCurrentUserZanListSetting";
    public static final String recordUserViewHome = BASE_URL + "/api/user/recordUserViewHome";
    public static final String recordUserViewThread = BASE_URL + "/api/user/recordUserViewThread";

    // 获取签到
    public static final String getSignToday = BASE_URL + "/api/user/getSignToday";
    // 获取签到记录
    public static final String getSignRecord = BASE_URL + "/api/user/getSignRecord";

    // 删除发过的贴子
    public static final String deleteManageThread = BASE_DYNAMIC + "/api/thread/deleteManageThread";
    public static final String updatePushToken = BASE_DYNAMIC + "/api/msg/updatePushToken";
    /**
     * Identical to delFavThreads, so both names reach the same endpoint. Each field must be
     * updated on its own.
     */
    public static final String delQuanThread = BASE_URL + "/api/myinfo/delFavThreads";
    public static final String getUserFromJia = BASE_URL + "/api/user/getUserFromJia";
    public static final String getUniAppVersion = BASE_DYNAMIC + "/api/app/getAppVersion";
    public static final String getUrlWhite = BASE_DYNAMIC + "/api/forum/getUrlWhite";
    public static final String sendGroupMsg = BASE_DYNAMIC + "/api/msg/groupSend";
    public static final String getFeedURL = BASE_DYNAMIC + "/api/feed/getFriendFeed";
    public static final String getUserAllPushShield = BASE_DYNAMIC + "/api/msg/getUserAllPushShield";
    public static final String getForumPostList = BASE_DYNAMIC + "/api/thread/getThreadPage";
    // 钻石贴
    public static final String getUserDiamondInfo = BASE_DYNAMIC + "/api/user/getUserDiamondInfo";
    public static final String getUserDiamondThread = BASE_DYNAMIC + "/api/user/getUserDiamondThread";
    public static final String getUserInfo = BASE_URL + "/api/user/getUserInfo";
    public static final String isMyLove = BASE_DYNAMIC + "/api/love/isMyLove";
    public static final String searchNovel = BASE_DYNAMIC + "/api/thread/getThreadForSearch";

    public static final String CanSendMsg = BASE_DYNAMIC + "/api/fans/canSendMsg";
    public static final String optionSpecialAttention = BASE_DYNAMIC + "/api/fans/optionSpecialAttention";
    public static final String updateDisplayName = BASE_DYNAMIC + "/api/fans/updateDisplayName";

    public static final String getbindUserList = BASE_DYNAMIC + "/api/user/getbindUserList";
    public static final String searchUser = BASE_DYNAMIC + "/api/user/getAllUserForSearch";

    // 第三方登录
    public static final String autoLoginQQUser = BASE_DYNAMIC + "/api/outSite/autoLoginQQUser";
    public static final String autoLoginWeixinUser = BASE_DYNAMIC + "/api/outSite/autoLoginWeixinUser";
    public static final String autoLoginSinaUser = BASE_DYNAMIC + "/api/outSite/autoLoginSinaUser";
    public static final String bindCurrentSidToMobileUser = BASE_DYNAMIC + "/api/outSite/bindCurrentSidToMobileUser";
    public static final String bindOutSiteUserV2 = BASE_URL + "/api/outSite/bindOutSiteUserV2";
    public static final String getOutSiteBean = BASE_URL + "/api/outSite/getOutSiteBean";
    public static final String getThirdAppUserAuthCode = BASE_URL + "/api/app/getThirdAppUserAuthCode";
    public static final String resetPassword = BASE_DYNAMIC + "/api/user/resetPassword";

    // 用户注册
    public static final String checkMobileCpaturreByURL = BASE_DYNAMIC + "/api/message/checkMobileCapture2";
    public static final String mobileRegisterByURL = BASE_DYNAMIC + "/api/user/registerUser";
    public static final String sendMobileCpatureByURL = BASE_DYNAMIC + "/api/message/sendMobileCaptureWithCaptcha";
    public static final String registerCaptcha4Jia = BASE_DYNAMIC + "/api/other/registerCaptcha4Jia";
    public static final String validateCaptcha4Jia = BASE_DYNAMIC + "/api/other/validateCaptcha4Jia";
    public static final String loginByMobile = BASE_DYNAMIC + "/api/user/loginByMobile";

    public static final String loginByPhone = BASE_DYNAMIC + "/api/user/loginByPhone";

    public static final String passwordEmail = BASE_DYNAMIC + "/api/user/passwordEmail";
    public static final String passwordReset = BASE_DYNAMIC + "/api/user/passwordReset";
    public static final String changeUsername = BASE_DYNAMIC + "/api/user/changeUsername";
    public static final String reportUser = BASE_DYNAMIC + "/api/thread/reportUser";
    public static final String cleanUserViewThread = BASE_DYNAMIC + "/api/thread/cleanUserViewThread";
    public static final String getBrowseRecord = BASE_URL + "/api/app/getBrowseRecord";
    public static final String getBoardAdditionalData = BASE_URL + "/api/shop/boardAdditionalDataV2";
    // 系统对商家终端用户访问数据埋点
    public static final String shopUserViewTrack = BASE_URL + "/api/user/shopUserViewTrack";
    public static final String GET_APP_USER_DATA = BASE_URL + "/api/app/getAppUserData";
    public static final String saveAppUserData = BASE_URL + "/api/app/setAppUserData";

    public static final String GetCategoryInfoByParentCategoryId = BASE_URL + "/api/shop/getCategoryInfoByParentCategoryId";
    public static final String setPostGoodReply = BASE_DYNAMIC + "/api/thread/setPostGoodReply";
    public static final String editPost = BASE_DYNAMIC + "/api/thread/editPost";
    public static final String replyThread = BASE_DYNAMIC + "/api/thread/publishPost";

    public static final String GetAutoReplyContent = BASE_DYNAMIC + "/api/msg/getAutoReplyContent";
    public static final String GETGOODREPLY = BASE_DYNAMIC + "/api/thread/getGoodReply";

    //红包
    public static final String redPackageShow = EX_API_URL + "/v2/redPackage/show";
    /**
     * The red-packet calls are the only ones built on EX_API_URL, and they carry a "/v2" version
     * segment. Moving that host or version means editing EX_API_URL or these three paths.
     */
    public static final String redPackageInfo = EX_API_URL + "/v2/redPackage/info";
    public static final String redPackageOpen = EX_API_URL + "/v2/redPackage/open";
    public static final String getThreadView = BASE_DYNAMIC + "/api/thread/getThreadView";
    public static final String getThreadInfoAdvList = BASE_URL + "/api/app/getThreadInfoAdvList";
    public static final String getBoardThreadView = BASE_URL + "/api/board/getBoardThreadView";
    public static final String GetStageInfo = BASE_DYNAMIC + "/api/app/getStageInfo";
    public static final String GetPostEditView = BASE_DYNAMIC + "/api/thread/getPostEditView";
    public static final String PublishPostOpenCapture = BASE_DYNAMIC + "/api/thread/publishPostOpenCapture";
    public static final String PublishPostOpenCapture4Jia = BASE_DYNAMIC + "/api/board/publishPostOpenCapture4Jia";
    public static final String PublishThreadOpenCapture = BASE_DYNAMIC + "/api/thread/publishThreadOpenCapture";
    public static final String PublishThreadOpenCapture4Jia = BASE_DYNAMIC + "/api/board/publishThreadOpenCapture4Jia";
    public static final String PublishDiaryThread = BASE_DYNAMIC + "/api/thread/publishDiaryThread";
    public static final String PublishDiaryPost = BASE_DYNAMIC + "/api/thread/publishDiaryPost";
    public static final String GetDialogMedalItem = BASE_DYNAMIC + "/api/medal/getDialogMedalItem";

    /**
     * These chat lookups use the dynamic prefix but leave the "/api" tree, so a rule that expects
     * every dynamic path to start with "/api/" would not match them.
     */
    public static final String ChatGetCircle = BASE_DYNAMIC+"/haodianshop/circle/shop/info";
    public static final String ChatGetAlbum = BASE_DYNAMIC+"/haodianshop/circle/album/info";
    public static final String ChatGetWeddingMenu = BASE_DYNAMIC+"/haodianshop/circle/goods/info";
    public static final String chatReport = BASE_DYNAMIC+"/api/report/report";
    public static final String dialogGet = BASE_DYNAMIC+"/usercrmapi/operatetool/dialog/get";
    public static final String GetDiaryBaseConfig = BASE_DYNAMIC+"/api/app/getDiaryBaseConfig";
    /**
     * Two slots for the uid and date query values. For example, ("1", "d") gives BASE_URL +
     * "/admin/monitor/message/countaudit/view?uid=1&date=d". The values are inserted unencoded.
     */
    public static final String REGChatReport = BASE_URL+"/admin/monitor/message/countaudit/view?uid=%s&date=%s";
    public static final String getCityInfo = BASE_URL+"/api/other/getCityInfo";
    public static final String getRegion = BASE_URL+"/api/region/getRegion";
    public static final String publishModelThread = BASE_DYNAMIC+"/api/structure/publishThread";
    public static final String editModelThread = BASE_DYNAMIC+"/api/structure/editThread";
    public static final String getModel = BASE_DYNAMIC+"/api/structure/getModel";
    public static final String getThreadModel = BASE_DYNAMIC+"/api/structure/view";
    /**
     * Both short-URL calls use the fixed host under "/api/shorturl/", and they differ only in the
     * final "scan" or "get" segment.
     */
    public static final String ShortUrlScan = BASE_URL+"/api/shorturl/scan";
    public static final String shorturl = BASE_URL+"/api/shorturl/get";





    // 标签举报
    public static final String reportTagError = BASE_DYNAMIC + "/api/thread/reportTagError";

    public static final String REGAllBaseUrl = "(https?://)?([a-zA-Z]+.forum.example|go.partner.example|www.site-a.example|www.site-b.example|www.site-c.example|www.site-d.example).*";

    public static final String REGHttpOrS = "^https?://.*";

    /**
     * The "att(2|3)" group covers both attachment hosts in one alternation, and the avatar host is
     * listed separately. Like REGAllBaseUrl, the scheme is optional and the pattern has no
     * anchors.
     */
    public static final String REGAllIMGBaseUrl = "(https?://)?(avatar2.cdn.example|att(2|3).cdn.example).*";

    public static final String REGImgShareForBoard = "https://%s/board/redirect/post?fid=%s&tid=%s&picView=true&pid=%s";

    /**
     * The same four arguments in the same order as REGImgShareForBoard. Only the path differs:
     * "/wap/redirect/post" instead of "/board/redirect/post".
     */
    public static final String REGImgShareForForum = "https://%s/wap/redirect/post?fid=%s&tid=%s&picView=true&pid=%s";
}
