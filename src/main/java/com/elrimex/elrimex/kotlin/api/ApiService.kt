/*
 * Declares the app's HTTP API as one Retrofit interface, where each method maps to one endpoint
 * and its parameters become query fields or form fields. Callers in coroutines use the suspend
 * methods, which return the decoded response object directly or throw. downloadFile is the only
 * method that instead returns an RxJava Single. Many default argument values are computed when the
 * call is made, from AppContent.getCityName(), CommonUtil.isElrimexPackage() or App.instance
 * resources, so those objects must be ready before such a call. Most requests also carry a
 * header_extend header with one of four fixed values.
 */
package com.elrimex.elrimex.kotlin.api

import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData
import com.elrimex.elrimex.communication.data.GetMyPostResponseData
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData
import com.elrimex.elrimex.communication.data.PostEditViewResponseData
import com.elrimex.elrimex.communication.data.ThreadRateResponseData
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.response.Answer
import com.elrimex.elrimex.kotlin.api.response.BaiduKeyWord
import com.elrimex.elrimex.kotlin.api.response.BindOutSiteUserV3
import com.elrimex.elrimex.kotlin.api.response.BlockEachResponse
import com.elrimex.elrimex.kotlin.api.response.BoardPublishFid
import com.elrimex.elrimex.kotlin.api.response.BranchSchool
import com.elrimex.elrimex.kotlin.api.response.EduAllData
import com.elrimex.elrimex.kotlin.api.response.EncryptKey
import com.elrimex.elrimex.kotlin.api.response.ExhibitorId
import com.elrimex.elrimex.kotlin.api.response.Forum
import com.elrimex.elrimex.kotlin.api.response.ForumTag
import com.elrimex.elrimex.kotlin.api.response.Gather
import com.elrimex.elrimex.kotlin.api.response.GatherThreadPage
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.kotlin.api.response.GetCurrentUserZanListSetting
import com.elrimex.elrimex.kotlin.api.response.GetMobileBgResponse
import com.elrimex.elrimex.kotlin.api.response.GetUserInfoByUidsResponse
import com.elrimex.elrimex.kotlin.api.response.HotThreadRespose
import com.elrimex.elrimex.kotlin.api.response.IsAttentionNewResponse
import com.elrimex.elrimex.kotlin.api.response.Login
import com.elrimex.elrimex.kotlin.api.response.Message
import com.elrimex.elrimex.kotlin.api.response.MsgUnReadCount
import com.elrimex.elrimex.kotlin.api.response.PrivateMatterSetting
import com.elrimex.elrimex.kotlin.api.response.PublishPerm
import com.elrimex.elrimex.kotlin.api.response.SearchTag
import com.elrimex.elrimex.kotlin.api.response.ShengMingTag
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.api.response.UserData
import com.elrimex.elrimex.kotlin.api.response.UserInfo2
import com.elrimex.elrimex.kotlin.api.response.UserOtherDataResponse
import com.elrimex.elrimex.kotlin.base.BaseResult
import com.elrimex.elrimex.kotlin.single.AppContent

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation of this interface. Paths that start with "/" resolve against
 * the host of the base URL, so any path segment in the base URL is dropped. A suspend method
 * throws HttpException on a non-2xx status. A non-null return type makes Retrofit fail on an empty
 * body, while the methods declared with a nullable type can return null instead.
 */
interface ApiService {
    /**
     * All five flags are non-null Booleans, so every one of them is always sent, as "true" or
     * "false". With the defaults, a plain getUserInfo() asks for withFavs=true and leaves the
     * other four false.
     */
    @GET("/api/user/getCurrentUserInfo")
    @Headers("header_extend:update")
    suspend fun getUserInfo(
        @Query("withFavs") withFavs: Boolean = true,
        @Query("withCommentNum") withCommentNum: Boolean = false,
        @Query("withLouNewsNum") withLouNewsNum: Boolean = false,
        @Query("withPosts") withPosts: Boolean = false,
        @Query("useCache") useCache: Boolean = false
    ): UserInfo2


