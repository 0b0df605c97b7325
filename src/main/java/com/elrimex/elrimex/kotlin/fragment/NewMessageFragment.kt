package com.elrimex.elrimex.kotlin.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.ChatActivity
import com.elrimex.elrimex.activity.FansActivity
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity
import com.elrimex.elrimex.activity.LoveAndVisitActivity
import com.elrimex.elrimex.activity.MenuFragmentActivity
import com.elrimex.elrimex.activity.MsgNoticeActivity
import com.elrimex.elrimex.activity.SetPrivateModeActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.NearByHelper
import com.elrimex.elrimex.common.SeedingPostUtils
import com.elrimex.elrimex.common.TeenageSetting
import com.elrimex.elrimex.common.WindowUtil
import com.elrimex.elrimex.databinding.FragmentNewMessageBinding
import com.elrimex.elrimex.databinding.MsgItemChatGroupKBinding
import com.elrimex.elrimex.databinding.MsgItemChatKBinding
import com.elrimex.elrimex.databinding.MsgItemNotice2KBinding
import com.elrimex.elrimex.databinding.MsgItemNoticeKBinding
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity
import com.elrimex.elrimex.kotlin.api.response.Message
import com.elrimex.elrimex.kotlin.api.response.Msg
import com.elrimex.elrimex.kotlin.api.response.MsgUnReadCount
import com.elrimex.elrimex.kotlin.base.BaseResult
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.kotlin.viewModel.MessageViewModel
import com.elrimex.elrimex.model.eventbus.ChatEvent
import com.elrimex.elrimex.util.FirstDialogUtil
import com.elrimex.elrimex.util.LoggerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMessageFragment : VMBaseFragment<MessageViewModel, FragmentNewMessageBinding>(R.layout.fragment_new_message) {

    override val viewModel: MessageViewModel by viewModels()

    override fun initData() {
        viewModel.getHotNameAndIcon()
        // Read once per fragment instance, so changes to these settings show only after the
        // fragment is recreated.
        viewModel.decorator_message = SpUtil.get("decorator_message")
        viewModel.show_decorator = SpUtil.get("show_decorator")
    }

    override fun initClick() {
        binding.setting.setOnClickListener {
            CommonUtil.setStatistics("401311")
            val intent = Intent(context, SetPrivateModeActivity::class.java)
            intent.putExtra("from", "消息")
            startActivity(intent)
        }

        binding.clearRead.setOnClickListener {
            CommonUtil.setStatistics("410463-read")
            AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage("是否将全部私信标为已读？")
                .setPositiveButton("确定") { _, _ ->
                    CommonUtil.setStatistics("410463-readdefine")
                    // The outcome is handled by the read observer.
                    viewModel.readBatch()
                }
                .setNegativeButton("取消") { _, _ ->
                    CommonUtil.setStatistics("410463-readcancel")
                }
                .create()
                .show()
        }

        binding.tv2.setOnClickListener {
            FirstDialogUtil.goToSetting(activity)
        }

        binding.close.setOnClickListener {
            binding.push.visibility = View.GONE
            // Same key and ten-character time prefix that onResume compares, so the banner stays
            // hidden until that prefix changes.
            SpUtil.editor().putString("PUSH_DIALOG_MESSAGE_" + LoginUser.userId,CommonUtil.currentTime().substring(0,10)).apply()
        }
    }

    /**
     * Handles the list response according to loadType. Type 1 replaces the list from a refresh,
     * type 2 appends a page, and type 3 merges into the rows already shown. A success with a null
     * msg_list changes nothing, and any exception while merging is only logged.
     */
    private val data = Observer<Result<Message>> { result ->
        if (result.isSuccess) {
            result.getOrNull()?.run {
                if (msg_list != null) {
                    try {
                        viewModel.nextNew = this.more_new
                        val temp = msg_list.toMutableList()
                        when (loadType) {
                            1 -> {
                                viewModel.sort(temp)
                                // More pages stay enabled only when the server returned a full
                                // page. With a limit of 20, 20 items keep load-more on and 19 end
                                // it.
                                binding.page.addData(temp) { msg_list.size >= viewModel.limit }
                            }
                            2 -> {
                                // Entries already in the adapter are dropped from the new page
                                // before it is appended, so a row that arrived through a type 3
                                // merge is not shown twice.
                                viewModel.removeRepeat(temp, binding.rv.bindingAdapter._data!! as List<Msg>)
                                viewModel.sort(temp)
                                binding.page.addData(temp) { msg_list.size >= viewModel.limit }
                            }
                            3 -> {
                                // A merge works on a copy of the current rows, then replaces the
                                // whole model list instead of appending. Paging state is left
                                // untouched.
                                val old = binding.rv.bindingAdapter._data!!.toMutableList() as MutableList<Msg>
                                viewModel.update(temp, old)
                                viewModel.sort(old)
                                binding.rv.models = old
                            }
                        }
                        // nextDate is the paging cursor for the next load-more, taken from the
                        // last row's createAt. If that row has no createAt, the second-to-last row
                        // is used. An empty list keeps the previous cursor, which a refresh has
                        // already set to null.
                        val models = binding.rv.bindingAdapter._data!!
                        if (models.isNotEmpty()) {
                            viewModel.nextDate = (models[models.size - 1] as Msg).createAt
                            if (viewModel.nextDate.isNullOrEmpty() && models.size > 1) {
                                viewModel.nextDate = (models[models.size - 2] as Msg).createAt
                            }
                        }
                    } catch (e: Exception) {
                        LoggerUtil.error(e)
                    }
                }
            }
        } else {
            // Ends the pending refresh or load-more as unsuccessful.
            binding.page.finish(false, true)
        }
    }

    /**
     * Toggles the unread dot on the host activity. The cast requires the host to be
     * MenuFragmentActivity. A launcher badge is set only for the three launcher packages checked
     * below. A failed request hides the dot.
     */
    private val unread = Observer<Result<MsgUnReadCount>> { result ->
        if (result.isSuccess) {
            result.getOrNull()?.let {
                val unread_count = it.allUnReadCount
                (activity as MenuFragmentActivity).chat_dot.apply {
                    visibility = if (unread_count > 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                if ("com.huawei.android.launcher" == CommonUtil.getLauncherPackageName(activity)) {
                    CommonUtil.huaweiBadge(activity, unread_count)
                } else if ("com.sec.android.app.launcher" == CommonUtil.getLauncherPackageName(activity)) {
                    CommonUtil.sanxingBadge(activity, unread_count)
                } else if ("com.bbk.launcher2" == CommonUtil.getLauncherPackageName(activity)) {
                    CommonUtil.vivoBadge(activity, unread_count)
                }
            }
        } else {
            (activity as MenuFragmentActivity).chat_dot.visibility = View.INVISIBLE
        }
    }

    /**
     * Only code 1 gives feedback. Other codes on a successful response are silent.
     */
    private val read = Observer<Result<BaseResult>> { result ->
        when {
            result.isSuccess -> {
                result.getOrNull()?.run {
                    if (code == 1) {
                        "操作成功".shortToast()
                        // The hot item is not a private message, so it gets its own read mark
                        // here. Binding compares this value with the item's createAt.
                        SpUtil.editor().putString("${LoginUser.userId}_MSG_TODAY_HOT",viewModel.hotDate).apply()
                        binding.page.refresh()
                    }
                }
            }
            else -> "操作失败".shortToast()
        }
    }

    /**
     * On success, removes the first row whose dialog id matches deleteId. If no row matches,
     * nothing changes. The unread count is refetched because the removed dialog may have carried
     * unread items.
     */
    private val deleteMsg = Observer<Result<BaseResult>> { result ->
        when {
            result.isSuccess -> {
                result.getOrNull()?.run {
                    if (code == 1) {
                        // -1 means no row matched deleteId.
                        var index = -1
                        for ((i, m) in binding.rv.bindingAdapter._data!!.withIndex()) {
                            if ((m as Msg).dialog_info.dialog_id == viewModel.deleteId) {
                                index = i
                                break
                            }
                        }
                        if (index != -1) {
                            // The model must be removed before notifying, so the adapter's item
                            // count already matches when RecyclerView asks for it.
                            binding.rv.mutable.removeAt(index)
                            binding.rv.bindingAdapter.notifyItemRemoved(index)
                            viewModel.getUnreadNum()
                        }
                    }
                }
            }
            else -> "删除失败".shortToast()
        }
    }

    private val stickMsg = Observer<Result<BaseResult>> { result ->
        when {
            result.isSuccess -> {
                result.getOrNull()?.run {
                    when(code){
                        1 -> {
                            binding.page.refresh()
                        }
                        // The server rejects a pin with this code when the pin limit in the toast
                        // text is exceeded. Other codes are silent.
                        100001 -> {
                            "置顶超过3条".shortToast()
                        }
                    }
                }
            }
            else -> "置顶失败".shortToast()
        }
    }

    override fun initView() {
        binding.rv.linear().setup {
            // item layout is chosen by the dialog type
            addType<Msg> {
                // Types 3 to 6 and 13 share one notice layout. Every other value, including
                // unknown ones, falls to the second notice layout.
                when (dialog_info.dialog_type) {
                    1 -> R.layout.msg_item_chat_k
                    2 -> R.layout.msg_item_chat_group_k
                    3, 4, 5, 6, 13 -> R.layout.msg_item_notice_k
                    else -> R.layout.msg_item_notice_2_k
                }
            }
            onBind {
                when (getItemViewType()) {
                    R.layout.msg_item_chat_k -> {
                        val vb = getBinding<MsgItemChatKBinding>()
                        val msg = getModel<Msg>()
                        vb.entity = msg
                        vb.viewModel = viewModel
                        // The crown needs all three: a ten-year user, show_decorator exactly
                        // "yes", and a non-empty decorator message. The two settings are read once
                        // in initData.
                        vb.showCrown = msg.dialog_info.user.is_ten_year && "yes" == viewModel.show_decorator && !TextUtils.isEmpty(viewModel.decorator_message)
                        vb.crown = viewModel.decorator_message
                        vb.medal.update(msg.dialog_info.user.medals,msg)
                    }
                    R.layout.msg_item_chat_group_k -> {
                        val vb = getBinding<MsgItemChatGroupKBinding>()
                        vb.entity = getModel()
                        vb.viewModel = viewModel
                    }
                    R.layout.msg_item_notice_k -> {
                        val vb = getBinding<MsgItemNoticeKBinding>()
                        val msg = getModel<Msg>()
                        // Only the five types mapped to this layout reach here, so each one has a
                        // branch.
                        when (msg.dialog_info.dialog_type) {
                            3 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.huitie1)
                                this.name.text = "回复"
                            }
                            4 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.dianzan1)
                                this.name.text = "赞和收藏"
                            }
                            5 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.aitewo1)
                                this.name.text = "提到我"
                            }
                            6 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.tixing1)
                                this.name.text = "系统消息"
                            }
                            13 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.guanzhu1)
                                this.name.text = "新增关注"
                            }
                        }
                        vb.num.text = viewModel.getNewCount(msg)
                        vb.num.isVisible = msg.new_count > 0
                    }
                    else -> {
                        val vb = getBinding<MsgItemNotice2KBinding>()
                        val msg = getModel<Msg>()
                        vb.viewModel = viewModel
                        // Types 7 to 12 are filled here. Any other type that lands on this layout
                        // binds only the view model.
                        when (msg.dialog_info.dialog_type) {
                            7 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.xunzhang1)
                                this.name.text = "勋章小助手"
                                this.content.text = SeedingPostUtils.transferredMeaning(context, msg.last_content.content_obj.ext?.content)
                                this.num.visibility = View.GONE
                                // Types 7 and 10 show unread state as a marker instead of a count.
                                this.medalIcon.isVisible = msg.new_count > 0
                            }
                            8 -> vb.apply {
                                // Falls back to the built-in icon when the hot icon is empty.
                                NearByHelper.loadChatPic(this.avatar, if(TextUtils.isEmpty(this@NewMessageFragment.viewModel.hot.icon)) R.drawable.jinriredian1 else this@NewMessageFragment.viewModel.hot.icon)
                                this.name.text =  this@NewMessageFragment.viewModel.hot.title
                                this.content.text = msg.summery
                                this.num.visibility = View.GONE
                                val updateDate = SpUtil.get("${LoginUser.userId}_MSG_TODAY_HOT")
                                // The marker shows unless the stored per-user date equals this
                                // item's createAt. That date is written when the item is opened
                                // and after a successful read-all, so the marker hides until a
                                // newer createAt arrives.
                                this.medalIcon.isVisible = !(!TextUtils.isEmpty(updateDate) && msg.createAt == updateDate)
                                // Read-all stores hotDate, so it always holds the createAt of the
                                // type 8 row bound most recently.
                                this@NewMessageFragment.viewModel.hotDate = msg.createAt
                            }
                            9 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.chuangzuo1)
                                this.name.text = "创作者小助手"
                                this.content.text = SeedingPostUtils.transferredMeaning(context, msg.last_content.content)
                                this.medalIcon.visibility = View.GONE
                                this.num.text = this@NewMessageFragment.viewModel.getNewCount(msg)
                                this.num.isVisible = msg.new_count > 0
                            }
                            10 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.xindong1)
                                this.name.text = "心动与来访"
                                this.content.text = SeedingPostUtils.transferredMeaning(context, msg.last_content.content)
                                this.num.visibility = View.GONE
                                this.medalIcon.isVisible = msg.new_count > 0
                            }
                            11 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.qianbao1)
                                this.name.text = "钱包通知"
                                this.content.text = SeedingPostUtils.transferredMeaning(context, msg.last_content.content_obj.ext?.remark)
                                this.medalIcon.visibility = View.GONE
                                this.num.text = this@NewMessageFragment.viewModel.getNewCount(msg)
                                this.num.isVisible = msg.new_count > 0
                            }
                            12 -> vb.apply {
                                this.avatar.setImageResource(R.drawable.qianbao2)
                                this.name.text = "红包审核管理"
                                this.content.text = SeedingPostUtils.transferredMeaning(context, msg.last_content.content_obj.content)
                                this.medalIcon.visibility = View.GONE
                                this.num.text = this@NewMessageFragment.viewModel.getNewCount(msg)
                                this.num.isVisible = msg.new_count > 0
                            }
                        }
                    }
                }
            }
            onClick(R.id.middle) {
                val bundle = Intent()
                val msg = getModel<Msg>()
                // Dialog types are compared as strings. A type with no branch leaves the intent
                // without a target.
                when (msg.dialog_info.dialog_type.toString()) {
                    "1" -> {
                        CommonUtil.setStatistics("401310")
                        bundle.setClass(context, ChatActivity()::class.java)
                        bundle.putExtra("from", "消息")
                        // chatType 0 opens a one-to-one chat and 1 opens a group chat.
                        bundle.putExtra("chatType", 0)
                        bundle.putExtra("chatName", msg.dialog_info.user.user_name)
                        bundle.putExtra("toUid", msg.dialog_info.user.uid)
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                        bundle.putExtra("updateAt", msg.updated_at)
                        bundle.putExtra("shield_status", msg.dialog_info.shield_status)
                        bundle.putExtra("disturb", msg.dialog_info.disturb.toString())
                        bundle.putExtra("pagePosition_message", "1")
                    }

                    "2" -> {
                        CommonUtil.setStatistics("401310")
                        bundle.setClass(context, ChatActivity()::class.java)
                        bundle.putExtra("from", "消息")
                        bundle.putExtra("chatType", 1)
                        bundle.putExtra("chatName", viewModel.getGroupChatName(msg.dialog_info.group.name))
                        bundle.putExtra("groupId", msg.dialog_info.group.group_id)
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                        bundle.putExtra("updateAt", msg.updated_at)
                        bundle.putExtra("shield_status", msg.dialog_info.shield_status)
                        bundle.putExtra("disturb", msg.dialog_info.disturb.toString())
                    }

                    "3" -> {
                        CommonUtil.setStatistics("410080")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                        bundle.putExtra("unReadNum", msg.new_count)
                    }

                    "4" -> {
                        CommonUtil.setStatistics("410269")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }

                    "5" -> {
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }

                    "6" -> {
                        CommonUtil.setStatistics("410280")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }

                    "7" -> {
                        CommonUtil.setStatistics("410307")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }

                    "8" -> {
                        CommonUtil.setStatistics("410424")
                        // The format arguments are the item's bid and then the current city name.
                        val hot = String.format(resources.getString(R.string.today_hot), msg.bid, AppContent.getCityName())
                        bundle.setClass(context, LifeMuseumThreadActivity()::class.java)
                        bundle.putExtra("WebUrl", hot)
                        bundle.putExtra("title", viewModel.hot.title)
                        bundle.putExtra("fromapp", "19lou_life")
                        // Opening today's hot records its createAt, so its unread marker is hidden
                        // the next time the row binds.
                        SpUtil.editor().putString("${LoginUser.userId}_MSG_TODAY_HOT",msg.createAt).apply()
                    }

                    "9" -> {
                        CommonUtil.setStatistics("800016")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }

                    "10" -> {
                        CommonUtil.setStatistics("470003")
                        // Type 10 starts its screen directly instead of through the shared intent.
                        // A "visitelist" link opens tab 0 and anything else opens tab 1.
                        LoveAndVisitActivity.start(context,if("visitelist" == msg.last_content.link) 0 else 1)
                        viewModel.getDialogList(msg.dialog_info.dialog_id)
                    }

                    "11" -> {
                        CommonUtil.setStatistics("470004")
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }
                    "12" -> {
                        bundle.setClass(context, MsgNoticeActivity()::class.java)
                        bundle.putExtra("dialog_type", msg.dialog_info.dialog_type.toString())
                        bundle.putExtra("dialogId", msg.dialog_info.dialog_id)
                    }
                    "13" -> {
                        CommonUtil.setStatistics("410462")
                        bundle.setClass(context, FansActivity()::class.java)
                        bundle.putExtra("hisUid", LoginUser.userId)
                        viewModel.getDialogList(msg.dialog_info.dialog_id)
                    }
                }
                // type 10 and unknown types leave the intent without a target
                if (bundle.component != null) {
                    startActivity(bundle)
                }
                // Only the model is reset, and nothing here re-binds the row. The count on screen
                // changes at its next bind. This runs for every type, including ones with no
                // target.
                msg.new_count = 0
            }
            onClick(R.id.stick){
                val msg = getModel<Msg>()
                // Only dialogs with a non-zero id and a stick value of 0 or 1 can be toggled. 0
                // sends a pin (1) and 1 sends an unpin (0). Any other stick value is ignored.
                if (msg.dialog_info.dialog_id != 0L &&
                    (msg.stick == 0 || msg.stick == 1)
                ){
                    // The stick observer refreshes the whole list, so only the id is kept here.
                    viewModel.stickId = msg.dialog_info.dialog_id
                    CommonUtil.setStatistics(if (msg.stick == 0) "410464-top" else "410464-topcancel")
                    viewModel.stick(if (msg.stick == 0) 1 else 0)
                }
            }
            onClick(R.id.delete) {
                val msg = getModel<Msg>()
                // Rows with id 0 are never sent to the server. Only the adapter is notified.
                if (msg.dialog_info.dialog_id == 0L){
                    val position = modelPosition
                    this@NewMessageFragment.binding.rv.mutable.removeAt(position)
                    bindingAdapter?.notifyItemRemoved(position)
                } else{
                    // deleteMsg looks up the row to remove by this id once the server answers.
                    viewModel.deleteId = msg.dialog_info.dialog_id
                    viewModel.deleteDialog()
                }
            }
        }
        binding.page.apply {
            // Load-more uses type 2, so the new page is de-duplicated against the rows already
            // shown.
            onLoadMore {
                viewModel.getMsgList(2)
                viewModel.getUnreadNum()
            }
            onRefresh {
                // The cursors are reset before the request so the first page is fetched from the
                // start.
                viewModel.nextNew = true
                viewModel.nextDate = null
                viewModel.getMsgList(1)
                viewModel.getUnreadNum()
            }
        }
        binding.closeTee.setOnClickListener {
            context?.let { TeenageSetPwdActivity.start(it, false) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(chatEvent: ChatEvent?) {
        if (chatEvent != null) {
            // Reloads with type 3 so new chat activity is merged in place without resetting
            // paging. A null event is ignored.
            viewModel.getMsgList(3, 30, true, null)
            viewModel.getUnreadNum()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs from onCreate to onDestroy, so chat events arrive while the fragment
        // is stopped too. It must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        // Observers use the fragment as owner and stay active from here until the fragment is
        // destroyed.
        viewModel.message.observe(this,data)
        viewModel.readBatch.observe(this,read)
        viewModel.unRead.observe(this,unread)
        viewModel.delete.observe(this,deleteMsg)
        viewModel.stick.observe(this,stickMsg)
    }

    override fun onResume() {
        super.onResume()
        WindowUtil.setStatusBarFontDark(activity, true)
        // Logged out means an empty token and user id 0. The user is sent to the first menu tab,
        // and nothing else in onResume runs.
        if ("" == LoginUser.token && LoginUser.userId == 0L) {
            val intent = Intent(context, MenuFragmentActivity::class.java)
            intent.putExtra("INTENT_SELECT_MENU", 0)
            context?.startActivity(intent)
            return
        }
        // Teenage mode hides the message UI and returns before the city and push checks.
        if (TeenageSetting.isOpen()){
            binding.teenage.visibility = View.VISIBLE
            binding.other.visibility = View.GONE
            binding.setting.visibility = View.GONE
            binding.clearRead.visibility = View.GONE
            return
        }else{
            binding.teenage.visibility = View.GONE
            binding.other.visibility = View.VISIBLE
            binding.setting.visibility = View.VISIBLE
            binding.clearRead.visibility = View.VISIBLE
            // A different user gets a full refresh. The same user gets a type 3 merge so scroll
            // and paging are kept.
            if (LoginUser.userId != viewModel.currentUid){
                viewModel.currentUid = LoginUser.userId
                binding.page.autoRefresh()
            }else{
                viewModel.getMsgList(3, 30, true, null)
                viewModel.getUnreadNum()
            }
        }
        // Hot name and icon are refetched only when the city changes.
        if (AppContent.getCityName() != viewModel.currentCity){
            viewModel.getHotNameAndIcon()
            viewModel.currentCity = AppContent.getCityName()
        }
        context?.let {
            // The push banner appears at most once per period for each user. The stored value is
            // the first ten characters of the current time, so a dismissal lasts until that prefix
            // changes.
            if (!NotificationManagerCompat.from(it).areNotificationsEnabled()){
                val info_push = SpUtil.get("PUSH_DIALOG_MESSAGE_" + LoginUser.userId)
                val info_time = CommonUtil.currentTime().substring(0, 10)
                if (info_time != info_push){
                    binding.push.visibility = View.VISIBLE
                }else{
                    binding.push.visibility = View.GONE
                }
            }else{
                // Once notifications are enabled, a visible banner is hidden and the current
                // period is stored, as a manual close would do.
                if (binding.push.visibility == View.VISIBLE){
                    binding.push.visibility = View.GONE
                    SpUtil.editor().putString("PUSH_DIALOG_MESSAGE_" + LoginUser.userId,CommonUtil.currentTime().substring(0,10)).apply()
                }
            }
        }
    }
}
