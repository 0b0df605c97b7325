/*
 * Extends a paging refresh layout so that a page too short to fill the list still loads the next
 * page. addDataApp checks this right after a page is added. onFirstPagePreloadistener, registered
 * on the adapter from onFinishInflate, checks it when the last row is bound. Each path sets state
 * to Loading before calling onLoadMore, so the other path's state checks do not start a second
 * load.
 */
package com.elrimex.elrimex.kotlin.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.listener.OnBindViewHolderListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class AppPageRefreshLayout : PageRefreshLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Counts a null or empty page as the end of the data. An empty page returns right after
     * adding, so only a non-empty page can start an early load.
     */
    fun addDataApp(data: List<Any?>?, adapter: BindingAdapter? = null, addAction: (BindingAdapter) -> Boolean = { true }) {
        super.addData(data, adapter, nodata@{
            return@nodata isListEmpty(data)
        }, addAction)
        if (isListEmpty(data)) {
            return
        }

        // A non-empty page that does not fill the screen triggers the next load right away
        adapter?.let { adapter ->
            if (!(addAction(adapter) && enableLoadMore && (state == RefreshState.LoadFinish || state == RefreshState.None || state == RefreshState.RefreshFinish))) {
                return
            }

            rv?.run {
                (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                    if (adapter.itemCount - preloadIndex < linearLayoutManager.findLastVisibleItemPosition()) {
                        state = RefreshState.Loading
                        onLoadMore(this@AppPageRefreshLayout)
                    }
                }
            }

        }
    }

    var onFirstPagePreloadistener: OnBindViewHolderListener = object : OnBindViewHolderListener {
        // Runs 500 ms after the bind. State must still be None and pos must still be the last
        // index, so a page added in the meantime cancels the load.
        fun preloadIfAtEnd(layout: AppPageRefreshLayout, adapter: BindingAdapter, pos: Int) {
            if (layout.state == RefreshState.None && layout.enableLoadMore && !layout.disableContentWhenLoading
                && layout.preloadIndex != -1 && adapter.itemCount - 1 == pos
            ) {
                layout.state = RefreshState.Loading
                layout.onLoadMore(layout)
            }
        }

        override fun onBindViewHolder(
            rv: RecyclerView,
            adapter: BindingAdapter,
            holder: BindingAdapter.BindingViewHolder,
            position: Int
        ) {
            // With 20 items, preloadIndex 3 gives 17 <= 19 and fires at position 19. preloadIndex
            // 0 gives 20 <= 19 and never fires.
            if (enableLoadMore && !disableContentWhenLoading &&
                preloadIndex != -1 && adapter.itemCount - preloadIndex <= position &&
                adapter.itemCount - 1 == position
            ) {
                postDelayed({ preloadIfAtEnd(this@AppPageRefreshLayout, adapter, position) }, 500)
            }
        }
    }

    private fun isListEmpty(list: List<Any?>?) = list.isNullOrEmpty()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The adapter may be set after inflation, so registration is retried on each layout
        // change, and the contains check keeps the listener from being added twice.
        rv?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val adapter = rv?.adapter
            if (adapter is BindingAdapter) {
                if (!adapter.onBindViewHolders.contains(onFirstPagePreloadistener)) {
                    adapter.onBindViewHolders.add(onFirstPagePreloadistener)
                }
            }
        }
    }
}