    /**
     * Looks up the private-matter setting for the given uid, which is sent as a plain number.
     */
    @GET("/api/user/getPrivateMatterSetting")
    suspend fun getPrivateMatterSetting(@Query("uid") uid: Long): PrivateMatterSetting


    /**
     * Fetches the permission data for one board id. Unlike most methods here, it sends no
     * header_extend header.
     */
    @GET("/api/board/getBoardPerm")
    suspend fun getBoardPerm(@Query("bid") bid: Long): GetBoardPermResponseData


    /**
     * Both fid and domin are non-null, so both always appear in the query. The query name "domin"
     * is spelled as the server expects and must not be changed.
     */
    @GET("/api/forum/getPublishPerm")
    @Headers("header_extend:update")
    suspend fun getPublishPerm(@Query("fid") fid: String, @Query("domin") domin: String): PublishPerm


    /**
     * withMsgShieldStatus defaults to true, so callers get the shield status unless they pass
     * false.
     */
    @GET("/api/user/getMobileBgUrl")
    suspend fun getMobileBgUrl(
        @Query("uid") uid: Long,
        @Query("withMsgShieldStatus") withMsgShieldStatus: Boolean = true
    ): GetMobileBgResponse

    /**
     * The new background URL travels as a query value on a GET, and Retrofit URL-encodes it. A
     * null body comes back as null rather than as an error.
     */
    @GET("/api/user/saveMobileBgUrl")
    suspend fun saveMobileBgUrl(@Query("bgUrl") bgUrl: String): Success?

    /**
     * 获取个人主页、个人信息
     * @param uid 需查询的uid
     * @param domin 需查询的domin
     * @param boardNum 是否需要查询板块数，默认为true
     * @param commentNum 是否需要查询帖子数，默认为false
     * @param louNewsNum 是否需要查询消息数，默认为false
     * @param visitNum 是否需要查询访问数，默认为false
     * @param simple 省略部分字段
     * @return 用户信息
     */
    @GET("/api/user/getUserInfoByUids")
    @Headers("header_extend:update")
    suspend fun getUserInfoByUids(
        @Query("uids") uid: String,
        @Query("domin") domin: String? = null,
        @Query("withBoardNum") boardNum: Boolean = true,
        @Query("withCommentNum") commentNum: Boolean = false,
        @Query("withLouNewsNum") louNewsNum: Boolean = false,
        @Query("withVisitNum") visitNum: Boolean = false,
        @Query("simple") simple: Boolean = true
    ):GetUserInfoByUidsResponse


    /**
     * 是否关注
     * @param uid ids
     * @param domin domin
     * @return 是否关注响应数据
     */
    @GET("/api/fans/isAttentionListNew")
    @Headers("header_extend:update")
    suspend fun isAttentionListNew(
        @Query("attendUids") uid: Array<Long>,
        @Query("domin") domin: String?
    ): IsAttentionNewResponse

    /**
     * 是否互相拉黑
     * @param uids ids
     * @return 拉黑状态
     */
    @GET("/api/user/isBlockEach")
    @Headers("header_extend:update")
    suspend fun isBlockEach(@Query("uids") uids: String): BlockEachResponse

    /**
     * 更改拉黑状态
     * @param banUid 用户id
     * @param opration 操作类型
     * @return 更改结果
     */
    @GET("/api/user/updateMyUserBlock")
    @Headers("header_extend:update")
    suspend fun updateMyUserBlock(@Query("banUid") banUid: Long, @Query("opration") opration: Int): Success?


    @GET("/api/app/getEncryptKey")
    @Headers("header_extend:update")
    suspend fun getEncryptKey(@Query("domin") cityName: String): EncryptKey?

    @GET("/api/app/getBaiduKeyWord")
    @Headers("header_extend:update")
    suspend fun getBaiduKeyWord(@Query("title") title: String, @Query("content") content: String): BaiduKeyWord

