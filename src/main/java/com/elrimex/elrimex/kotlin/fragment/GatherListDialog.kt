/*
 * Shows a bottom-anchored dialog that pages through the threads of one gather through
 * GatherViewModel. From it the user can open a thread, open the gather screen, flip the sort
 * order, or subscribe and unsubscribe. onCreateView inflates the binding, runs initView to set up
 * the list, paging handlers and canSub listener, then runs initData to read the arguments and
 * observe viewModel.pageDatas. Every page result goes to onPageResult, which fills the list or
 * ends the paging.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.ThreadDetailActivity
import com.elrimex.elrimex.databinding.GatherDialogListItemBinding
import com.elrimex.elrimex.databinding.GatherListDialogBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.activity.GatherActivity
import com.elrimex.elrimex.kotlin.api.response.GatherThread
import com.elrimex.elrimex.kotlin.api.response.GatherThreadPage
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel
import com.elrimex.elrimex.model.DetailParam
import com.elrimex.elrimex.task.TaskCallBack
import com.scwang.smart.refresh.layout.constant.RefreshState

class GatherListDialog : BaseDialogFragment() {

    companion object {
        /**
         * Puts uid, tid and gatherId into the arguments. initData reads them back, with 0 and ""
         * as defaults when a key is missing.
         */
        fun getInstance(uid: Long, gatherId: String, tid: Long) = GatherListDialog().apply {
            arguments = Bundle().apply {
                putSerializable("uid", uid)
                putSerializable("tid", tid)
                putSerializable("gatherId", gatherId)
            }
        }
    }

    val viewModel: GatherViewModel by viewModels()
    /**
     * Kept as a field so one observer instance is registered on pageDatas in initData.
     */
    val observer = Observer<Result<GatherThreadPage>> { onPageResult(it) }

    /**
     * Passes each change of viewModel.canSub to subCallBack. It is added in initView and removed
     * in onDestroyView, so the view model does not call back after the view is gone.
     */
    private val canSubCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            subCallBack?.onTaskDataCallback(viewModel.canSub.get())
        }
    }

    private lateinit var binding: GatherListDialogBinding
    var tid: Long = 0
    var subCallBack: TaskCallBack<Int>? = null
    var reFreshCallBack: TaskCallBack<DetailParam>? = null

    var position = 0

    var loginCallBack: TaskCallBack<Int>? = null

    /**
     * Load-more handler. It requests binding.page.index without the tid, unlike refreshGatherPage.
     * The unused parameter matches the handler shape that onLoadMore takes.
     */
    private fun fetchMoreData(pageRefreshLayout: PageRefreshLayout) {
        viewModel.getGatherThreadPage(binding.page.index, false)
    }

    /**
     * Refresh handler. It asks for the current page index and also passes the dialog's tid.
     */
    private fun refreshGatherPage(pageRefreshLayout: PageRefreshLayout) {
        viewModel.getGatherThreadPage(binding.page.index, false, tid)
    }

    private fun onPageResult(result: Result<GatherThreadPage>) {
        val data = result.getOrNull()
        val gatherInfo = data?.gather_info
        // A failed result, a null body or a missing gather_info ends the current refresh or load
        // as unsuccessful.
        if (!result.isSuccess || data == null || gatherInfo == null) {
            binding.page.finish(false, true)
            return
        }
        val gatherUser = data.gather_user
        // The list is only shown for a gather with status 0, or to its owner while the owner is not approved
        if (!(gatherUser != null && gatherUser.status != 1 && viewModel.isMine()) && gatherInfo.status != 0) {
            // For a hidden gather the paging ends with no more data. gatherInfo is still
            // published, and the list and sort controls keep their initial visibility. Example: a
            // gather_info status of 2 for someone else's gather ends here.
            binding.page.finish(true, false)
            viewModel.gatherInfo.set(gatherInfo)
            return
        }
        // Only a refresh, meaning the first load or a re-sort, clears the old rows, re-enables
        // load-more and rewrites the position label. Load-more pages are only appended.
        if (binding.page.state == RefreshState.Refreshing) {
            viewModel.gatherInfo.set(gatherInfo)
            binding.rv.models = null
            binding.page.setEnableLoadMore(true)
            binding.lo.text = "当前位置（${data.current_count}/${data.total_count}）"
        }
        // Example: total_count 45 with per_page 20 gives more = true on page 2 (45 > 40) and false
        // on page 3 (45 > 60 fails), which also turns load-more off.
        val more = data.total_count > data.page * data.per_page
        binding.page.addData(data.thread_list, binding.rv.bindingAdapter, hasMore = { more })
        if (!more) binding.page.setEnableLoadMore(false)
        binding.img.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
        binding.sort.visibility = View.VISIBLE
        binding.sortImg.visibility = View.VISIBLE
    }

    private fun initView() {
        binding.rv.linear().setup {
            addType<GatherThread> { R.layout.gather_dialog_list_item }
            onBind {
                val itemBinding = getBinding<GatherDialogListItemBinding>()
                val itemData = getModel<GatherThread>()
                val index = bindingAdapterPosition
                itemBinding.run {
                    entity = itemData
                    // The first row hides its top part. showRound marks the row whose tid matches
                    // the one passed to the dialog.
                    showTop = index != 0
                    showBottom = true
                    showRound = itemData.tid == tid
                    root.setOnClickListener {
                        val intent = Intent()
                        intent.setClass(context, ThreadDetailActivity::class.java)
                        intent.putExtra("fid", itemData.fid)
                        intent.putExtra("tid", itemData.tid)
                        intent.putExtra("cname", itemData.cityname)
                        intent.putExtra("isPicType", false)
                        // SINGLE_TOP reuses a ThreadDetailActivity already on top instead of
                        // stacking another. The dialog then closes.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        context.startActivity(intent)
                        dismiss()
                    }
                }
            }
        }
        // Sorting starts at false for each new view. toggleSortType flips it.
        viewModel.order.set(false)
        binding.page.run {
            onLoadMore(::fetchMoreData)
            // autoRefresh starts the first load through refreshGatherPage. The next line turns off
            // user pull-to-refresh, so later refreshes come only from toggleSortType.
            onRefresh(::refreshGatherPage).autoRefresh()
        }
        binding.page.setEnableRefresh(false)
        binding.head.setOnClickListener { openGatherActivity(it) }
        viewModel.canSub.addOnPropertyChangedCallback(canSubCallback)
    }

    private fun openGatherActivity(view: View) {
        val context = binding.root.context
        GatherActivity.start(context, viewModel.uid,viewModel.gatherId)
        dismiss()
    }

    fun doSub() {
        // A logged-out user (userId 0 or below) gets loginCallBack with 1 and the dialog closes
        // instead.
        if (LoginUser.userId <= 0) {
            loginCallBack?.onTaskDataCallback(1)
            dismiss()
            return
        }
        val canSub = viewModel.canSub.get()
        // A canSub of -1 does nothing. A value of 1 subscribes to the gather owner's uid, and any
        // other value unsubscribes.
        if (canSub == -1) return
        val info = viewModel.gatherInfo.get() ?: return
        val type = viewModel.canSub.get() ?: -1
        if (type == 1) {
            viewModel.subGather(info.uid)
        } else
            viewModel.unSubGather(info.uid)
    }

    fun initData() {
        val bundle = arguments
        bundle?.let {
            viewModel.uid = it.getLong("uid", 0)
            viewModel.gatherId = it.getString("gatherId", "")
            tid = it.getLong("tid", 0)
        }
        // If pageDatas is null, nothing is observed and no page results arrive.
        viewModel.pageDatas?.observe(this, observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.gather_list_dialog, container, false)
        // Gives the layout's binding expressions both the view model and this fragment.
        binding.viewModel = viewModel
        binding.modelView = this
        // initView runs before initData, so the list and paging handlers exist before the
        // arguments are read and results are observed.
        initView()
        initData()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.canSub.removeOnPropertyChangedCallback(canSubCallback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0x00000000))
                // Places the window at the bottom, full width and wrapping its content. Writing
                // the attributes back applies them.
                window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }.let {
                    window.attributes = it
                }
                // Clears the decor view padding so the content can reach the screen edges.
                window.decorView.setPadding(0, 0, 0, 0)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
            }
        }
    }

    fun toggleSortType() {
        // Runs only while paging is idle, so a tap during a refresh or load is ignored. The
        // refresh goes through the Refreshing branch of onPageResult, which replaces the list in
        // the new order.
        if (binding.page.state == RefreshState.None) {
            viewModel.order.set(!viewModel.order.get())
            binding.page.refresh()
        }
    }
}
