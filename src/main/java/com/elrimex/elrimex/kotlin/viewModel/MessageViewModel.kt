package com.elrimex.elrimex.kotlin.viewModel

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.elrimex.elrimex.adapter.ExpressionAdapter
import com.elrimex.elrimex.common.BaseConfigUtil
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.DateUtil
import com.elrimex.elrimex.common.SeedingPostUtils
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Message
import com.elrimex.elrimex.kotlin.api.response.Msg
import com.elrimex.elrimex.kotlin.api.response.MsgUnReadCount
import com.elrimex.elrimex.kotlin.base.BaseResult
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.model.ChatHotData
import com.elrimex.elrimex.util.LoggerUtil
import org.json.JSONObject

class MessageViewModel : BasicViewModel() {
    var message = MutableLiveData<Result<Message>>()
    /**
     * Tags the payload with loadType so the observer can tell a refresh from a load-more. A failed
     * Result carries no tag. LiveData.value must be set on the main thread.
     */
    private fun postMessage(loadType: Int, viewModel: MessageViewModel, result: Result<Message>) {
        result.getOrNull()?.loadType = loadType
        viewModel.message.value = result
    }

    var readBatch = MutableLiveData<Result<BaseResult>>()
    private fun postReadBatch(viewModel: MessageViewModel, result: Result<BaseResult>) {
        viewModel.readBatch.value = result
    }

    var unRead = MutableLiveData<Result<MsgUnReadCount>>()
    private fun postUnRead(viewModel: MessageViewModel, result: Result<MsgUnReadCount>) {
        viewModel.unRead.value = result
    }

    var delete = MutableLiveData<Result<BaseResult>>()
    private fun postDelete(viewModel: MessageViewModel, result: Result<BaseResult>) {
        viewModel.delete.value = result
    }

    var stick = MutableLiveData<Result<BaseResult>>()
    private fun postStick(viewModel: MessageViewModel, result: Result<BaseResult>) {
        viewModel.stick.value = result
    }

    //加载数量
    var limit = 30

    //下拉刷新
    var nextNew = false

    //上拉加载
    var nextDate: String? = null

    var deleteId: Long = 0

    var stickId: Long = 0

    var currentCity: String = ""

    var currentUid: Long = 0

    var hotDate = ""

    /**
     * Reading this before getHotNameAndIcon has run throws UninitializedPropertyAccessException.
     */
    lateinit var hot: ChatHotData

    var decorator_message = ""

    var show_decorator = ""

    fun getHotNameAndIcon() {
        val hotList = BaseConfigUtil.Parse.parse<ArrayList<ChatHotData>?>(
            object : TypeToken<ArrayList<ChatHotData>>() {}.type, *arrayOf("isHotTitle")
        ) as ArrayList<ChatHotData>?
        var chatHotData = ChatHotData()
        if (hotList != null && hotList.isNotEmpty()) {
            for (i in 0 until hotList.size) {
                // The first entry whose cityName matches wins. If no entry matches, or the match
                // has an empty title, a default "今日热点" entry with an empty icon is used.
                if (AppContent.getCityName() == hotList[i].cityName) {
                    chatHotData = hotList[i]
                    break
                }
            }
        }

        if (TextUtils.isEmpty(chatHotData.title)) {
            chatHotData = ChatHotData()
            chatHotData.title = "今日热点"
            chatHotData.icon = ""
        }

        hot = chatHotData
    }

    /**
     * The defaults read limit, nextNew and nextDate when the call is made, so set these fields
     * before calling without arguments.
     */
    fun getMsgList(
        loadType: Int,
        limit: Int = this.limit,
        nextNew: Boolean = this.nextNew,
        nextDate: String? = this.nextDate
    ) {
        getResult({
            RetrofitFactory.api.getMsgList(limit, nextNew, nextDate)!!
        }) { postMessage(loadType, this, it) }
    }

    fun getDialogList(uid: Long) {
        // A uid of 0 means none was set, so no request is sent. The reply is discarded.
        if (uid == 0L) return
        getResult({
            RetrofitFactory.api.getDialogList(uid)
        }) { ignoreResult(it) }
    }