    /**
     * 获取版块帖子编辑信息
     * @param bid bid
     * @param tid tid
     * @param pid pid
     * @param cityName 城市名
     */
    @GET("/api/board/getBoardPostEditView")
    @Headers("header_extend:update")
    suspend fun getBoardPostEditView(
        @Query("bid") bid: Long,
        @Query("tid") tid: Long,
        @Query("pid") pid: String = "",
        @Query("cityName") cityName: String? = null
    ): PostEditViewResponseData

    /**
     * 获取收藏版块和论坛数据
     * @param page 页码
     * @param perPage 页面数
     */
    @GET("/api/board/getFavBoardAndForum")
    suspend fun getFavBoardAndForum(@Query("page") page: Int, @Query("perPage") perPage: Int = 30): Forum?

    /**
     * 根据类型获取收藏版块和论坛数据
     * @param perPage 页面数
     * @param favType 收藏类型
     * @param page 页码
     */
    @GET("/api/board/getFavBoardAndForumByType")
    @Headers("header_extend:update")
    suspend fun getFavBoardAndForumByType(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int = 30,
        @Query("favType") favType: Int
    ): Forum?

    @GET("/api/board/searchBoardAndForum")
    suspend fun searchForum(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int = 15,
        @Query("lon") lon: String? = null,
        @Query("lat") lat: String? = null,
        @Query("types") types: String? = null,
        @Query("categoryName") categoryName: String? = null,
        @Query("withAllCity") withAllCity: Boolean = false,
        @Query("otherCity") otherCity: Boolean = false
    ): Forum

    /**
     * 置顶
     * @param favIds 收藏板id
     * @param stick stick
     */
    @GET("/api/board/circleStickBatch")
    suspend fun circleStick(@Query("favIds") favIds: String, @Query("stick") stick: Int = 1): Success?


    /**
     * 添加论坛
     * @param fid 论坛id
     */
    @GET("/api/forum/fav4jia")
    suspend fun favForumAdd(@Query("fid") fid: Long,@Query("cityName") cityName:String): Success?

    /**
     *
     * 删除论坛
     * @param fid 论坛id
     */
    @GET("/api/forum/deleteFav4jia")
    suspend fun favForumDelete(@Query("fid") fid: Long,@Query("cityName") cityName:String): Success?

    /**
     * 登录
     * @param domin 城市名
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    @Headers("header_extend:update")
    suspend fun loginByUrl(
        @Field("username") username: String? = null,
        @Field("password") password: String? = null,
        @Field("passwordEncrypt") passwordEncrypt: String? = null,
        @Field("grant_type") grantBy: String = "password",
        @Field("refresh_token") refreshToken: String? = null,
        @Field("domin") domin: String = if (AppContent.getCityName() == "chongqing") {
            "chongqing"
        } else {
            "hangzhou"
        }
    ): Login?


    @GET("/api/msg/deleteDialog")
    @Headers("header_extend:update")
    suspend fun deleteDialog(@Query("dialogId") dialogId: Long): Success?

    @GET("/api/board/addSubscribeBoard")
    suspend fun addAlbum(@Query("bid") bid: Long): Success?

    @GET("/api/board/deleteSubscribeBoard")
    suspend fun deleteBoard(@Query("bid") bid: Long): Success?


    @GET("/api/user/mustDoRealName")
    suspend fun mustDoRealName(): Success?


    @GET("/api/thread/getPostEditView")
    @Headers("header_extend:update")
    suspend fun getPostEditView(
        @Query("tid") tid: Long,
        @Query("pid") pid: String = "",
        @Query("cityName") cityName: String? = null
    ): PostEditViewResponseData


    /**
     * limit sets how many entries are requested per call. nextNew and nextDate choose the page
     * relative to a date cursor. Leaving nextDate null removes it from the URL, which is the form
     * used when no cursor is held yet.
     */
    @GET("/api/msg/getList")
    @Headers("header_extend:update")
    suspend fun getMsgList(
        @Query("limit") limit: Int,
        @Query("nextNew") nextNew: Boolean,
        @Query("nextDate") nextDate: String? = null
    ): Message?

    @GET("/api/msg/getUnReadCount")
    @Headers("header_extend:update")
    suspend fun getUnReadCount(): MsgUnReadCount


