/*
 * Shows a paged, checkable list of threads and lets the user add or remove the checked ones in one
 * gather. The intent extras set the view model's page type and gather id. The refresh layout asks
 * the view model for each page. The pageDatas observer fills the list, and each checked change
 * updates the view model's selectedTids. confirm sends that selection, and the confirmResult
 * observer either closes the screen with RESULT_OK or enables the button again.
 */
package com.elrimex.elrimex.kotlin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.databinding.ActivityGatherAddRemoveBinding
import com.elrimex.elrimex.databinding.GatherThreadCheckedLayoutBinding
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel
import com.elrimex.elrimex.kotlin.viewModel.GatherAddRemoveViewModel
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.view.OnSingleClickListener
import com.elrimex.elrimex.view.TextViewHelper
import com.elrimex.elrimex.view.adapter.ItemDecoration.DividerVertical
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus

class GatherThreadAddRemoveActivity : VMBaseActivity<ActivityGatherAddRemoveBinding, GatherAddRemoveViewModel>() {
    companion object {
        val PARAM_TYPE = "PARAM_TYPE"
        val PARAM_ID = "PARAM_ID"
        /**
         * Type and id travel as extras under PARAM_TYPE and PARAM_ID, which onActivityCreate reads
         * back into the view model.
         */
        fun getIntent(context: Context, type: Int, id: String) =
            Intent(context, GatherThreadAddRemoveActivity::class.java)
                .putExtra(PARAM_TYPE, type)
                .putExtra(PARAM_ID, id)

        fun start(context: Context, type: Int, id: String) {
            context.startActivity(getIntent(context, type, id))
        }
    }

    override val binding: ActivityGatherAddRemoveBinding by lazy { ActivityGatherAddRemoveBinding.inflate(layoutInflater) }
    private val vm: GatherAddRemoveViewModel by viewModels()
    override fun getViewModel() = vm

    /**
     * An empty selection sends nothing. Otherwise the button stays unclickable until confirmResult
     * reports a value of zero or less.
     */
    fun confirm() {
        if (viewModel.selectedTids.size == 0) return
        binding.confirm.isClickable = false
        viewModel.confirm()
    }

    /**
     * Threads with isPrivate equal to 1 get the private marker from TextViewHelper in front of the
     * subject; all others show the plain subject.
     */
    fun getSubject(model: GatherThreadCheckedModel): CharSequence {
        return if (model.isPrivate == 1) {
            TextViewHelper.setLeftPrivate(this@GatherThreadAddRemoveActivity, model.subject)
        } else {
            model.subject
        }
    }

    override fun initClick() {
        binding.confirm.setOnClickListener { binding.title.setDividerType(0) }
    }

    override fun initData() {
        viewModel.pageDatas.observe(this) {
            if (it == null) return@observe
            // A failed or empty result ends the refresh or load through finish(false, true) and
            // leaves the current list as it is.
            val datas = it.getOrNull() ?: return@observe binding.refreshPage.finish(false, true)
            with(binding) {
                // On a pull-to-refresh, the old rows and header are cleared so the first page
                // replaces the list instead of being appended, and load-more is enabled again.
                if (refreshPage.state == RefreshState.Refreshing) {
                    rv.models = null
                    rv.bindingAdapter.clearHeader()
                    refreshPage.setEnableLoadMore(true)
                }
                // Example: total 25, 10 per page, page 2 gives 25 > 20, so there is more; page 3
                // gives 25 > 30, so loading stops.
                val hasMore = datas.total_count > datas.per_page * datas.page
                refreshPage.addDataApp(datas.thread_list, rv.bindingAdapter) { hasMore }
                // For page type 0, a single Int header is added once rows exist, and only when no
                // header is present yet.
                if (viewModel.pageType == 0) {
                    with(rv.bindingAdapter) {
                        if (modelCount > 0 && headerCount == 0) {
                            addHeader(0)
                        }
                    }
                }
            }
        }
        viewModel.confirmResult.observe(this@GatherThreadAddRemoveActivity) {
            if (it == null) return@observe
            when (it) {
                1 -> ToastShow.toastLongMessage("成功加入合集")
                2 -> ToastShow.toastShortMessage("帖子已移除")
            }
            // Any positive result closes the screen and posts threadsChange so other screens can
            // reload; other results keep the screen open and allow another try.
            if (it > 0) {
                setResult(Activity.RESULT_OK)
                EventBus.getDefault().post(GatherEvent().setMessage("threadsChange"))
                finish()
            } else {
                binding.confirm.isClickable = true
            }
        }
    }

    override fun initView() {
        binding.refreshPage.run {
            // Refresh and load-more both pass the layout's current index, so the view model
            // fetches whichever page the layout is on.
            onRefresh {
                viewModel.getDatas(index)
            }
            onLoadMore {
                viewModel.getDatas(index)
            }
            // Starts the first load at once without a user pull.
            autoRefresh()
        }
        binding.rv.addItemDecoration(
            DividerVertical(
                this@GatherThreadAddRemoveActivity,
                R.color.bg_line,
                1,
                DensityUtil.dp2px(15f)
            )
        )
        binding.rv.linear().setup {
            addType<GatherThreadCheckedModel>(R.layout.gather_thread_checked_layout)
            // Headers are plain Int models, so the same list can mix them with thread rows.
            addType<Int>(R.layout.gather_thread_checked_header)
            onBind {
                if (itemViewType == R.layout.gather_thread_checked_layout) {
                    // Bind the item view reflectively once and cache the binding on the holder
                    val binding = if (viewBinding == null) {
                        (GatherThreadCheckedLayoutBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as GatherThreadCheckedLayoutBinding).also {
                            viewBinding = it
                        }
                    } else {
                        viewBinding as GatherThreadCheckedLayoutBinding
                    }
                    // Gives each row layout this activity as its modelView.
                    binding.modelView = this@GatherThreadAddRemoveActivity
                }
            }
            onClick(R.id.layout) {
                // The cap blocks only new checks: with a maximum of 10 and 10 checked, tapping an
                // unchecked row shows a toast, while tapping a checked row still unchecks it.
                if (checkedCount >= viewModel.maxSelectedCount && !getModel<GatherThreadCheckedModel>().checked) {
                    ToastShow.toastShortMessage("一次最多选择${viewModel.maxSelectedCount}个帖子")
                } else {
                    setChecked(layoutPosition, !getModel<GatherThreadCheckedModel>().checked)
                }
            }
            onChecked { position, checked, allChecked ->
                val model = getModel<GatherThreadCheckedModel>(position)
                // Keeps the model's flag, its row and selectedTids in step with the adapter's
                // checked state.
                model.checked = checked
                model.notifyChange()
                val list = viewModel.selectedTids
                if (checked) {
                    list.add(model.tid)
                } else {
                    list.remove(model.tid)
                }
                // Through the setter: the binding's public field of that name takes the value without re-binding the count.
                binding.setSelectedCount(list.size)
            }
        }
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        // Missing extras fall back to page type 0 and an empty gather id.
        viewModel.pageType = intent.getIntExtra(PARAM_TYPE, 0)
        viewModel.gatherId = intent.getStringExtra(PARAM_ID) ?: ""
        binding.entity = viewModel
        binding.modelView = this
        binding.title.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                finish()
            }
        })
    }
}
