/*
 * Shows a user's gather list in a recycler, with a create header and an end footer, and lets the
 * owner open, create and follow changes to gathers. Data enters through update from one of three
 * sources: the list handed to instance, the view model's datas LiveData after getMyGather, or
 * GatherEvent messages from EventBus. Those events either trigger a refetch or patch one row in
 * place. The view model is shared with the host activity, so the uid and data set here are seen by
 * its other users.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.ClickLimitUtil
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.databinding.FragmentGatherLayoutBinding
import com.elrimex.elrimex.databinding.GatherHomeItemLayoutBinding
import com.elrimex.elrimex.kotlin.activity.CreateGatherActivity
import com.elrimex.elrimex.kotlin.activity.GatherActivity
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.extendfun.isActivityNoDestory
import com.elrimex.elrimex.kotlin.extendfun.statistics
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.viewModel.GatherFragmentViewModel
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.util.DateTool
import com.elrimex.elrimex.view.adapter.ItemDecoration.DividerVertical
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 显示用户的合辑列表，本人可创建、删除和更新合辑
 */
class GatherFragment :
    VMBaseFragment<GatherFragmentViewModel, FragmentGatherLayoutBinding>(R.layout.fragment_gather_layout) {

    /**
     * Scoped to the host activity, so every fragment in that activity that requests this type gets
     * the same instance.
     */
    override val viewModel: GatherFragmentViewModel by activityViewModels()
    /**
     * Preloaded list passed through instance; it is held only on this object, not in the arguments
     * bundle, and initView consumes it once and then clears it.
     */
    private var firstDatas: MutableList<GatherInfo>? = null

    companion object {
        private const val ARG_UID = "uid"

        fun instance(uid: Long, datas: MutableList<GatherInfo>?): GatherFragment {
            val args = Bundle()
            args.putLong(ARG_UID, uid)
            val fragment = GatherFragment()
            fragment.arguments = args
            fragment.firstDatas = datas
            return fragment
        }
    }


    override fun initView() {
        binding.lifecycleOwner = this
        viewModel.binding(binding)

        // Three row types: GatherInfo rows, a String header that acts as the create entry, and a
        // Float footer drawn with the end layout; update decides when the header and footer exist.
        binding.rv.linear().setup {
            addType<GatherInfo>(R.layout.gather_home_item_layout)
            addType<String>(R.layout.gather_fragment_list_header_layout)
            addType<Float>(R.layout.zuan_end_layout)
            onBind {
                when (itemViewType) {
                    R.layout.gather_home_item_layout -> {
                        // Exposes this fragment to the item layout's binding as its modleView
                        // variable.
                        getBinding<GatherHomeItemLayoutBinding>().modleView = this@GatherFragment
                    }
                }

            }
            onClick(R.id.item) {
                when (itemViewType) {
                    R.layout.gather_fragment_list_header_layout -> {
                        createGather()
                    }
                    R.layout.gather_home_item_layout -> {
                        activity.isActivityNoDestory { activity ->
                            val item = getModel<GatherInfo>()
                            GatherActivity.start(
                                activity,
                                viewModel.uid,
                                item.id
                            )
                            // The statistics key depends on whether the list belongs to the
                            // logged-in user and is suffixed with the gather name, e.g.
                            // 470006_Travel for the owner.
                            val key = if (viewModel.isMine) "470006" else "470007"
                            "${key}_${item.name}".statistics()
                        }
                    }
                }

            }
        }

        context?.let {
            binding.rv.addItemDecoration(
                DividerVertical(it, R.color.bg_line, 1, DensityUtil.dp2px(15F))
            )
        }
        binding.empty.btn.setOnClickListener {
            // Ignores the tap when ClickLimitUtil reports that clicking is not currently allowed.
            if (ClickLimitUtil.isClickable()) {
                createGather()
            }
        }

        // 配置viewModel
        viewModel.uid = arguments?.getLong(ARG_UID) ?: 0
        // Ownership for the layout compares the uid from arguments, which is 0 when none was
        // given, with the logged-in user id.
        binding.isMine = viewModel.uid == LoginUser.userId.toLong()
        // Preloaded data takes priority; otherwise a fetch runs only when the adapter holds no
        // rows.
        if (firstDatas != null) {
            update(firstDatas)
            firstDatas = null
        } else if (binding.rv.bindingAdapter.itemCount == 0) {
            // 网络获取
            viewModel.getMyGather()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime rather than the view's, and onDestroy
        // undoes it.
        EventBus.getDefault().register(this)
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle so the observer goes away with the view; each new value
        // replaces the list through update.
        viewModel.datas?.observe(viewLifecycleOwner) {
            update(it as MutableList<GatherInfo>?)
        }
    }

    fun update(uid: Long, datas: MutableList<GatherInfo>?) {
        // A non-positive uid keeps the current one, which is why the single-argument update passes
        // -1.
        if (uid > 0) {
            viewModel.uid = uid
        }
        // The empty state is shown only to the owner; a visitor with no gathers sees a blank list.
        binding.empty.emptyLayout.isVisible = viewModel.isMine && datas.isNullOrEmpty()
        binding.rv.models = datas
        val adapter = binding.rv.adapter as BindingAdapter
        if (!datas.isNullOrEmpty()) {
            // The count checks stop repeated updates from stacking extra headers or footers; the
            // header is the create entry, so it is added only for the owner.
            if (adapter.headerCount == 0 && viewModel.isMine) {
                adapter.addHeader("header")
            }
            if (adapter.footerCount == 0) {
                adapter.addFooter(0F)
            }
            binding.rv.scrollToPosition(0)
        } else {
            // A null or empty list removes both the header and the footer, leaving at most the
            // empty layout.
            if (adapter.headerCount > 0) {
                adapter.clearHeader(false)
            }
            if (adapter.footerCount > 0) {
                adapter.clearFooter(false)
            }
        }
    }

    fun update(datas: MutableList<GatherInfo>?) {
        update(-1L, datas)
    }

    fun createGather() {
        activity.isActivityNoDestory {
            CreateGatherActivity.start(context)
        }
        "470005".statistics()
    }

    fun getNembers(item: GatherInfo): String {
        // Prefers the last gather time and falls back to the creation time when it is null or
        // blank; e.g. threads 12 yields 帖子·12篇 followed by the formatted day.
        val lastGatherTime =
            if (item.last_gather_at.isNullOrBlank()) item.created_at else item.last_gather_at
        return "帖子·${item.threads}篇   ${DateTool.getDayYMD(lastGatherTime)}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGatherEvent(event: GatherEvent?) {
        // Events are handled only when the shown list belongs to the logged-in user.
        if (binding.isMine && event != null && event.message != null) {
            // create and threadsChange refetch the whole list; delete and update patch one row
            // using the GatherInfo carried in extra, and return quietly if it is missing or not
            // found.
            when (event.message) {
                "create", "threadsChange" -> viewModel.getMyGather()
                "delete", "update" -> {
                    val item = event.extra as? GatherInfo ?: return
                    val list = binding.rv.models ?: return
                    // Rows are matched by id; the position is an index into models, which does not
                    // include the header.
                    val position =
                        list.indexOfFirst { it is GatherInfo && it.id == item.id }
                    if (position < 0) return
                    // Mutates the adapter's models list in place, then notifies the adapter of
                    // just that row.
                    val mList = list as MutableList
                    if (event.message == "delete") {
                        // 删除
                        mList.removeAt(position)
                        // Adapter positions count the header first; e.g. model index 2 with one
                        // header is adapter position 3.
                        binding.rv.bindingAdapter.notifyItemRemoved(position + binding.rv.bindingAdapter.headerCount)
                        // Removing the last gather matches update's empty branch: the empty layout
                        // is shown and the header and footer are dropped.
                        if (mList.isEmpty()) {
                            binding.empty.emptyLayout.isVisible = true
                            binding.rv.bindingAdapter.clearHeader()
                            binding.rv.bindingAdapter.clearFooter()
                        }
                    } else {
                        // 更新
                        mList[position] = item
                        binding.rv.bindingAdapter.notifyItemChanged(position + binding.rv.bindingAdapter.headerCount)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