    /**
     * specialAttention is an Int flag chosen by the caller. This endpoint returns the generic
     * BaseResult, not Success.
     */
    @GET("/api/fans/optionSpecialAttention")
    @Headers("header_extend:update")
    suspend fun optionSpecialAttention(@Query("uid") uid: Long, @Query("specialAttention") specialAttention: Int): BaseResult


    /**
     * Takes only the dialog id and returns the generic BaseResult, so the caller must read the
     * payload from it.
     */
    @GET("/api/msg/getDialogList")
    @Headers("header_extend:update")
    suspend fun getDialogList(
        @Query("dialogId") dialogId: Long
    ): BaseResult

    /**
     * This path sits under /u/ rather than /api/. autoAnswer is sent as the string "1" by default,
     * and uid is a String here. For example, uid "42" with the defaults gives
     * ?autoAnswer=1&uid=42&page=1&perPage=20.
     */
    @GET("/u/msgConfig/getAnswerContentPageInfo")
    @Headers("header_extend:update")
    suspend fun getAnswerContentPageInfo(
        @Query("autoAnswer") autoAnswer: String = "1",
        @Query("uid") uid: String,
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 20
    ): Answer


    /**
     * Takes no parameters, so the request is defined only by its path and the header.
     */
    @GET("/api/msg/readBatch")
    @Headers("header_extend:update")
    suspend fun readBatch(): Success?

    @GET("/api/app/getAppUserData")
    suspend fun getAppUserData(
        @Query("appName") appName: String?,
        @Query("key") key: String?
    ): UserData?

    @GET("/api/app/setAppUserData")
    suspend fun setAppUserData(
        @Query("appName") appName: String?,
        @Query("key") key: String?,
        @Query("data") data: String?
    ): Success?

    @GET("/api/msg/stickMsg")
    @Headers("header_extend:update")
    suspend fun stickMsg(@Query("dialogId") dialogId: Long, @Query("stick") stick: Int): Success?



    //微信登录
    @GET("/api/outSite/bindOutSiteUserV2")
    @Headers("header_extend:update")
    suspend fun bindOutSiteUserV2(@Query("code") code: String,
                                  @Query("appid") appid:String = if(CommonUtil.isElrimexPackage()) "" else "YOUR_WECHAT_APP_ID",
                                  @Query("appType") appTye:String = "weixin"
    ): BindOutSiteUserV3



    /**
     * The appid default is chosen on every call. It is an empty string when
     * CommonUtil.isElrimexPackage() is true, and the fixed app id otherwise. An empty string is
     * not null, so the request then still carries "appid=". This method shares its parameters and
     * response type with bindOutSiteUserV2 and differs only in path.
     */
    @GET("/api/outSite/bindOutSiteUserV3")
    @Headers("header_extend:update")
    suspend fun bindOutSiteUserV3(@Query("code") code: String,
                                  @Query("appid") appid:String = if(CommonUtil.isElrimexPackage()) "" else "YOUR_WECHAT_APP_ID",
                                  @Query("appType") appTye:String = "weixin"
                                  ): BindOutSiteUserV3



    /**
     * tid 0, pid "" and domin "" are non-null defaults, so they are still sent, as zero and empty
     * values. reason is read from the rate_reason string resource through App.instance on each
     * call. For example, rate(tid = 5) sends tid=5&pid=&domin=&rateType=1&prestige=1 plus that
     * reason text.
     */
    @GET("/api/thread/rate")
    @Headers("header_extend:update")
    suspend fun rate(
        @Query("tid") tid: Long = 0,
        @Query("pid") pid:String = "",
        @Query("domin") domin:String = "",
        @Query("rateType") rateType:Int = 1,
        @Query("prestige") prestige: Int = 1,
        @Query("reason") reason: String = App.instance.resources.getString(R.string.rate_reason)
    ): ThreadRateResponseData?


