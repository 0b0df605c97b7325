/*
 * Shows one gather: a collapsing header with its info and a paged list of its threads, with owner,
 * manager and visitor actions. Loading starts from the refresh layout, which asks GatherViewModel
 * for a page index; pages return through the pageDatas observer to onThreadPageLoaded, which
 * rebuilds the list on refresh and appends on load-more. The list mixes three model types:
 * GatherThread rows, a Double header that draws the sort bar and a Float footer that draws the
 * end-of-list line. Deletions, subscription changes and sorting go through the view model, whose
 * LiveData fields this activity observes. Gather updates from other screens arrive over EventBus,
 * which is registered in onActivityCreate and unregistered in onDestroy.
 */
package com.elrimex.elrimex.kotlin.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.activity.NewPostActivity
import com.elrimex.elrimex.activity.NewReportActivity
import com.elrimex.elrimex.common.ActivityStartTools
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.common.WebviewLoadUtil
import com.elrimex.elrimex.common.WindowUtil
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData
import com.elrimex.elrimex.databinding.ActivityGatherBinding
import com.elrimex.elrimex.databinding.GatherDetailFirstTipLayoutBinding
import com.elrimex.elrimex.databinding.GatherDetailSortLayoutBinding
import com.elrimex.elrimex.databinding.GatherEmptyLayoutBinding
import com.elrimex.elrimex.databinding.GatherErrLayoutBinding
import com.elrimex.elrimex.databinding.GatherItemLayoutBinding
import com.elrimex.elrimex.databinding.ZuanEndLayoutBinding
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.api.response.GatherThread
import com.elrimex.elrimex.kotlin.api.response.GatherThreadPage
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.extendfun.zanBaseRequest
import com.elrimex.elrimex.kotlin.fragment.GatherActionDialog
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.SpUtil
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel
import com.elrimex.elrimex.model.DetailParam
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.task.MustDoRealNameTask
import com.elrimex.elrimex.view.TextViewHelper
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class GatherActivity : VMBaseActivity<ActivityGatherBinding, GatherViewModel>() {
    companion object {
        private const val ARG_UID = "uid"
        private const val ARG_GATHER_ID = "gatherId"

        /**
         * Builds the explicit intent with the owner uid and gather id that initData reads back.
         */
        fun start(context: Context, uid: Long, gatherId: String) {
            val intent = Intent()
                .setClass(context, GatherActivity::class.java)
                .putExtra(ARG_UID, uid)
                .putExtra(ARG_GATHER_ID, gatherId)

            context.startActivity(intent)
        }
    }

    /**
     * The binding is created lazily on first access, so layoutInflater is only touched once the
     * activity exists.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityGatherBinding.inflate(layoutInflater) }
    private val vm by viewModels<GatherViewModel>()
    override fun getViewModel() = vm
    /**
     * Kept as a property so the one Observer instance passed to observe is routed to
     * onThreadPageLoaded for every page result.
     */
    val observer = Observer<Result<GatherThreadPage>>(::onThreadPageLoaded)

    /**
     * Registered at construction, as the Activity Result API requires before the activity is
     * started; it is used by the owner's add and remove thread actions.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLaunchResult(it)
    }

    /**
     * Only RESULT_OK reloads the list; a cancelled screen leaves the current pages in place.
     */
    private fun onLaunchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            binding.page.autoRefresh()
        }
    }

    override fun initClick() {
    }

    override fun initData() {
        // A missing uid becomes 0 and a missing gather id becomes blank; floatBtnClick checks
        // gatherId with isNotBlank before opening the post screen.
        viewModel.uid = intent.getLongExtra("uid", 0)
        viewModel.gatherId = intent.getStringExtra("gatherId") ?: ""
        viewModel.pageDatas?.observe(this, observer)
        // When the view model reports the gather deleted, a "delete" GatherEvent carrying the last
        // known gatherInfo goes out before the screen closes, so other screens can drop it.
        viewModel.isGatherDel.observe(this) {
            if (it) {
                EventBus.getDefault()
                    .post(GatherEvent()
                        .setMessage("delete")
                        .setExtra(viewModel.gatherInfo.get()))
                finish()
            }
        }

        // A tid of zero or less is skipped. Otherwise the first GatherThread with that tid is
        // removed from the adapter's models and the whole list is redrawn.
        viewModel.delThreadTid.observe(this) { tid ->
            if (tid <= 0) return@observe
            with(binding.rv.bindingAdapter) {
                val list = models ?: return@with
                list.firstOrNull { it is GatherThread && it.tid == tid }?.let {
                    if (list is MutableList && list.remove(it)) {
                        notifyDataSetChanged()
                    }
                }
                // This check runs whether or not a row was removed: once no rows are left, the
                // sort header and end footer are cleared so they are not shown over an empty list.
                if (list.isEmpty()) {
                    clearFooter()
                    clearHeader()
                }
            }
        }
    }

    override fun initView() {
        // Each addType binds a model class to a layout, so header and footer models are told apart
        // by their Kotlin type, Double for the sort bar and Float for the end line.
        binding.rv.linear().setup {
            addType<GatherThread>(R.layout.gather_item_layout)
            addType<Double>(R.layout.gather_detail_sort_layout)
            addType<Float>(R.layout.zuan_end_layout)

            onBind { bindItemView() }

            // One click handler serves every row; getModelOrNull returns null for header and
            // footer rows, so the thread actions only run on GatherThread rows.
            onClick(R.id.item, R.id.actions, R.id.zan, R.id.sort) {
                when (it) {
                    R.id.item -> {
                        getModelOrNull<GatherThread>()?.let { thread ->
                            ActivityStartTools.gotoDetailActivity(
                                this@GatherActivity,
                                DetailParam(thread.fid, thread.tid, thread.cityname)
                            )
                            "460048_${thread.tid}".statistics()
                        }
                    }
                    R.id.actions -> {
                        threadActions(getModelOrNull<GatherThread>())
                    }
                    R.id.zan -> {
                        getModelOrNull<GatherThread>()?.run {
                            // The like request is sent only when isLogin passes; the thread model
                            // itself is passed as the last argument.
                            if (ActivityStartTools.isLogin(this@GatherActivity)) {
                                viewModel.zanBaseRequest(
                                    this@GatherActivity,
                                    isZan,
                                    fid,
                                    tid,
                                    pid,
                                    cityname,
                                    this
                                )
                            }
                        }
                    }
                    R.id.sort -> {
                        toggleSortType()
                    }
                }
            }
        }

        // verticalOffset is 0 when the header is fully expanded and grows more negative while it
        // collapses. The collapsed background shows once the offset is below bgCollapsed.height -
        // bg.height, that is, when the header is fully collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            with(binding) {
                bgCollapsed.visibility =
                    if (verticalOffset < (bgCollapsed.height - bg.height)) View.VISIBLE else View.INVISIBLE

                // The info block fades between two points. With bg 600, bgCollapsed 150 and title
                // 100 px, range is 350; offset -200 gives (600 - 150 - 200) / 350 ≈ 0.71, offset
                // -450 gives 0 and offset -100 gives 1, so the fade has no jumps at either end.
                val title = resources.getDimensionPixelSize(R.dimen.title_height)
                val range = bg.height - title - bgCollapsed.height
                infoLayout.alpha = when {
                    verticalOffset < (bgCollapsed.height - bg.height) -> 0f
                    verticalOffset > -title -> 1f
                    else -> (bg.height - bgCollapsed.height + verticalOffset).toFloat() / range
                }
            }
        })

        // The empty-state text tells the owner to create content and tells other viewers the
        // gather is empty.
        binding.page.onEmpty { view, _ ->
            DataBindingUtil.bind<GatherEmptyLayoutBinding>(view)?.apply {
                setTips(
                    getString(
                        if (viewModel.isMine()) {
                            R.string.gather_empty_to_create
                        } else {
                            R.string.gather_empty_tip
                        }
                    )
                )
            }
        }.onLoadMore { _ ->
            viewModel.getGatherThreadPage(binding.page.index)
        }.onRefresh { _ ->
            viewModel.getGatherThreadPage(binding.page.index)
        }.autoRefresh()
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy; onGatherEvent only
     * receives events between the two.
     */
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        WindowUtil.setStatusBarFontDark(this, true)
        binding.lifecycleOwner = this
        binding.modleView = this
        binding.viewModel = viewModel
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 reloads the list from the first page; any other code is ignored.
        if (requestCode == 200) {
            binding.page.autoRefresh()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGatherEvent(gatherEvent: GatherEvent?) {
        // Only "update" events are handled, and only when the payload is a GatherInfo whose id
        // matches the gather on screen; every other message is ignored.
        if (gatherEvent == null) {
            return
        }
        when (gatherEvent.message) {
            "update" -> {
                gatherEvent.extra?.let {
                    if (it is GatherInfo && it.id == viewModel.gatherInfo.get()?.id) {
                        viewModel.gatherInfo.set(gatherEvent.extra as GatherInfo)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles a return from LoginActivity: if the login prompt is still shown but a user id
        // now exists, the prompt is hidden and the list reloads for that user.
        if (binding.login.isVisible && LoginUser.userId > 0) {
            binding.login.isGone = true
            binding.page.autoRefresh()
        }
        // loginUid is set only when it differs, so observers bound to it are not notified without
        // a change.
        if (viewModel.loginUid.get()  != LoginUser.userId) {
            viewModel.loginUid.set(LoginUser.userId)
        }
    }

    override fun onStop() {
        super.onStop()
        // The first-visit tip is removed whenever the activity stops, so it is shown for at most
        // one visit.
        deleteFirstTips()
    }

    //*****************************************BINDING ADAPTER메서드
    private fun BindingAdapter.BindingViewHolder.bindItemView() {
        // Sets the data binding variables for each view type; moreAction follows isMine, so only
        // the owner's rows get the per-thread actions.
        when (itemViewType) {
            R.layout.gather_item_layout -> {
                getBinding<GatherItemLayoutBinding>().apply {
                    moreAction = viewModel.isMine()
                    modelView = this@GatherActivity
                }
            }
            R.layout.gather_detail_sort_layout -> {
                getBinding<GatherDetailSortLayoutBinding>().apply {
                    viewModel = this@GatherActivity.viewModel
                }
            }
            R.layout.zuan_end_layout -> {
                getBinding<ZuanEndLayoutBinding>().apply {
                    choiceEnd.text = getString(R.string.load_end_all_content)
                }
            }
        }
    }

    private fun onThreadPageLoaded(result: Result<GatherThreadPage>) {
        // A failed result or a page without gather_info falls through to finish(false, true),
        // which ends the refresh or load as failed.
        val threadPage = result.getOrNull()
        if (result.isSuccess && threadPage?.gather_info != null) {
            val gatherInfo = threadPage.gather_info
            if (gatherInfo != null) {
                // The first flag lives in the view model, so the statistics call runs once per
                // view model and not on every page.
                if (viewModel.first) {
                    "460046_${gatherInfo.name}".statistics()
                    viewModel.first = false
                }
                // The owner still sees the list while the gather user is not active; otherwise a closed gather shows the error page
                if (!(threadPage.gather_user != null && threadPage.gather_user?.status != 1 && viewModel.isMine()) && gatherInfo.status != 0) {
                    // Ends the current load as successful with no more pages, so the error page is
                    // not followed by load-more calls.
                    binding.page.finish(true, false)
                    viewModel.gatherInfo.set(threadPage.gather_info)
                    addErrPage()
                    return
                }
            }

            // Only a pull-to-refresh or autoRefresh replaces the header data and clears the old
            // rows, header and footer; load-more pages are just appended below.
            if (binding.page.state == RefreshState.Refreshing) {
                viewModel.gatherInfo.set(threadPage.gather_info)
                viewModel.gatherUser.set(threadPage.gather_user)

                with(binding) {
                    appBarLayout.isVisible = true
                    rv.models = null
                    rv.bindingAdapter.clearFooter()
                    rv.bindingAdapter.clearHeader()
                    addFirstTipLayout()
                    // Load-more is turned back on here because an earlier last page may have
                    // turned it off.
                    page.setEnableLoadMore(true)
                }
            }

            // Example: total_count 45 with per_page 20 gives hasMore true on page 2 (45 > 40) and
            // false on page 3 (45 > 60 fails).
            val hasMore = threadPage.total_count > threadPage.page * threadPage.per_page
            val adapter = binding.rv.bindingAdapter
            binding.page.addData(threadPage.thread_list, adapter) {
                hasMore
            }
            // The sort header is added once, and only when at least one row exists.
            if (adapter.headerCount == 0 && adapter.itemCount > 0) {
                adapter.addHeader(1.0)
            }
            // On the last page, load-more is turned off and a single end footer is added if there
            // are rows.
            if (!hasMore) {
                binding.page.setEnableLoadMore(false)
                if (adapter.footerCount == 0 && adapter.itemCount > 0) {
                    adapter.addFooter(0f)
                }
            }
        } else {
            binding.page.finish(false, true)
        }
    }


    //************************************BINDING CLICK메서드
    fun moreAction() {
        // The dialog is looked up by tag before one is created, so repeated taps reuse the
        // instance already shown instead of stacking dialogs.
        if (ActivityStartTools.isLogin(this)) {
            var fragment =
                supportFragmentManager.findFragmentByTag("gather_action_dialog") as GatherActionDialog?
            if (fragment == null) {
                fragment = GatherActionDialog.getInstance(getDialogActionList())
            }
            // The listener is only set when absent, so a dialog found by tag keeps the listener it
            // already has.
            if (fragment.listener == null) {
                fragment.listener = getDialogListener()
            }
            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, "gather_action_dialog")
            }
        }
    }

    fun login() {
        // The flag extra with value 1 goes to LoginActivity; onResume hides the prompt and reloads
        // once a user id exists.
        startActivity(Intent(this, LoginActivity::class.java).putExtra("flag", 1))
    }

    fun backClick() {
        finish()
    }

    fun floatBtnClick() {
        if (ActivityStartTools.isLogin(this)) {
            // Before the owner gets the new post screen, MustDoRealNameTask runs on
            // App.LIMITED_TASK_EXECUTOR; a successful response sends the user to gotoRenzhen, and
            // any other result, including null, opens NewPostActivity for this gather.
            if (viewModel.isMine() && viewModel.gatherId.isNotBlank()) {
                MustDoRealNameTask { data ->
                    if (data != null && (data as MustDoRealNameResponseData).isSuccess) {
                        this.gotoRenzhen()
                    } else {
                        Intent()
                            .setClass(this, NewPostActivity::class.java)
                            .putExtra("gatherId", viewModel.gatherId)
                            .also { startActivity(it) }
                    }
                }.executeOnExecutor(App.LIMITED_TASK_EXECUTOR)
            } else {
                // When canSub is -1 neither call is made; 1 subscribes and any other value
                // unsubscribes, both keyed by the gather owner's uid.
                if (viewModel.canSub.get() != -1 && ActivityStartTools.isLogin(this)) {
                    viewModel.gatherInfo.get()?.let {
                        when (viewModel.canSub.get()) {
                            1 -> {
                                viewModel.subGather(it.uid)
                                "460047_${it.name}".statistics()
                            }
                            else -> viewModel.unSubGather(it.uid)
                        }
                    }
                }
            }
        }
    }

    //********************************부가적 메서드
    fun threadActions(thread: GatherThread?) {
        // A null thread, as from a click on a row without a GatherThread model, does nothing.
        thread ?: return
        var dialog =
            supportFragmentManager.findFragmentByTag("gather_thread_action_dialog") as GatherActionDialog?
        if (dialog == null) {
            dialog = GatherActionDialog.getInstance(
                mutableListOf(
                    R.string.edit to R.drawable.icon_edit,//편집
                    R.string.delete to R.drawable.icon_remove//삭제
                )
            )
        }
        if (dialog.listener == null) {
            dialog.listener = object : GatherActionDialog.Listener {
                override fun click(index: Int) {
                    // Index 0 and 1 match the order of the two actions built just above: edit,
                    // then delete after a confirm dialog.
                    when (index) {
                        0 -> viewModel.editThreadClick(this@GatherActivity, thread)//편집
                        1 -> {//삭제
                            AlertDialog.Builder(this@GatherActivity)
                                .setMessage(R.string.gather_thread_delete_comfirm)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定") { _, _ ->
                                    viewModel.removeGatherThread(thread)
                                }.show()
                        }
                    }
                }
            }
        }
        // show is skipped while the dialog is still added, so a quick second tap does not add it
        // twice.
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "gather_thread_action_dialog")
        }
    }

    fun addFirstTipLayout() {
        // Needs a logged-in user, because the shown-once flag is stored per user id.
        if (LoginUser.userId <= 0) {
            return
        }

        val key = "FIRSTGOTOGATHERDETAIL_" + LoginUser.userId
        // The tip is only for viewers who do not own the gather, and only while the stored flag is
        // still true, which is its default.
        if (!viewModel.isMine() && SpUtil.get(key, true)) {
            val firstTipLayout = DataBindingUtil.inflate<GatherDetailFirstTipLayoutBinding>(
                layoutInflater,
                R.layout.gather_detail_first_tip_layout,
                null,
                false
            ).apply {
                create.setOnClickListener { onCreateGatherClick(it) }
            }

            // The tip is 95 dp tall and pinned to the bottom of the root ConstraintLayout.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(95f)
            ).apply {
                bottomToBottom = binding.parent.id
            }

            binding.parent.addView(firstTipLayout.root, layoutParams)
            viewModel.firstTipsVisiable = true
        }
        // The flag is cleared on every call by a logged-in user, even when no tip was added, so an
        // owner's visit also uses up the tip.
        SpUtil.editor().putBoolean(key, false).apply()
    }

    private fun onCreateGatherClick(view: View) {
        if (ActivityStartTools.isLogin(this)) {
            CreateGatherActivity.start(this)
        }
    }

    fun gotoAuthorHome() {
        ActivityStartTools.gotoHisHome(this, viewModel.uid, "")
    }

    fun deleteFirstTips() {
        // The view is found by the tips_first_time id; if it is not found, firstTipsVisiable stays
        // true and the next call tries again.
        if (viewModel.firstTipsVisiable) {
            findViewById<View>(R.id.tips_first_time)?.let {
                val parent = it.parent as ViewGroup
                parent.removeView(it)
                viewModel.firstTipsVisiable = false
            }
        }
    }

    /**
     * Each branch gives a listener whose index values must follow the order of the matching list
     * in getDialogActionList; both methods check the same conditions in the same order.
     */
    fun getDialogListener(): GatherActionDialog.Listener {
        if (viewModel.isMine()) {
            return object : GatherActionDialog.Listener {
                override fun click(index: Int) {
                    when (index) {
                        0 -> {//편집
                            viewModel.gatherInfo.get()?.let {
                                CreateGatherActivity.start(this@GatherActivity, it)
                                "460049_edit".statistics()
                            }
                        }
                        1 -> {//삭제
                            AlertDialog.Builder(this@GatherActivity)
                                .setMessage(R.string.gather_delete_comfirm)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定") { _, _ ->
                                    viewModel.deleteGather()
                                }.show()
                            "460049_delete".statistics()
                        }
                        // Index 2 and 3 open GatherThreadAddRemoveActivity in mode 0 or 1 through
                        // launcher, so a RESULT_OK return reloads the list.
                        2 ->//글추가
                            launcher.launch(
                                GatherThreadAddRemoveActivity.getIntent(
                                    this@GatherActivity, 0, viewModel.gatherId
                                )
                            )

                        3 ->// 글삭제
                            launcher.launch(
                                GatherThreadAddRemoveActivity.getIntent(
                                    this@GatherActivity, 1, viewModel.gatherId
                                )
                            )
                    }
                }

            }
        } else if ("1" == LoginUser.gid || "10" == LoginUser.gid) {
            // For LoginUser.gid "1" or "10" the single action opens a web page built from the
            // gather id, the owner's uid and the current city name; the tapped index is not
            // checked.
            return object : GatherActionDialog.Listener {
                override fun click(index: Int) {
                    WebviewLoadUtil.globalLoadUrl(
                        this@GatherActivity,
                        String.format(
                            Locale.getDefault(),
                            "elrimex://HtmlFile-dist/index.html#/app/lou/adminDetail?setIndex=7&gatherId=%s&uid=%d&cityName=%s",
                            viewModel.gatherId,
                            viewModel.gatherInfo.get()?.uid,
                            AppContent.getCityName()
                        )
                    )
                }
            }
        } else {
            // Every other viewer gets only the report action, which opens NewReportActivity with
            // type 3 plus the gather id and owner uid.
            return object : GatherActionDialog.Listener {
                override fun click(index: Int) {
                    startActivity(
                        Intent(this@GatherActivity, NewReportActivity::class.java)
                            .putExtra("type", 3)
                            .putExtra("gatherId", viewModel.gatherId)
                            .putExtra("gatherUid", viewModel.gatherInfo.get()?.uid)
                    )
                }
            }
        }
    }

    /**
     * Builds the (string, icon) pairs that GatherActionDialog shows; their positions are the
     * indexes that getDialogListener handles.
     */
    fun getDialogActionList(): List<Pair<Int, Int>> {
        val list = mutableListOf<Pair<Int, Int>>()
        if (viewModel.isMine()) {
            list.add(R.string.edit to R.drawable.icon_edit)//편집
            list.add(R.string.delete to R.drawable.icon_delete)//삭제
            list.add(R.string.add_thread to R.drawable.icon_add_thread)
            list.add(R.string.remove_thread to R.drawable.icon_remove)
        } else if ("1" == LoginUser.gid || "10" == LoginUser.gid) {
            list.add(R.string.manager to R.drawable.icon_manager)//관리
        } else {
            list.add(R.string.report to R.drawable.icon_report)
        }
        return list
    }

    fun getSubject(thread: GatherThread): CharSequence {
        // A thread with is_private 1 gets its subject marked by TextViewHelper.setLeftPrivate;
        // other values show the plain subject.
        return if (thread.is_private == 1) {
            TextViewHelper.setLeftPrivate(this, thread.subject)
        } else {
            thread.subject
        }
    }

    fun addErrPage() {
        // The container is passed only for layout params; attachToParent is false, so the view is
        // added explicitly below with match_parent size.
        val errLayout = DataBindingUtil.inflate<GatherErrLayoutBinding>(
            layoutInflater,
            R.layout.gather_err_layout,
            binding.container,
            false
        ).apply {
            modleView = this@GatherActivity
        }

        // The error layout covers the whole container. The first-visit tip is removed so it cannot
        // sit on top.
        binding.container.addView(errLayout.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        deleteFirstTips()
    }

    fun toggleSortType() {
        // Sorting is allowed only when no refresh or load is running. The flipped order then takes
        // effect through autoRefresh, which reloads from the first page.
        if (binding.page.state == RefreshState.None) {
            viewModel.order.set(!viewModel.order.get())
            binding.page.autoRefresh()
        }
    }
}
