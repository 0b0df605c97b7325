/*
 * Collects the posting options for a saved draft and publishes it: circle, gather, public or
 * private, user tags, one business tag and video content tags. initData loads the draft named by
 * the "draftId" extra into the view model and observes its LiveData results. Click handlers,
 * activity results and dialogs write the user's choices into viewModel.postThreadData. Sending
 * runs checkVerify, and the verification result comes back as a MessageEvent on EventBus; that
 * handler saves the draft and starts NewPostPublishHelper with the shared PostSendDialog. A
 * PostThreadEvent then retries, closes the screen or dismisses the dialog, and the EventBus
 * subscription lasts from onActivityCreate to onDestroy.
 */
package com.elrimex.elrimex.kotlin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.CQSelectCircleActivity
import com.elrimex.elrimex.activity.PostSecretActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.GsonUtil
import com.elrimex.elrimex.common.SeedingPostUtils
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData
import com.elrimex.elrimex.communication.data.ThreadEditDraftData
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao
import com.elrimex.elrimex.databinding.ActivityCqpostSelectBinding
import com.elrimex.elrimex.databinding.CqItemPostTopicBinding
import com.elrimex.elrimex.databinding.CqItemPostTopicBusinessBinding
import com.elrimex.elrimex.fragment.PostSendDialog
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.fragment.CQPostSelectTagDialog
import com.elrimex.elrimex.kotlin.fragment.GatherDialog
import com.elrimex.elrimex.kotlin.model.TagCommon
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.ClickUtil
import com.elrimex.elrimex.kotlin.utils.VideoTagHelper
import com.elrimex.elrimex.kotlin.viewModel.CQPostViewModel
import com.elrimex.elrimex.model.SeedingAddItem
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.model.eventbus.MessageEvent
import com.elrimex.elrimex.model.eventbus.PostThreadEvent
import com.elrimex.elrimex.postmodel.CommentPostVerify
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.elrimex.util.NewPostPublishHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import com.elrimex.elrimex.task.TaskCallBack

class CQPostSelectActivity : VMBaseActivity<ActivityCqpostSelectBinding, CQPostViewModel>() {
    /**
     * The binding is inflated on first access under a synchronized lazy, so every caller gets the
     * same instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCqpostSelectBinding.inflate(layoutInflater)
    }
    private val vm by viewModels<CQPostViewModel>()
    /**
     * Returns the activity-scoped instance from viewModels, so the base class and this activity
     * share one CQPostViewModel.
     */
    override fun getViewModel() = vm
    /**
     * Shared by the MessageEvent and PostThreadEvent handlers. Null means no send dialog is
     * showing, so the next publish creates and shows a new one.
     */
    private var dialog: PostSendDialog? = null
    /**
     * Built on first use so that viewModel is ready before the helper takes it.
     */
    private val videoTagHelper by lazy { VideoTagHelper(viewModel) }