    @GET("/api/board/rate")
    suspend fun rateBoard(
        @Query("bid") bid: Long = 0,
        @Query("tid") tid: Long = 0,
        @Query("pid") pid:String = "",
        @Query("domin") domin:String = "",
        @Query("rateType") rateType:Int = 1,
        @Query("prestige") prestige: Int = 1,
        @Query("reason") reason: String = App.instance.resources.getString(R.string.rate_reason)
    ): ThreadRateResponseData?


    @GET("/api/thread/cancleRateForApp")
    @Headers("header_extend:update")
    suspend fun cancelRateForApp(
        @Query("tid") tid: Long = 0,
        @Query("pid") pid:String = "",
        @Query("domin") domin:String = "",
        @Query("rateType") rateType:Int = 1
    ): CancleRateForAppResponseData?

    @GET("/api/board/cancleRateForApp")
    @Headers("header_extend:update")
    suspend fun cancelRateForAppBoard(
        @Query("tid") tid: Long = 0,
        @Query("pid") pid:String = "",
        @Query("domin") domin:String = "",
        @Query("rateType") rateType:Int = 1
    ): CancleRateForAppResponseData?

    @GET("/api/board/isRatedBatch")
    suspend fun isRatedBatch(@Query("tidPids") tidPids: String = ""): IsRatedBatchResponseData?

    @GET("/api/board/getBoardThreadList")
    suspend fun getBoardThreadList(
       @Query("bid") bid: Long,
       @Query("page") page: Int = 1,
       @Query("perPage") perPage: Int = 10,
       @Query("longitude") longitude: String? = null,
       @Query("latitude") latitude: String? = null
    ): GetAlbumListResponseData


    /**
     * Resolves the fid linked to a board id. A null body is allowed.
     */
    @GET("/api/board/getBoardPublishFid")
    suspend fun getBoardPublishFid(
        @Query("bid") bid: Long
    ): BoardPublishFid?


    @GET("/api/recommend/getHotRecomThread")
    @Headers("header_extend:update")
    suspend fun getHotRecomThread(
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 10,
        @Query("sortBy") sortBy: String = "views",
        @Query("cityName") cityName: String? = null,
        @Query("days") days: Int = 0
    ):HotThreadRespose

    /**
     * longitude and latitude are optional strings. When they are null they are left out of the
     * query, so the request carries only bid. No header_extend header is sent here.
     */
    @GET("/api/shop/boardAdditionalDataV2")
    suspend fun boardAdditionalDataV2(
        @Query("bid") bid: Long,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null
    ): GetBoardAdditionalResponseData

    /**
     * Pages through forums with 1-based page numbers, ten per page by default, and returns the
     * same Forum type as the search and favorite methods.
     */
    @GET("/api/board/getIViewForumBoard")
    @Headers("header_extend:update")
    suspend fun getIViewForum(
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 10
    ): Forum

    /**
     * Returns UserInfo2, the same type as getUserInfo, but for a given uid instead of the current
     * user.
     */
    @GET("/api/user/getUserFromJia")
    suspend fun getUserFromJia(@Query("uid") uid:Long): UserInfo2


    /**
     * Uses a /v2/shop path with the "haodian" header_extend value, unlike the "update" value used
     * by most methods. shopId is a String.
     */
    @GET("/v2/shop/school/getBranchSchool")
    @Headers("header_extend:haodian")
    suspend fun getBranchSchool(@Query("shopId") shopId: String):BranchSchool

    @GET
    @Headers("header_extend:invariable")
    @Streaming
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>

    /**
     * The only method tagged with the "exapi" header_extend value. It takes one exhibitorId
     * string.
     */
    @GET("/v2/shop/edu/allData")
    @Headers("header_extend:exapi")
    suspend fun eduAllData(@Query("exhibitorId") exhibitorId: String):EduAllData

    /**
     * Maps a shopId string to an ExhibitorId, using the "haodian" header_extend value like
     * getBranchSchool.
     */
    @GET("/appointment/shop/getExhibitorId")
    @Headers("header_extend:haodian")
    suspend fun getExhibitorId(@Query("shopId") shopId: String):ExhibitorId