    fun stick(c: Int) {
        // The same 0 check as deleteId: stick is a no-op until stickId is assigned.
        if (stickId == 0L) return
        getResult({
            RetrofitFactory.api.stickMsg(stickId, c)!!
        }) { postStick(this, it) }
    }


    fun deleteDialog() {
        if (deleteId == 0L) return
        getResult({
            RetrofitFactory.api.deleteDialog(deleteId)!!
        }) { postDelete(this, it) }
    }

    fun getUnreadNum() {
        getResult({
            RetrofitFactory.api.getUnReadCount()
        }) { postUnRead(this, it) }
    }

    fun readBatch() {
        getResult({
            RetrofitFactory.api.readBatch()!!
        }) { postReadBatch(this, it) }
    }

    /**
     * 去掉重复
     */
    fun removeRepeat(result: MutableList<Msg>, backup_list: List<Msg>): List<Msg> {
        // Changes result in place and returns that same list. Each backup dialog_id removes at
        // most one matching entry from result.
        if (backup_list.isNotEmpty() && result.isNotEmpty()) {
            for (s in backup_list.indices) {
                val iterator = result.iterator()
                while (iterator.hasNext()) {
                    val x = iterator.next()
                    if (x.dialog_info.dialog_id == backup_list[s].dialog_info.dialog_id) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * 显示盖版
     */
    fun showChaoBan(item: Msg): Int {
        // Only a user gid of exactly "10" shows the overlay.
        return if ("10" == item.dialog_info.user.gid) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * 显示 名称
     */
    fun getChatContent(item: Msg): SpannableStringBuilder {
        // The actName check runs first, so JSON content holding both actName and picUrl shows the
        // name, not the image label.
        return if (item.last_content.content.startsWith("{") &&
            item.last_content.content.endsWith("}") &&
            item.last_content.content.contains("actName")
        ) {
            SpannableStringBuilder(getShopName(item.last_content.content))
        } else if (item.last_content.content.startsWith("{") &&
            item.last_content.content.endsWith("}") && item.last_content.content.contains("picUrl")
        ) {
            SpannableStringBuilder("[图片]")
        } else {
            SeedingPostUtils.transferredMeaning(
                App.instance,
                item.last_content.content
            ).let {
                ExpressionAdapter.replaceExpression(App.instance, SpannableStringBuilder(it))
            }
        }
    }

    /**
     * Returns an empty string when the text is not valid JSON or has no actName.
     */
    private fun getShopName(text: String): String {
        return try {
            JSONObject(text).getString("actName")
        } catch (e: Exception) {
            LoggerUtil.error(e)
            ""
        }
    }

    /**
     * 群名称
     */
    fun getGroupChatName(name: String): String {
        var finTextName = ""
        try {
            // Example: "a,b" becomes renderName("a") + "," + renderName("b"). A name with no
            // comma, or an empty result, returns name unchanged.
            if (name.contains(",")) {
                val s = name.split(",").toTypedArray()
                for (string in s) {
                    finTextName += CommonUtil.renderName(string) + ","
                }
                finTextName = finTextName.substring(0, finTextName.length - 1)
            }
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }
        return if (!TextUtils.isEmpty(finTextName)) {
            finTextName
        } else name
    }

    /**
     * 群内容显示
     */
    fun getGroupContent(item: Msg): SpannableStringBuilder {
        return if (item.last_content.content.startsWith("{") &&
            item.last_content.content.endsWith("}") &&
            item.last_content.content.contains("picUrl")
        ) {
            SpannableStringBuilder(item.last_content.from_user.user_name + ":  [图片]")
        } else {
            ExpressionAdapter.replaceExpression(
                App.instance, SpannableStringBuilder(
                    SeedingPostUtils.transferredMeaning(
                        App.instance,
                        item.last_content.from_user.user_name + ":  " + item.last_content.content
                    )
                )
            )
        }
    }

    /**
     * 显示的时间
     */
    fun getCreateAt(item: Msg): String {
        return DateUtil.setChatTime(item.createAt)
    }

    /**
     * 未读的数量
     */
    fun getNewCount(item: Msg): String {
        // Caps the badge text, so 100 unread shows "99+" and 99 shows "99".
        return if (item.new_count > 99) "99+" else item.new_count.toString()
    }

    /**
     * 计算热点消息是否有红点
     * 今日热点是否需要加标记
     */
    fun sort(backup_list: MutableList<Msg>) {
        if (backup_list.isNotEmpty()) {
            val hot = backup_list.filter { it.dialog_info.dialog_type == 8 }
            if (hot.isNotEmpty()) {
                //如果存在今日热点
                val hotMessage = hot[0]
                val SP_MESSAGE_TODAY = SpUtil.get(LoginUser.userId.toString() + "_" + "MSG_TODAY_HOT")
                hotMessage.new_count =
                    if (TextUtils.isEmpty(SP_MESSAGE_TODAY) || hotMessage.createAt != SP_MESSAGE_TODAY) {
                        1
                    } else {
                        0
                    }
                val sortList = ArrayList<Msg>()
                // Order is stick > 1 first, then the stick == 1 group, then stick == 0. The hot
                // item's stick value decides which of the two lower groups is resorted.
                val stickTop = backup_list.filter { it.stick > 1 }
                val stick = backup_list.filter { it.stick == 1 }
                val normal = backup_list.filter { it.stick == 0 }
                sortList.addAll(stickTop)
                if (hotMessage.stick == 1) {
                    //如果当前为热点盖顶的状态
                    //将热点已读插入普通里面
                    val isReadTemp = stick.toMutableList()
                    // A badged hot item sorts unread entries by updated_at, newest first, and
                    // keeps read ones in input order. Otherwise unread keep their order and read
                    // entries are sorted.
                    if (hotMessage.new_count > 0) {
                        //如果热点需要盖红点

                        sortList.addAll(isReadTemp.filter { it.new_count > 0 }.sortedByDescending { it.updated_at })
                        sortList.addAll(isReadTemp.filter { it.new_count == 0 })
                    } else {

                        sortList.addAll(isReadTemp.filter { it.new_count > 0 })
                        sortList.addAll(isReadTemp.filter { it.new_count == 0 }.sortedByDescending { it.updated_at })
                    }
                    sortList.addAll(normal)
                } else {
                    //如果当前热点非盖顶
                    sortList.addAll(stick)
                    val isReadTemp = normal.toMutableList()
                    //将热点已读插入正常
                    if (hotMessage.new_count > 0) {
                        //如果热点需要盖红点

                        sortList.addAll(isReadTemp.filter { it.new_count > 0 }.sortedByDescending { it.updated_at })
                        sortList.addAll(isReadTemp.filter { it.new_count == 0 })
                    } else {

                        sortList.addAll(isReadTemp.filter { it.new_count > 0 })
                        sortList.addAll(isReadTemp.filter { it.new_count == 0 }.sortedByDescending { it.updated_at })
                    }

                }
                // Refills the caller's list instead of returning a new one, so callers holding
                // this list see the new order.
                backup_list.clear()
                backup_list.addAll(sortList)
            }
        }
    }

    /**
     * 下拉刷新上移
     * @param chat_list_list
     * @param chat_list_list_backup
     */
    fun update(
        chat_list_list: MutableList<Msg>,
        chat_list_list_backup: MutableList<Msg>
    ) {
        // Pull-to-refresh merge. For each new dialog, only the first older entry with the same
        // dialog_id is dropped, then the new page is put in front. Example: backup [A,B,C] and new
        // [B,D] give [B,D,A,C].
        if (chat_list_list_backup.isNotEmpty()) {
            if (chat_list_list.isNotEmpty()) {
                //去掉重复消息
                for (s in chat_list_list.indices) {
                    val iterator = chat_list_list_backup.iterator()
                    while (iterator.hasNext()) {
                        val x = iterator.next()
                        if (x.dialog_info.dialog_id == chat_list_list[s].dialog_info.dialog_id) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }
        }
        //队列更新
        chat_list_list_backup.addAll(0, chat_list_list)
    }

    private fun ignoreResult(it: Result<Any?>) {
    }
}
