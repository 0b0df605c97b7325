/*
 * Shows the circles the user follows in a paged BRV list, above a horizontal strip of circles from
 * the view model's hot-circle request. initData asks for that strip, and the page layout's
 * autoRefresh makes the first getMyAttention call. Both results come back through LiveData
 * observers. These look up each circle's stored last_now_tid_num through viewModel.query on the IO
 * dispatcher before binding. A long press enters toggle mode, where up to three circles can be
 * checked and sent to doStick. Unfollowing goes through a dialog that stores the circle name in
 * name, so observerCancel can find and remove that row.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.databinding.FragmentNewMyCircleBinding
import com.elrimex.elrimex.databinding.MyCircleEmptyBinding
import com.elrimex.elrimex.databinding.MyCircleItemNewBinding
import com.elrimex.elrimex.databinding.MyCircleRecentlyVisitedBinding
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.api.response.Forum
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.base.VMBaseFragment
import com.elrimex.elrimex.kotlin.model.MyCircleModel
import com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MyCircleFragment : VMBaseFragment<MyCircleFViewModel, FragmentNewMyCircleBinding>(R.layout.fragment_new_my_circle) {

    override val viewModel by viewModels<MyCircleFViewModel>()

    /**
     * Circle name confirmed in the cancel dialog; observerCancel matches rows against it and
     * resets it to "" after a removal.
     */
    var name = ""

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.hot.observe(this, observerHot)
        viewModel.data.observe(this, observerData)
        viewModel.stick.observe(this, observerStick)
        viewModel.cancel.observe(this, observerCancel)
    }

    override fun initData() {
        viewModel.getHotCircle()
    }

    override fun initView() {
        // type comes from the arguments set by instance(), falling back to 0; it picks the
        // empty-state wording and whether the follow button shows.
        viewModel.type = arguments?.getInt("type") ?: 0
        binding.rv.linear().setup {
            addType<MyCircleModel>(getItemLayout)
            onBind {
                when (itemViewType) {
                    R.layout.my_circle_footer -> Unit
                    R.layout.my_circle_item_new -> {
                        // Runs for each bound item when the adapter's toggle mode changes. It
                        // copies the mode into the model and the shared visibility flag, and on
                        // the last item of an exit it unchecks everything.
                        onToggle { position, toggleMode, end ->
                            getModel<MyCircleModel>(position).visibility = toggleMode
                            viewModel.visibility.set(toggleMode)
                            getModel<MyCircleModel>(position).notifyChange()
                            if (end && !toggleMode) checkedAll(false)
                        }

                        // Mirrors the adapter's checked state into the model so the item's bound
                        // views refresh.
                        onChecked { position, checked, _ ->
                            getModel<MyCircleModel>(position).checked = checked
                            getModel<MyCircleModel>(position).notifyChange()
                        }

                        val binding = getBinding<MyCircleItemNewBinding>()

                        val model = getModel<MyCircleModel>()

                        binding.viewModel = viewModel
                        binding.myCircleItem.setOnClickListener {
                            // In toggle mode a click selects instead of opening. Admin circles
                            // cannot be selected, and a fourth selection is refused: with 3
                            // checked, tapping an unchecked item shows the toast, while tapping a
                            // checked one still unchecks it.
                            if (toggleMode) {
                                if (viewModel.isAdmin(model.circle)) return@setOnClickListener
                                if (!model.checked && checkedCount >= 3) {
                                    ToastShow.show(this@MyCircleFragment.context, "太贪心了哦选那么多，要忙死我嘛？")
                                    return@setOnClickListener
                                }
                                setChecked(absoluteAdapterPosition, !model.checked)
                                // The stick button is enabled only while at least one item is
                                // checked.
                                viewModel.stickNum.set(checkedCount > 0)
                            } else viewModel.goToDetail(model.circle, this@MyCircleFragment.binding.root.context)
                        }
                        // A long press outside toggle mode enters it and pre-checks the pressed
                        // item unless it is an admin circle. Returning true consumes the press so
                        // no click follows.
                        binding.myCircleItem.setOnLongClickListener {
                            if (toggleMode) return@setOnLongClickListener true
                            toggle(true)
                            with(viewModel) {
                                if (!isAdmin(model.circle)) setChecked(absoluteAdapterPosition, true)
                                stickNum.set(checkedCount > 0)
                            }
                            true
                        }
                        binding.attention.setOnClickListener {
                            showCancelAttentionDialog(model)
                        }
                    }
                }
            }
        }
        // Load-more and refresh both request the page at the page layout's current index; the
        // result arrives in observerData.
        binding.page.onLoadMore {
            viewModel.getMyAttention(index)
        }
        binding.page.onRefresh {
            // Leaving toggle mode and dropping the footer first keeps stale selection and the
            // end-of-list footer out of the reloaded list.
            binding.rv.bindingAdapter.toggle(false)
            binding.rv.bindingAdapter.clearFooter()
            viewModel.getMyAttention(index)
        }.autoRefresh()
        binding.page.setEnableRefresh(false)
        // The empty view names the list by type (1, 2, otherwise the default). The follow button
        // appears only for type 0 and does nothing unless the activity implements OnEmptyListener.
        binding.page.onEmpty {
            DataBindingUtil.bind<MyCircleEmptyBinding>(this)?.apply {
                val header = when (this@MyCircleFragment.viewModel.type) {
                    1 -> "商家圈"
                    2 -> "版块"
                    else -> "圈子"
                }
                tv.text = "你还没有关注${header}哦~"
                attention.visibility =
                    if (this@MyCircleFragment.viewModel.type == 0) View.VISIBLE else View.GONE
                attention.setOnClickListener {
                    (activity as? OnEmptyListener)?.click()
                }
            }
        }
    }

    override fun initClick() {
        binding.cancel.setOnClickListener {
            binding.rv.bindingAdapter.toggle(false)
        }
        binding.stick.setOnClickListener {
            // Adapter positions of the checked items.
            val select = binding.rv.bindingAdapter.checkedPosition
            if (select.isEmpty()) return@setOnClickListener
            // Builds a comma-separated list of bidOrFid_city_id pairs: selections (12, 3) and (40,
            // 5) give "12_3,40_5,".
            StringBuilder().also { sb ->
                select.forEach {
                    val circle = binding.rv.bindingAdapter.getModel<MyCircleModel>(it).circle
                    sb.append(circle?.bidOrFid)
                        .append('_')
                        .append(circle?.city_id)
                        .append(',')
                }
                // select is non-empty here, so the builder ends with a comma, which this substring
                // drops before doStick.
                sb.substring(0, sb.length - 1).let { og ->
                    viewModel.doStick(og)
                }
            }
        }
    }

    /**
     * For each returned entry, inflates one card into binding.container and binds it. A null list
     * or a failed result hides the card row.
     */
    private val observerHot: Observer<Result<Forum>> = Observer {
        if (it.isSuccess) {
            val value = it.getOrNull()
            if (value != null) {
                if (value.return_list == null) {
                    viewModel.cardViewV.set(false)
                    return@Observer
                }
                // Card width lets four and a half cards fit after 91dp of margins. For example, a
                // 1080px screen at 3x density gives (1080 − 273) / 4.5 = 179.33, truncated to
                // 179px.
                val gap = ((CommonUtil.getScreen(context).s_width
                    - CommonUtil.dp2px(context, 91f)) / 4.5).toInt()
                value.return_list.forEach { data ->
                    val circleView = LayoutInflater.from(context)
                        .inflate(R.layout.my_circle_recently_visited, binding.container, false)
                    CommonUtil.setMargins(circleView, CommonUtil.dp2px(context, 15f), 0, 0, 0)
                    circleView.layoutParams.width = gap
                    // runBlocking holds the main thread until the IO lookup finishes, so the
                    // entity is complete before it is bound.
                    runBlocking {
                        withContext(Dispatchers.IO) {
                            // bidOrFid is the larger of bid and fid, e.g. bid 0 and fid 57 give
                            // 57. The stored last_now_tid_num is used when found, otherwise
                            // total_tid_num.
                            val bidOrFid = data.bid.coerceAtLeast(data.fid)
                            data.last_now_tid_num = viewModel.query(bidOrFid, binding.root.context)?.last_now_tid_num
                                ?: data.total_tid_num.toLong()
                            data.bidOrFid = bidOrFid
                        }
                    }
                    DataBindingUtil.bind<MyCircleRecentlyVisitedBinding>(circleView)?.apply {
                        entity = data
                        vm = viewModel
                        root.setOnClickListener {
                            viewModel.goToDetail(data, binding.root.context)
                        }
                    }
                    binding.container.addView(circleView)
                }
                viewModel.cardViewV.set(value.return_list.isNotEmpty())
            }
        } else if (!it.isSuccess) {
            viewModel.cardViewV.set(false)
        } else TODO()
    }

    private val observerData: Observer<Result<Forum>> = Observer {
        if (it.isSuccess) {
            val value = it.getOrNull()
            if (value != null) {
                val list = mutableListOf<Circle>()
                val dataList = mutableListOf<MyCircleModel>()
                runBlocking {
                    withContext(Dispatchers.IO) {
                        // Each circle gets the same lookup as the hot list and is saved back
                        // through insert. Its model takes the current toggle mode, so rows loaded
                        // during selection show their checkboxes.
                        value.return_list?.forEach { circle ->
                            val bidOrFid = circle.bid.coerceAtLeast(circle.fid)
                            circle.last_now_tid_num = viewModel.query(bidOrFid, binding.root.context)?.last_now_tid_num
                                ?: circle.total_tid_num.toLong()
                            circle.bidOrFid = bidOrFid
                            list.add(circle)
                            dataList += MyCircleModel().apply {
                                this.circle = circle
                                visibility = binding.rv.bindingAdapter.toggleMode
                            }
                        }
                        viewModel.insert(list, binding.root.context)
                    }
                }
                // hasMore compares the total with the rows served so far. With total 25 and
                // per_page 10, page 2 gives 25 > 20, so more remain; page 3 gives 25 > 30, false,
                // so load-more stops and a footer is added if any rows exist.
                val hasMore = value.total_count > value.page * value.per_page
                binding.page.addData(dataList, hasMore = { hasMore })
                if (!hasMore) {
                    binding.page.setEnableLoadMore(false)
                }
                if (!hasMore && binding.rv.bindingAdapter.itemCount > 0) {
                    binding.rv.bindingAdapter.addFooter(MyCircleModel().apply {
                        itemType = 0
                    })
                }
            }
        } else if (it.isSuccess) TODO()
        else binding.page.finish(false)
        // The footer counts toward itemCount, so the header stays visible whenever any row is
        // present.
        viewModel.attentionHead.set(binding.rv.bindingAdapter.itemCount > 0)
    }

    /**
     * After a successful stick, load-more is re-enabled because it may have been disabled at the
     * last page. refresh() then reloads from the first page through onRefresh, which also leaves
     * toggle mode.
     */
    private val observerStick: Observer<Result<Success>> = Observer {
        if (it.isSuccess) {
            val value = it.getOrNull()
            if (value != null && value.success) {
                binding.page.setEnableLoadMore(true)
                binding.page.refresh()
            }
        } else if (it.isSuccess) TODO()
    }

    /**
     * After a successful unfollow, removes the first model whose circle name equals name and
     * notifies the adapter, offset by the header count. If only the footer is left, the list is
     * treated as empty.
     */
    private val observerCancel: Observer<Result<Success>> = Observer {
        if (it.isSuccess) {
            val value = it.getOrNull()
            if (value != null && value.success) {
                binding.rv.models?.run {
                    indexOfFirst { obj ->
                        if (obj is MyCircleModel) {
                            obj.circle?.name == name
                        } else false
                    }.run find@{
                        if (this < 0) return@find
                        (binding.rv.models as MutableList<Any?>).removeAt(this)
                        binding.rv.bindingAdapter.notifyItemRemoved(this + binding.rv.bindingAdapter.headerCount)
                        name = ""
                        if (binding.rv.bindingAdapter.itemCount == 1) {
                            if (binding.rv.bindingAdapter.footerCount == 1) {
                                binding.page.showEmpty()
                                viewModel.attentionHead.set(false)
                            }
                        }
                    }
                }
            }
        } else if (it.isSuccess) TODO()
    }

    private fun showCancelAttentionDialog(model: MyCircleModel) {
        // Without an attached activity there is no fragment manager, so the dialog is not shown.
        val act = this.activity ?: return
        val name = model.circle?.name ?: ""
        CancelAttentionDialog.getInstance(name, viewModel.type).apply {
            setListener(object : CancelAttentionDialog.OnListener {
                override fun onClick(name: String) {
                    // The dialog's name is stored before the cancel request, so observerCancel can
                    // match it when the result arrives.
                    this@MyCircleFragment.name = name
                    viewModel.cancel(model.circle)
                }
            })
        }.show(act.supportFragmentManager, "cancel_attention")
    }

    // item type 0 marks the footer model
    private val getItemLayout: (MyCircleModel, Int) -> Int = { model, _ ->
        if (model.itemType == 0) R.layout.my_circle_footer else R.layout.my_circle_item_new
    }

    companion object {
        /**
         * The type travels in the arguments bundle and is read back in initView.
         */
        fun instance(type: Int): MyCircleFragment {
            return MyCircleFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    /**
     * Implemented by the hosting activity to handle the follow button in the empty state.
     */
    interface OnEmptyListener {
        fun click()
    }
}