    /**
     * gatherId and cover are nullable. When they are null they are left out of the URL, while name
     * and desc are always sent. For example, a call with gatherId = null sends only name, desc and
     * any non-null cover.
     */
    @GET("/api/myinfo/addOrUpdateMyGather")
    @Headers("header_extend:update")
    suspend fun addOrUpdateMyGather(@Query("gatherId") gatherId: String? = null,
                                    @Query("name") name:String,
                                    @Query("desc") desc: String,
                                    @Query("cover") cover: String?
    ):Gather


    /**
     * Lists the gathers for the uid passed in, returned together as one Gathers object.
     */
    @GET("/api/myinfo/getMyGather")
    @Headers("header_extend:update")
    suspend fun getMyGather(@Query("uid") uid:Long): Gathers


    /**
     * Despite the "current user" wording, the uid is passed explicitly as a query value.
     */
    @GET("/api/user/getCurrentUserZanListSetting")
    @Headers("header_extend:update")
    suspend fun getCurrentUserZanListSetting(@Query("uid") uid:Long):GetCurrentUserZanListSetting

    /**
     * domin is omitted when it is null. fid defaults to 0, and publishTimeStr defaults to a single
     * space, which goes out encoded as %20, not as an empty value. The return type is non-null
     * Success, so an empty body raises an error.
     */
    @GET("/api/thread/delGatherThread")
    @Headers("header_extend:update")
    suspend fun delGatherThread(@Query("gatherId") gatherId: String,
                                @Query("tid") tid: Long,
                                @Query("domin") domin: String? = null,
                                @Query("fid") fid: Long = 0,
                                @Query("publishTimeStr") publishTimeStr: String = " "
    ): Success

    /**
     * uid is a String here, while most other methods take a Long uid. Pages are 1-based with ten
     * per page, and currentTid defaults to 0.
     */
    @GET("/api/myinfo/getGatherThreadPageInfo")
    @Headers("header_extend:update")
    suspend fun getGatherThreadPageInfo(@Query("uid") uid:String,
                                        @Query("gatherId") gatherId:String,
                                        @Query("order") order: String,
                                        @Query("page") page:Int = 1,
                                        @Query("perPage") perPage:Int = 10,
                                        @Query("currentTid") currentTid:Long = 0
    ):GatherThreadPage


    /**
     * tidStr holds several thread ids in one string, in whatever format the server expects. Both
     * defaults are empty strings, which are still sent as empty values.
     */
    @GET("/api/thread/addGatherThreadBatch")
    @Headers("header_extend:update")
    suspend fun addGatherThreadBatch(@Query("gatherId") gatherId: String = "",
                                     @Query("tidStr") tidStr: String = ""
    ): Success


    /**
     * Has the same shape as addGatherThreadBatch on the delete path. Both fields are sent even
     * when they are left empty.
     */
    @GET("/api/thread/delGatherThreadBatch")
    @Headers("header_extend:update")
    suspend fun delGatherThreadBatch(@Query("gatherId") gatherId: String = "",
                                     @Query("tidStr") tidStr: String = ""
    ): Success


    /**
     * A gather is named by the pair of its id and its owner's uid. The same pair is used by
     * unSubGather and canSub.
     */
    @GET("/api/myinfo/subGather")
    @Headers("header_extend:update")
    suspend fun subGather(@Query("gatherId") gatherId: String,
                                    @Query("gatherUid") gatherUid:Long): Success

    /**
     * Reverses subGather with the same gatherId and gatherUid pair. An empty body raises an error,
     * because Success is non-null.
     */
    @GET("/api/myinfo/unSubGather")
    @Headers("header_extend:update")
    suspend fun unSubGather(@Query("gatherId") gatherId: String,
                          @Query("gatherUid") gatherUid:Long): Success

    /**
     * Takes the same pair as subGather and unSubGather. The answer is returned as a Success
     * object, not as a Boolean.
     */
    @GET("/api/myinfo/canSub")
    @Headers("header_extend:update")
    suspend fun canSub(@Query("gatherId") gatherId: String,
                            @Query("gatherUid") gatherUid:Long): Success

