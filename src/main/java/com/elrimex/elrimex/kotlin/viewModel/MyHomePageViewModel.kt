/*
 * Backs a user's home page screen by reading the target uid, city, type and self flag from the
 * fragment arguments, then firing network requests that fill the observable fields and LiveData
 * the UI binds to. getDatas is the main entry point. Within it, getUserDatas starts several
 * requests together in viewModelScope and stores privacy, gathers, like-lock and user info only
 * once a user record arrives. Follow, special-follow and block state live in attention,
 * isSpecialAttention, mBlockHim and mBlockMe, and the button text, button colour and more-action
 * menu are derived from them. Tab data depends on mUserInfo and mOther, so updateTabList gives
 * full counts only after getUserDatas has stored both.
 */
package com.elrimex.elrimex.kotlin.viewModel

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData
import com.elrimex.elrimex.communication.data.ShopExtraData
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.BlockEachResponse
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.kotlin.api.response.GetCurrentUserZanListSetting
import com.elrimex.elrimex.kotlin.api.response.GetUserInfoByUidsResponse
import com.elrimex.elrimex.kotlin.api.response.PrivateMatterSetting
import com.elrimex.elrimex.kotlin.api.response.User
import com.elrimex.elrimex.kotlin.api.response.UserInfo2
import com.elrimex.elrimex.kotlin.api.response.UserOtherDataResponse
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.extendfun.JsonUtil
import com.elrimex.elrimex.kotlin.extendfun.getJString
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.model.CrownData
import com.elrimex.elrimex.kotlin.model.HomeConfigData
import com.elrimex.elrimex.kotlin.model.TabItem
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.model.eventbus.NumEvent
import com.elrimex.elrimex.task.PatchFileUploadTask
import com.elrimex.elrimex.util.LoggerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MyHomePageViewModel : BasicViewModel() {
    /**
     * Target user id, 0 until dataInit runs; every request in this class is keyed on it.
     */
    var mUid = 0L
    var mDomainCity: String? = null
    var mType = 0
    var mAppBarClosed = ObservableBoolean(false)
    var mAliasName = ObservableField("")
    var resetViewPagerFirst = false
    var mBgImgUrl = ObservableField("")
    /**
     * Int.MIN_VALUE means not loaded; getUserDatas also falls back to it when the privacy request
     * yields nothing.
     */
    var mPrivate = ObservableInt(Int.MIN_VALUE)
    var mCityName = AppContent.getCityName()
    var mBusinessVerify = ObservableInt(0)
    var mBusinessCertifiedName = ObservableField("商家认证")
    var mBusinessEntranceName = ObservableField("商家圈")
    /**
     * True only when the like-list setting explicitly reports enabled == false.
     */
    var mZanLock = false
    /**
     * Rebuilt in place by setTabData, so holders of this list see the new tabs without a new
     * reference.
     */
    var mTabsList: MutableList<TabItem> = ArrayList()
    var mPubTotalNum = 0
    var mGathers: List<GatherInfo>? = null
    var mCrownData = CrownData()
    /**
     * Follow relation code as listed in setAttention; Int.MIN_VALUE until getAttentionData
     * answers, or when the uid is absent from the response.
     */
    var attention = ObservableInt(Int.MIN_VALUE)
    var isSpecialAttention = ObservableBoolean(false)
    var mBlockHim = false
    var mBlockMe = false
    var isMe = false
    var isEdu = false
    var mUserInfo = MutableLiveData<User>()
    var sidebar = MutableLiveData<HomeConfigData.City>()
    /**
     * Posted with the raw Result, including failures, so observers can react to errors as well.
     */
    var blockEach = MutableLiveData<Result<BlockEachResponse>>()
    var isDrawSide = false
    var nextRefresh = false
    /**
     * Extra counters and album access for the target user, stored by getUserDatas and read by
     * getPublishNum.
     */
    var mOther: UserOtherDataResponse? = null

    /**
     * Must run before any request because it copies the arguments into mUid, mDomainCity, mType
     * and isMe; missing keys yield the Bundle defaults 0, null, 0 and false. On the owner's own
     * page it also records a statistics event tagged with the uid.
     */
    fun dataInit(arguments: Bundle) {
        mUid = arguments.getLong(PARAM_UID)
        mDomainCity = arguments.getString(PARAM_CITY)
        mType = arguments.getInt(PARAM_TYPE)
        isMe = arguments.getBoolean(PARAM_ME)
        if (isMe) {
            "900100_${mUid}".statistics()
        }
    }
    /**
     * Sends the follow request and calls attentioned afterwards, even when the call fails and
     * getOrNull is null. The one exception is a response carrying either of the two listed error
     * codes.
     */
    fun doAttention(attentioned: () -> Unit) {
        getResult({
            RetrofitFactory.api.addAttention(mUid.toString(), mDomainCity)
        }) {
            val success = it.getOrNull()
            // 返回这两个错误码时不回调
            if (success != null && (success.error == 2040795L || success.error == 2040796L)) {
                return@getResult
            }
            attentioned()
        }
    }
    /**
     * Primary colour only on another user's page when the relation is 1 or 3 or the user is
     * special-followed; every other case gets white. Example: attention 2 with no special flag
     * gives white.
     */
    fun getAttentionBtnColor(user: User?, isSpecialAttention: Boolean, attention: Int): Int {
        // This local shadows the field, combining the argument flag with a login check on the
        // passed user's uid, or on mUid when user is null.
        val isMe = isMe || LoginUser.isMe(user?.uid ?: mUid)
        return Res.getColor(
            when {
                isMe -> {
                    R.color.white
                }
                attention == 1 || attention == 3 || isSpecialAttention -> {
                    R.color.color_primary
                }
                else -> {
                    R.color.white
                }
            }
        )
    }
    /**
     * Own page shows the edit-info text. Special-follow text wins only when the loaded user has
     * user_type 0. Otherwise 1 maps to already-followed, 3 to mutual, and any other value,
     * including Int.MIN_VALUE, to follow.
     */
    fun getAttentionBtnStr(user: User?, isSpecialAttention: Boolean, attention: Int): String {
        return App.instance.resources.getString(
            when {
                isMe || LoginUser.isMe(user?.uid ?: mUid) -> {
                    R.string.edit_info
                }
                isSpecialAttention && mUserInfo.value?.user_type == 0 -> {
                    R.string.attention_special
                }
                else -> {
                    when (attention) {
                        1 -> {
                            R.string.yiguanzhu
                        }
                        3 -> {
                            R.string.huxiangguanzhu
                        }
                        else -> {
                            R.string.guanzhu
                        }
                    }
                }
            }
        )
    }

    /**
     * Skipped on the owner's page. The responses are looked up by the uid as a string.
     * isSpecialAttention is only ever set to true here and never cleared, while mAliasName is
     * replaced by the display name or an empty string.
     */
    fun getAttentionData() {
        if (isMine()) {
            return
        }
        getResult({
            RetrofitFactory.api.isAttentionListNew(arrayOf(mUid), mDomainCity)
        }) { result ->
            val response = result.getOrNull()
            if (response != null) {
                response.re_data?.let { reData ->
                    attention.set(reData[mUid.toString()] ?: Int.MIN_VALUE)
                }
                response.special_attention_map?.let { specialMap ->
                    if ((specialMap[mUid.toString()] ?: 0) == 1) {
                        isSpecialAttention.set(true)
                    }
                }
                mAliasName.set(response.display_name_map?.get(mUid.toString()) ?: "")
            }
        }
    }

    fun getBlockEach() {
        if (isMine()) {
            return
        }
        getResult({
            RetrofitFactory.api.isBlockEach(mUid.toString() + "")
        }) { result ->
            val response = result.getOrNull()
            if (response != null) {
                // A non-blank uid string in either field means blocking exists in that direction.
                mBlockHim = !response.iblock_him_uid_str.isNullOrBlank()
                mBlockMe = !response.he_block_me_uid_str.isNullOrBlank()
            }
            blockEach.value = result
        }
    }

    /**
     * finish is passed only to getUserDatas, so it reports whether the user record loaded and says
     * nothing about the optional requests added when all is true.
     */
    fun getDatas(all: Boolean = false, finish: (Boolean) -> Unit) {
        getUserDatas(finish)
        getAttentionData()

        if (all) {
            getMobileBgUrl()
            getBlockEach()
            setAppUserData()
        }
    }

    /**
     * Chooses the city from the package check and reads the stored operator time, location time,
     * location and SIM values. When the server data block is used, blank local values are filled
     * from it, and the combined values are sent back through a second request whose result is
     * ignored.
     */
    private fun setAppUserData() {
        val city = if (CommonUtil.isElrimexPackage()) "hangzhou" else "chongqing"
        getResult(false, false, {
            fetchAppUserData(city)
        }) { result ->
            if (result.isSuccess) {
                var operatorTime: String? = SpUtil.get("APPDATA_OPERATORTIME")
                var locationTime: String? = SpUtil.get("APPDATA_LOCATION_TIME")
                var location: String? = SpUtil.get("APPDATA_LOCATION")
                var sim: String? = SpUtil.get("APPDATA_SIM")
                var data = result.getOrNull()?.data
                if (operatorTime.isNullOrBlank()) {
                    data = null
                }
                if (data != null) {
                    // A JSON blank value becomes null, so an empty server field never overwrites a
                    // local null with an empty string.
                    val jObject = JsonUtil.getJObject(data)
                    // 本地没有的数据用服务端返回的补上
                    if (operatorTime.isNullOrBlank()) {
                        val jString = jObject.getJString("operatorTime")
                        operatorTime = if (jString.isNullOrBlank()) null else jString
                    }
                    if (locationTime.isNullOrBlank()) {
                        val jString = jObject.getJString("locationTime")
                        locationTime = if (jString.isNullOrBlank()) null else jString
                    }
                    if (location.isNullOrBlank()) {
                        val jString = jObject.getJString("location")
                        location = if (jString.isNullOrBlank()) null else jString
                    }
                    if (sim.isNullOrBlank()) {
                        val jString = jObject.getJString("operator")
                        sim = if (jString.isNullOrBlank()) null else jString
                    }
                }
                getResult(false, false, {
                    setAppUserDataPart(city, location, sim, locationTime, operatorTime)
                }) { }
            }
        }
    }

    /**
     * Builds the more-action menu as string resource ids in display order. The mark and special
     * entries appear only while isAttention is true, while chat, the block toggle and report
     * always appear. Example: for a followed, unblocked user the menu is mark, chat, special
     * entry, block, report.
     */
    fun getHisHomeMoreAction(): List<Int> {
        val hisHomeMoreAction = ArrayList<Int>()
        if (isAttention()) {
            hisHomeMoreAction.add(R.string.hishome_more_mark)
        }
        hisHomeMoreAction.add(R.string.chat)
        if (isAttention()) {
            hisHomeMoreAction.add(
                    if (isSpecialAttention.get()) {
                        R.string.hishome_more_special
                    } else {
                        R.string.hishome_more_special_remove
                    }
            )
        }
        hisHomeMoreAction.add(
                if (mBlockHim) {
                    R.string.hishome_more_black_remove
                } else {
                    R.string.hishome_more_black
                }
        )
        hisHomeMoreAction.add(R.string.report)
        return hisHomeMoreAction
    }

    /**
     * A failed request leaves mBgImgUrl as it was.
     */
    fun getMobileBgUrl() {
        getResult({
            RetrofitFactory.api.getMobileBgUrl(mUid)
        }) { result ->
            result.getOrNull()?.let {
                mBgImgUrl.set(it.bg_url)
            }
        }
    }

    // 0: 正常, 1: 已拉黑对方, 2: 被对方拉黑, 3: 互相拉黑
    fun getShieldStatus(): Int {
        val blockHim = mBlockHim
        val blockMe = mBlockMe
        // Both flags are checked first, so mutual blocking gives 3 rather than 1; setShieldStatus
        // maps these codes back to the flags.
        return when {
            blockHim && blockMe -> {
                3
            }
            blockHim -> {
                1
            }
            blockMe -> {
                2
            }
            else -> {
                0
            }
        }
    }



    /**
     * Parses json.txt through getConfigTxt. If that copy lacks myNewhome_config_list, json.txt is
     * reread straight from assets and used instead. Either way, the list is turned into
     * HomeConfigData with Gson and the entry for the current city is posted to sidebar, with any
     * city not listed falling back to the hangzhou entry.
     */
    fun getSideBarData() {
        try {
            val textFromAssets = CommonUtil.getConfigTxt(App.instance, "json.txt")
            val localData = JSON.parseObject(textFromAssets)
            if (localData.getString("myNewhome_config_list") == null) {
                val textFromAssets2 = CommonUtil.readFromAsset(App.instance, "json.txt")
                val data: JSONObject = JSON.parseObject(textFromAssets2)
                val gson = GsonUtil.getGson()
                val userListType = object : TypeToken<HomeConfigData>() {}.type
                val listFromJson = gson.fromJson<Any>(
                        data.getString("myNewhome_config_list"),
                        userListType
                ) as HomeConfigData
                val city = when (AppContent.getCityName()) {
                    "chongqing" -> {
                        listFromJson.chongqing
                    }
                    "taizhou" -> {
                        listFromJson.taizhou
                    }
                    "jiaxing" -> {
                        listFromJson.jiaxing
                    }
                    else -> {
                        listFromJson.hangzhou
                    }
                }
                // Uses LiveData setValue, so this method has to be called on the main thread.
                sidebar.value = city
            } else {
                val data = localData
                val gson = GsonUtil.getGson()
                val userListType = object : TypeToken<HomeConfigData>() {}.type
                val listFromJson = gson.fromJson<Any>(
                        data.getString("myNewhome_config_list"),
                        userListType
                ) as HomeConfigData
                val city = when (AppContent.getCityName()) {
                    "chongqing" -> {
                        listFromJson.chongqing
                    }
                    "taizhou" -> {
                        listFromJson.taizhou
                    }
                    "jiaxing" -> {
                        listFromJson.jiaxing
                    }
                    else -> {
                        listFromJson.hangzhou
                    }
                }
                sidebar.value = city
            }
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }

    }


    /**
     * True only for a shop with category id 506 under parent 421; a null argument gives false.
     */
    private fun checkEdu(shopExtraData: ShopExtraData?): Boolean {
        return shopExtraData != null && shopExtraData.shopInfo.categoryId == 506
                && shopExtraData.shopInfo.categoryParentId == 421
    }

    /**
     * Starts the other-data, privacy, gathers and like-setting requests first so they run
     * alongside the user fetch. It then awaits the user, using the own-profile endpoint when the
     * page is mine and the batch lookup by uid otherwise. With no user, nothing is stored and
     * isFlag receives false.
     */
    fun getUserDatas(isFlag: (Boolean) -> Unit = { _ -> }) {
        viewModelScope.launch {
            val other = getResult(this, { RetrofitFactory.api.getUserOtherData(mUid) })
            val private = getResult(this, { RetrofitFactory.api.getPrivateMatterSetting(mUid) })
            val gathers = getResult(this, { fetchMyGather() })
            val zan = getResult(this, { RetrofitFactory.api.getCurrentUserZanListSetting(mUid) })
            val user = if (isMe || LoginUser.isMe(mUid)) {
                val setUserData = getResult(this, { RetrofitFactory.api.getUserInfo() }, false, false)
                (setUserData.await().getOrNull() as UserInfo2?)?.user
            } else {
                val users = getResult(this, {
                    RetrofitFactory.api.getUserInfoByUids(mUid.toString())
                }).await().getOrNull() as GetUserInfoByUidsResponse?
                users?.users?.get(mUid.toString() + "")
            }

            if (user != null) {
                mBusinessVerify.set(0)
                mOther = other.await().getOrNull() as UserOtherDataResponse?
                if (mOther != null) {
                    val otherData = mOther!!
                    // The album list comes from the stored other-data response, so it is only
                    // requested after that response has been awaited.
                    var shopData = getResult(this, {
                        otherData.fetchAlbumList()
                    }).await().getOrNull() as GetAlbumListResponseData?
                    if (shopData != null  && shopData.boardInfo != null
                            && !TextUtils.isEmpty(shopData.boardInfo.shop_extra)) {
                        val shopExtraData: ShopExtraData =
                                GsonUtil.getGson().fromJson(shopData.boardInfo.shop_extra, ShopExtraData::class.java)
                        // isEdu changes only when shop_extra is present; otherwise it keeps its
                        // earlier value.
                        isEdu = checkEdu(shopExtraData)
                    }
                }

                mPrivate.set((private.await().getOrNull() as PrivateMatterSetting?)?.value ?: Int.MIN_VALUE)

                mGathers = (gathers.await().getOrNull() as Gathers?)?.gather_list
                // A missing setting counts as enabled, so mZanLock stays false unless the server
                // reports enabled == false.
                mZanLock = !((zan.await().getOrNull() as GetCurrentUserZanListSetting?)?.enabled ?: true)
                // Set after mOther, mPrivate, mGathers and mZanLock, so observers of mUserInfo
                // find those already filled.
                mUserInfo.value = user
                EventBus.getDefault().post(NumEvent("zanNum", user.zan_num))
            }
            // isFlag runs on the main dispatcher whether or not the user loaded.
            withContext(Dispatchers.Main) {
                isFlag(user != null)
            }
        }

    }

    /**
     * Only 1 and 3 count as following; 2 means only the other user follows.
     */
    fun isAttention(): Boolean {
        return attention.get() == 1 || attention.get() == 3
    }

    /**
     * Prefers the loaded user's uid and falls back to mUid before getUserDatas has finished.
     */
    fun isMine(): Boolean {
        return isMe || LoginUser.isMe(mUserInfo.value?.uid ?: mUid)
    }

    /**
     * The local flag changes only when the response code is 1, but result reports transport
     * success, so result can be true while the flag stays unchanged.
     */
    fun optionSpecialAttention(isSpecial: Boolean, result: (Boolean) -> Unit = { _ -> }) {
        getResult({
            RetrofitFactory.api.optionSpecialAttention(mUid, if (isSpecial) "1".toInt() else "0".toInt())
        }) {
            if (it.getOrNull()?.code == 1) {
                isSpecialAttention.set(isSpecial)
            }
            result(it.isSuccess)
        }
    }

    /**
     * Does nothing for logged-out users, and the response is ignored.
     */
    fun recordUserViewHome() {
        if (!LoginUser.isLogin()) {
            return
        }
        getResult({
            RetrofitFactory.api.recordUserViewHome(mUid)
        }) { }
    }

    /**
     * Updates the local relation without a request. Example: current 2 with follow gives 3, and
     * current 3 with unfollow gives 2. Values outside the table, such as Int.MIN_VALUE before
     * loading, stay as they are.
     */
    fun setAttention(isAttention: Boolean) {
        val current = attention.get()
        // 0: 未关注, 1: 已关注, 2: 对方关注了我, 3: 互相关注
        val isAttentionTmp = if (isAttention) {
            when (current) {
                0 -> 1
                2 -> 3
                else -> current
            }
        } else {
            when (current) {
                1 -> 0
                3 -> 2
                else -> current
            }
        }
        attention.set(isAttentionTmp)
    }

    /**
     * Inverse of getShieldStatus; any code other than 1, 2 or 3 clears both flags.
     */
    fun setShieldStatus(block: Int) {
        when (block) {
            1 -> {
                mBlockHim = true
                mBlockMe = false
            }
            2 -> {
                mBlockHim = false
                mBlockMe = true
            }
            3 -> {
                mBlockHim = true
                mBlockMe = true
            }
            else -> {
                mBlockHim = false
                mBlockMe = false
            }
        }
    }

    /**
     * Uploads the file on App.LIMITED_TASK_EXECUTOR first, and only an upload result with a
     * non-blank orig_url leads to the background update request. result is true only when that
     * request succeeds with code 1. It is false at once when the upload yields nothing usable.
     */
    fun updateBgImage(bgPath: String, result: (Boolean) -> Unit) {
        PatchFileUploadTask(bgPath, 0L, null
        ) { res ->
            if (res != null && !res.file.orig_url.isNullOrBlank()) {
                getResult({
                    updateBgImagePart(res)
                }) {
                    result(it.isSuccess && it.getOrNull()?.code == 1)
                }
            } else {
                result(false)
            }
        }
            .executeOnExecutor(
                App.LIMITED_TASK_EXECUTOR)
    }

    /**
     * result runs only on success; the local block flags are left unchanged here.
     */
    fun updateBlack(isBlack: Boolean, result: () -> Unit) {
        getResult({
            RetrofitFactory.api.updateMyUserBlock(mUid, if (isBlack) "1".toInt() else "0".toInt())
        }) {
            if (it.isSuccess) {
                result()
            }
        }
    }

    /**
     * Does nothing until mUserInfo holds a user; computing mPubTotalNum before setTabData is
     * needed because the publish tab reads it.
     */
    fun updateTabList() {
        mUserInfo.value?.let {
            val pubNum = getPublishNum(it)
            mPubTotalNum = pubNum
            setTabData(it)
        }
    }

    /**
     * Threads plus comments, plus the two counts from mOther when it is loaded. Example: 5
     * threads, 3 comments and counts 2 and 1 give 11; without mOther the result is 8.
     */
    private fun getPublishNum(user: User): Int {
        var pubNum = user.threads + user.comments
         mOther?.let {
             val zan_xzNum = it.user_zu_count + it.user_xz_count
           return   pubNum + zan_xzNum
         }
        return pubNum
    }

    /**
     * For user_type 1 a business tab with type 3 and count -1 comes first, labelled with the owner
     * marker and mBusinessEntranceName. The publish and like tabs always follow, and the
     * favourites tab appears only when user.isMe() holds.
     */
    private fun setTabData(user: User) {
        mTabsList.apply {
            clear()
            if (user.user_type == 1) {
                val creator = if (isMine()) "我" else "TA"
                add(TabItem(creator + "的" + mBusinessEntranceName.get(), 3,
                        -1))
            }
            add(TabItem("发布", 0, mPubTotalNum))
            add(TabItem("点赞", 1, user.rate_num))
            if (user.isMe()) {
                add(TabItem("收藏", 2, user.fav_count))
            }
        }
    }

    /**
     * Bundle keys read by dataInit; whoever creates the page must store its arguments under these
     * names.
     */
    companion object {
        val PARAM_UID = "uid"
        val PARAM_CITY = "cityName"
        val PARAM_TYPE = "type"
        val PARAM_ME = "isMe"
    }
}