    /**
     * Reads the "selectData" JSON into a CircleBBsItemResponseData, stores it, shows its name, and
     * reloads the business tag list for the newly chosen circle.
     */
    private val circle =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val selectData = it.data?.getStringExtra("selectData")
                val model = GsonUtil.getGson().fromJson(
                    selectData,
                    CircleBBsItemResponseData::class.java,
                )
                viewModel.updateCircle(model)
                binding.circle.text = model.name
                viewModel.getBusinessTagList()
            }
        }

    private val secret =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val b = it.data?.getBooleanExtra("secret", false)
                // The "secret" extra is true for public. A result of false gives isPrivate = true
                // and a stored 1, which shows as private; true or a missing extra stores 0.
                val isPrivate = b != null && b.not()
                viewModel.postThreadData.setIsPrivate(if (isPrivate) 1 else 0)
                binding.secret.text = if (viewModel.postThreadData.isPrivate == 0) "公开" else "私密"
            }
        }

    companion object {
        /**
         * The draftId put here is read back in initData, which falls back to 0 when the extra is
         * absent.
         */
        fun start(context: Context, draftId: Long) {
            val intent = Intent(context, CQPostSelectActivity::class.java)
            intent.putExtra("draftId", draftId)
            context.startActivity(intent)
        }
    }

    /**
     * Asks CommentPostVerify whether slider verification is needed, passing whether fid is a
     * board; the outcome comes back through the MessageEvent subscriber.
     */
    private fun checkVerify() {
        val commentPostVerify = CommentPostVerify(
            this@CQPostSelectActivity, CommonUtil.isBoard(
                viewModel.postThreadData.fid,
            )
        )
        commentPostVerify.isGotoSliderVerify()
    }

    /**
     * Reached from the send button, from the view model's post result and from a type 0
     * PostThreadEvent; each path ends in checkVerify.
     */
    private fun doPost() {
        if (viewModel.postThreadData.isEdit || CommonUtil.isBoard(viewModel.postThreadData.fid)) {
            checkVerify()
        } else {
            checkVerify()
        }
    }

    /**
     * Saves a snapshot of postThreadData as a draft row for the current user. Any exception is
     * only logged, so publishing continues even when the save fails.
     */
    private fun updateDraft() {
        try {
            val data = ThreadEditDraftData()
            if (!TextUtils.isEmpty(viewModel.postThreadData.videoFile)
                && !TextUtils.isEmpty(viewModel.postThreadData.getmCoverImagePath())
            ) {
                data.setVideoFile(viewModel.postThreadData.getmCoverImagePath())
            }
            // Only the first image's url goes into the draft's image list, as a one-element JSON
            // array.
            if (viewModel.postThreadData.imgList != null && viewModel.postThreadData.imgList.size > 0) {
                val pics: MutableList<String> = ArrayList()
                val item = viewModel.postThreadData.imgList[0] as SeedingAddItem
                val uri = item.url
                pics.add(uri)
                data.setImgs(GsonUtil.getGson().toJson(pics))
            }
            // A positive draftId makes createOrUpdate overwrite that row; with 0 no id is set.
            if (viewModel.draftId > 0) {
                data.setId(viewModel.draftId)
            }
            data.setTid(viewModel.postThreadData.tid)
            data.setIsEdit(if (viewModel.postThreadData.isEdit) 1 else 0)
            data.setUid(LoginUser.userId)
            data.setCreateTime(System.currentTimeMillis())
            // The whole postThreadData is stored as JSON, so every option chosen on this screen is
            // kept with the draft.
            data.setPostThreadData(GsonUtil.getGson().toJson(viewModel.postThreadData))
            val dao = ThreadEditDraftDao(App.mDatabaseHelper)
            dao.createOrUpdate(data)
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }
    }

    override fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        // In edit mode these listeners are never attached, which leaves circle, gather, visibility
        // and tags unchangeable. updateEditModeUi also hides or disables those views.
        if (!viewModel.isEditMode) {
            binding.selectCircleLayout.setOnClickListener {
                ClickUtil.check()
                val intent = Intent()
                intent.setClass(this@CQPostSelectActivity, CQSelectCircleActivity()::class.java)
                intent.putExtra("fid", viewModel.postThreadData.fid)
                circle.launch(intent)
            }
            binding.gatherLayout.setOnClickListener {
                CommonUtil.setStatistics("440013")
                // "0" is passed when the post has no gather yet.
                val gatherId =
                    if (TextUtils.isEmpty(viewModel.postThreadData.gatherId)) "0" else viewModel.postThreadData.gatherId
                val gatherDialog =
                    GatherDialog.getInstance(gatherId, viewModel.gathers)
                gatherDialog.callBack = TaskCallBack {
                    // The dialog returns "id_name". For example, "12_Travel" stores id 12 and name
                    // Travel, while an empty string or one without "_" clears both fields and the
                    // label.
                    if (!TextUtils.isEmpty(it) && it.contains("_")) {
                        val split = it.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        viewModel.postThreadData.setGatherId(split[0])
                        viewModel.postThreadData.setGatherName(split[1])
                        binding.gather.text = split[1]
                    } else {
                        viewModel.postThreadData.setGatherId(null)
                        viewModel.postThreadData.setGatherName(null)
                        binding.gather.text = ""
                    }
                }
                gatherDialog.show(supportFragmentManager, "gather_dialog")
            }

            binding.secretLayout.setOnClickListener {
                CommonUtil.setStatistics("440008")
                val intent = Intent(this@CQPostSelectActivity, PostSecretActivity::class.java)
                intent.putExtra("secret", viewModel.postThreadData.isPrivate == 0)
                this.secret.launch(intent)
            }


            binding.addTag.setOnClickListener {
                // At most six user tags; once the list holds six, a toast is shown and the dialog
                // does not open.
                if (viewModel.userTag.size >= 6) {
                    "最多添加6个标签".shortToast()
                    return@setOnClickListener
                }
                val postTopicDialog = CQPostSelectTagDialog.getInstance(
                    viewModel.postThreadData.fid,
                    viewModel.postThreadData.postCity,
                )
                postTopicDialog.callBack = TaskCallBack {
                    // Tags are matched by name, so a second tag with an existing name is rejected
                    // with a toast.
                    val exist =
                        viewModel.userTag.firstOrNull { tag: TagCommon -> tag.name == it.name }
                    if (exist != null) {
                        "同一个标签只可添加1次".shortToast()
                        return@TaskCallBack
                    }
                    viewModel.userTag.add(it)
                    // Assigning the list again makes the adapter redraw the chips.
                    binding.rv.bindingAdapter.models = viewModel.userTag
                }
                postTopicDialog.show(supportFragmentManager, "tag_dialog")
            }
        }

        // The video tag row works in both normal and edit mode; the callback refreshes its summary
        // text.
        binding.videoTagLayout.setOnClickListener {
            videoTagHelper.onClickVideoTagLayout(supportFragmentManager) {
                updateVideoTagText()
            }
        }
        binding.send.setOnClickListener {
            // Send is ignored until canPost is true, and it is blocked while a video post lacks a
            // valid content declaration.
            if (!viewModel.canPost.get()) return@setOnClickListener
            if (!videoTagHelper.isVideoTagValid(viewModel.hasVideo())) {
                "请填写视频内容声明".shortToast()
                return@setOnClickListener
            }
            // Stays disabled until a matching MessageEvent turns it back on, so repeated taps
            // cannot start a second verification.
            binding.send.isEnabled = false
            // The video tag ids are stored before preparePostData runs, so the prepared data
            // includes them.
            viewModel.postThreadData.setSelectedTagIds(videoTagHelper.buildSelectedVideoTagIds())
            viewModel.preparePostData()
            doPost()
        }

    }

    override fun initData() {
        viewModel.draftId = intent.getLongExtra("draftId", 0L)
        val postThreadDataByDraftId = SeedingPostUtils.getPostThreadDataByDraftId(viewModel.draftId)
            ?: return
        viewModel.initDraftData(viewModel.draftId, postThreadDataByDraftId)
        viewModel.postThreadData.let {
            binding.circle.text = it.theme
            binding.gather.text = it.gatherName
        }
        viewModel.getBusinessTagList()
        updateEditModeUi()

        // The gathers are cached for GatherDialog. A null or failed result keeps the previous
        // list.
        viewModel.myGather_2.observe(this@CQPostSelectActivity) {
            if (it != null) {
                it.getOrNull()?.let { gathers ->
                    viewModel.gathers = gathers
                }
            }
        }
        viewModel.baiduTag.observe(this@CQPostSelectActivity) {
            if (it != null) {
                it.getOrNull()?.let { baiduKeyWord ->
                    if (baiduKeyWord.items != null && baiduKeyWord.items.isNotEmpty()) {
                        val postTopics = baiduKeyWord.items.map { kw ->
                            TagCommon(kw)
                        }
                        viewModel.userTag.addAll(postTopics)
                        binding.rv.bindingAdapter.models = viewModel.userTag
                    }
                }
            }
        }
        viewModel.businessTagList_2.observe(this@CQPostSelectActivity) {
            // The list is cleared first, so a null or failed result leaves no stale business tags
            // on screen.
            binding.rvT.bindingAdapter.models = null
            if (it != null) {
                it.getOrNull()?.let { forum ->
                    val state = viewModel.buildBusinessTagState(forum.tag_list)
                    binding.rvT.bindingAdapter.models = state.list
                    // A checkedIndex of -1 means no tag is preselected.
                    if (state.checkedIndex != -1) {
                        binding.rvT.bindingAdapter.setChecked(state.checkedIndex, true)
                    }
                }
            }
            val hasBusinessTag = binding.rvT.bindingAdapter.models?.isEmpty()?.not() ?: false
            // The topic row is shown only outside edit mode and only when at least one business
            // tag loaded.
            binding.topicLayout.visibility = if (!viewModel.isEditMode && hasBusinessTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Any non-null post result starts verification again.
        viewModel.post.observe(this@CQPostSelectActivity) {
            if (it != null) {
                checkVerify()
            }
        }
        videoTagHelper.videoTags.observe(this@CQPostSelectActivity) {
            if (it != null) {
                // Loaded tags become the current selection and the summary text is refreshed.
                it.getOrNull()?.tags?.let { videoTags ->
                    videoTagHelper.updateSelectedVideoTags(videoTags)
                    updateVideoTagText()
                }
            }
        }
        viewModel.getMyGather()
        viewModel.getBaiduKeyWord()
        // Only edit mode loads the post's existing video tags, looked up by fid and tid.
        if (viewModel.isEditMode) {
            videoTagHelper.loadVideoTags(viewModel.postThreadData.fid, viewModel.postThreadData.tid)
        }
        // The row is only ever made visible here, never hidden, and only for posts with a video.
        if (viewModel.hasVideo()) {
            binding.videoTagLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing outside edit mode. In edit mode it hides the tag, gather and visibility rows
     * and makes the circle row inert.
     */
    private fun updateEditModeUi() {
        if (!viewModel.isEditMode) return
        binding.tv1.visibility = View.GONE
        binding.addTag.visibility = View.GONE
        binding.rv.visibility = View.GONE
        binding.line2.visibility = View.GONE
        binding.topicLayout.visibility = View.GONE

        binding.gatherLayout.visibility = View.GONE
        binding.secretLayout.visibility = View.GONE

        binding.selectCircleLayout.apply {
            isEnabled = false
            isClickable = false
            isFocusable = false
        }
    }

    private fun updateVideoTagText() {
        // With no selection the label is cleared instead of calling buildVideoTagText.
        if (videoTagHelper.selectedVideoTags.isEmpty()) {
            binding.videoTag.text = ""
            return
        }
        binding.videoTag.text = videoTagHelper.buildVideoTagText()
    }

    override fun initView() {
        // Binds the view model to the layout's modeView variable.
        binding.modeView = viewModel
        // Vertical scrolling is turned off, so the wrapping chips lay out in full rows instead of
        // scrolling.
        binding.rv.layoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.CENTER
        }
        binding.rv.setup {
            addType<TagCommon>(R.layout.cq_item_post_topic)
            onBind {
                val binding = getBinding<CqItemPostTopicBinding>()
                binding.delete.setOnClickListener {
                    // Each delete button removes the tag of the row it was bound to.
                    onUserTagDeleteClick(this@onBind, it)
                }
            }
        }

        binding.rvT.layoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.CENTER
        }
        binding.rvT.setup {
            addType<TagCommon>(R.layout.cq_item_post_topic_business)
            // Copies the adapter's checked state into the model and notifies it, so the bound item
            // redraws.
            onChecked { position, checked, allChecked ->
                //更新数据状态
                val item = getModel<TagCommon>(position)
                item.isChecked = checked
                item.notifyChange()
            }
            onBind {
                // singleMode makes the adapter treat checks as single selection, so only one
                // business tag is checked at a time.
                singleMode = true
                val binding = getBinding<CqItemPostTopicBusinessBinding>()
                val model = getModel<TagCommon>()
                binding.root.setOnClickListener {
                    val checked = model.isChecked
                    setChecked(bindingAdapterPosition, !checked)
                    // Checking a tag stores it as the business tag; tapping the checked tag again
                    // clears it to null.
                    viewModel.postThreadData.setBusinessTag(if (checked) null else model)
                }
            }
        }
    }

    private fun onUserTagDeleteClick(
        holder: BindingAdapter.BindingViewHolder,
        view: View,
    ) {
        // Removes the tag through the view model, then reassigns the list so the chip disappears.
        val postTopic = holder.getModel<TagCommon>()
        viewModel.removeUserTag(postTopic)
        val adapter = binding.rv.bindingAdapter
        adapter.models = viewModel.userTag
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, which runs before super.onDestroy so no events
        // reach a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent?) {
        // Events without an extra are ignored. An Int extra must equal this activity's hashCode,
        // so results meant for another instance are dropped; extras of other types pass through.
        if (event == null || event.extra == null) {
            return
        }
        if (event.extra is Int) {
            if ((event.extra as Int) != hashCode()) {
                return
            }
        }

        // Any accepted event turns send back on; only NEARBY_COMMENT_POST goes on to publish.
        binding.send.isEnabled = true
        if (event.message == "NEARBY_COMMENT_POST") {
            // 附加验证结果，保存草稿后发布
            viewModel.postThreadData.setGeetest_validate(event.validate)
            // The verification token is set first, so the saved draft includes it.
            updateDraft()
            // The first publish creates and shows the dialog; later publishes reuse it and only
            // change its message.
            if (dialog == null) {
                dialog = PostSendDialog.getInstance()
                dialog?.show(supportFragmentManager, "post_send")
            } else {
                dialog?.update("内容发布中，请耐心等待", 2)
            }
            NewPostPublishHelper(this, viewModel.postThreadData, dialog).doPublish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGatherEvent(event: GatherEvent?) {
        if (event == null) {
            return
        }
        // After a gather is created elsewhere, the list is reloaded so GatherDialog offers it.
        if (event.message.equals("create")) {
            viewModel.getMyGather()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostThreadEvent?) {
        if (event == null) {
            return
        }
        // An empty name reaches every listener; otherwise the name must equal this class's name.
        if (!TextUtils.isEmpty(event.name) && !TextUtils.equals(
                CQPostSelectActivity::class.java.name,
                event.name
            )
        ) {
            return
        }
        // Type 0 posts again, types 1 and 2 close the screen, and type 3 dismisses the dialog and
        // drops it, so the next publish creates a new one.
        when (event.type) {
            0 -> {
                doPost()
            }

            1, 2 -> {
                finish()
            }

            3 -> {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

}