    /**
     * The owner id goes in a query field named "uid" here, not "gatherUid" as in the subscription
     * methods.
     */
    @GET("/api/myinfo/deleteMyGather")
    @Headers("header_extend:update")
    suspend fun deleteMyGather(@Query("gatherId") gatherId: String,
                               @Query("uid") uid:Long): Success

    /**
     * Fetches the ShengMingTag data for one forum and thread pair. getShengMingTag below returns
     * the same type with no parameters.
     */
    @GET("/api/thread/getShengMingTagByFidTid")
    @Headers("header_extend:update")
    suspend fun getShengMingTagByFidTid(@Query("fid") fid: Long,@Query("tid") tid:Long): ShengMingTag

    /**
     * Takes no arguments and returns the same ShengMingTag type as the fid and tid variant above.
     */
    @GET("/api/thread/getShengMingTag")
    @Headers("header_extend:update")
    suspend fun getShengMingTag(): ShengMingTag

    /**
     * fid and domin are both required and always sent. getForumBusinessTagList takes the same
     * arguments and returns the same ForumTag type.
     */
    @GET("/api/thread/getForumTagListNew")
    @Headers("header_extend:update")
    suspend fun getForumTagListNew(@Query("fid") fid: Long, @Query("domin") domin: String): ForumTag


    /**
     * Takes the same fid and domin pair as getForumTagListNew on a different path, and decodes
     * into the same ForumTag type.
     */
    @GET("/api/thread/getForumBusinessTagList")
    @Headers("header_extend:update")
    suspend fun getForumBusinessTagList(@Query("fid") fid: Long, @Query("domin") domin: String): ForumTag

    /**
     * tagType defaults to null and is then left out, so that search is not filtered by type. Pages
     * are 1-based with ten per page.
     */
    @GET("/api/thread/searchForumTag")
    @Headers("header_extend:update")
    suspend fun searchForumTag(@Query("keyword") keyword:String,
                               @Query("tagType") tagType:Int? = null,
                               @Query("page") page:Int = 1,
                               @Query("perPage") perPage:Int = 10
    ):SearchTag

    /**
     * The Kotlin parameter userName holds a numeric id that goes out as "hisUid". domin defaults
     * to AppContent.getCityName(), which is read at call time.
     */
    @GET("/api/user/getUserOtherData")
    @Headers("header_extend:update")
    suspend fun getUserOtherData(@Query("hisUid") userName: Long,
                                 @Query("domin") domin: String = AppContent.getCityName()): UserOtherDataResponse


    /**
     * The Kotlin parameter domin is sent under the query name "city" and defaults to "allCity".
     * gatherCityName defaults to the current city from AppContent. For example, getUserThread(uid
     * = 7) sends uid=7&sortByStick=1&city=allCity&page=1&perPage=20 plus that city name.
     */
    @GET("/api/myinfo/getUserThread")
    @Headers("header_extend:update")
    suspend fun getUserThread(@Query("uid") uid: Long = 0,
                              @Query("sortByStick") sortByStick: Int = 1,
                              @Query("city") domin: String = "allCity",
                              @Query("page") page: Int = 1,
                              @Query("perPage") perPage: Int = 20,
                              @Query("gatherCityName") gatherCityName: String = AppContent.getCityName()): GetMyPostResponseData

    /**
     * cityName is dropped from the URL when it is null. The nullable result allows an empty body
     * instead of an error.
     */
    @GET("/api/app/getDiaryBaseConfig")
    @Headers("header_extend:update")
    suspend fun getDiaryBaseConfig(
        @Query("fid") fid: Long,
        @Query("tid") tid: Long,
        @Query("cityName") cityName: String? = null
    ): GetDiaryBaseConfigResponseData?

    @GET("/api/fans/addAttention")
    @Headers("header_extend:update")
    suspend fun addAttention(
        @Query("uids") uids: String,
        @Query("domin") domin: String?
    ): Success?

    @GET("/api/user/recordUserViewHome")
    suspend fun recordUserViewHome(@Query("visitingUid") visitingUid: Long): Success?

}
