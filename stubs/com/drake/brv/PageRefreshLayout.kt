// Stand-in for BRV (com.drake.brv): a pull-to-refresh layout that pages a BindingAdapter (refresh, load more, empty view).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.reflect.KFunction1

/**
 * Wraps one content view (holding a RecyclerView). Pulling down or [autoRefresh] resets [index] to
 * the first page and runs the refresh block; scrolling to the end runs the load-more block; each
 * [addData] shows a page and moves [index] on.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /** The first page number. */
    var startIndex = 1

    /** The page number the next request asks for. */
    var index = startIndex

    /** Load more starts when the last visible row is this close to the end (-1 turns preloading off). */
    var preloadIndex = 3

    var state: RefreshState = RefreshState.None

    /** True once a page has been shown. */
    var loaded = false
        private set

    /** The layout shown by [showEmpty]; from the XML attribute empty_layout (any namespace) when the layout sets it. */
    var emptyLayout: Int = View.NO_ID

    private var enableLoadMoreFlag = true
    private var noMoreData = false

    val enableLoadMore: Boolean get() = enableLoadMoreFlag

    /** Rows stay touchable while a page loads. */
    val disableContentWhenLoading: Boolean get() = false

    private var refreshBlock: (PageRefreshLayout.(Any?) -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.(Any?) -> Unit)? = null
    private var emptyBlock: (View.(Any?) -> Unit)? = null
    private val childrenBeforeInflate: Int = childCount
    private var contentFrame: FrameLayout? = null
    private var emptyView: View? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "empty_layout") {
                    emptyLayout = attrs.getAttributeResourceValue(i, View.NO_ID)
                }
            }
        }
        setOnRefreshListener {
            index = startIndex
            state = RefreshState.Refreshing
            noMoreData = false
            refreshBlock?.invoke(this, null)
        }
    }

    /** The RecyclerView inside the content. */
    val rv: RecyclerView?
        get() = contentFrame?.let { findRecyclerView(it) } ?: findRecyclerView(this)

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The content goes into a frame so that the empty view can be shown over it.
        if (childCount > childrenBeforeInflate && contentFrame == null) {
            val content = getChildAt(childrenBeforeInflate)
            removeView(content)
            val frame = FrameLayout(context)
            frame.addView(content, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(frame, childrenBeforeInflate, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            contentFrame = frame
        }
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0 && dx <= 0) return
                val adapter = recyclerView.adapter ?: return
                val lm = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
                val last = lm?.findLastVisibleItemPosition() ?: return
                val distance = if (preloadIndex < 0) 0 else preloadIndex
                if (last >= adapter.itemCount - 1 - distance) startLoadMore()
            }
        })
    }

    override fun canChildScrollUp(): Boolean {
        val list = rv
        if (list != null && list.isShown) return list.canScrollVertically(-1)
        return super.canChildScrollUp()
    }

    private fun startLoadMore() {
        if (!enableLoadMoreFlag || noMoreData || state != RefreshState.None || loadMoreBlock == null) return
        state = RefreshState.Loading
        onLoadMore(this)
    }

    // ---------------- callbacks ----------------

    fun onRefresh(block: PageRefreshLayout.(Any?) -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onRefresh(block: KFunction1<PageRefreshLayout, Unit>): PageRefreshLayout =
        onRefresh { block.invoke(this) }

    fun onLoadMore(block: PageRefreshLayout.(Any?) -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun onLoadMore(block: KFunction1<PageRefreshLayout, Unit>): PageRefreshLayout =
        onLoadMore { block.invoke(this) }

    /** Runs the load-more block for [refreshLayout] (the caller sets [state] to Loading). */
    fun onLoadMore(refreshLayout: PageRefreshLayout) {
        loadMoreBlock?.invoke(refreshLayout, null)
    }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        emptyBlock = block
        return this
    }

    @JvmName("onEmptyWithView")
    fun onEmpty(block: (View, Any) -> Unit): PageRefreshLayout =
        onEmpty { tag -> block(this, tag ?: Unit) }

    // ---------------- switches ----------------

    fun setEnableLoadMore(enabled: Boolean): PageRefreshLayout {
        enableLoadMoreFlag = enabled
        return this
    }

    fun setEnableRefresh(enabled: Boolean): PageRefreshLayout {
        isEnabled = enabled
        return this
    }

    // ---------------- paging ----------------

    /** Shows the spinner and refreshes from the first page. */
    fun autoRefresh(): Boolean {
        isRefreshing = true
        index = startIndex
        state = RefreshState.Refreshing
        noMoreData = false
        post { refreshBlock?.invoke(this, null) }
        return true
    }

    /** Refreshes from the first page without the spinner. */
    fun refresh() {
        index = startIndex
        state = RefreshState.Refreshing
        noMoreData = false
        refreshBlock?.invoke(this, null)
    }

    /**
     * Shows one page: on the first page the models are replaced (an empty first page shows the
     * empty view), later pages are appended. [hasMore] decides whether load more stays on.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter ?: return
        if (state == RefreshState.Refreshing || index == startIndex) {
            target.models = data
            if (isEmpty()) {
                index += 1
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        showContent()
        index += 1
        finish(true, target.hasMore())
    }

    /** Ends the refresh or load in progress; [hasMore] false stops load more until the next refresh. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        isRefreshing = false
        if (success) loaded = true
        noMoreData = !hasMore
        state = RefreshState.None
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        val frame = contentFrame ?: return
        if (emptyView == null && emptyLayout != View.NO_ID) {
            emptyView = LayoutInflater.from(context).inflate(emptyLayout, frame, false)
            frame.addView(emptyView)
        }
        val view = emptyView ?: return
        view.visibility = View.VISIBLE
        emptyBlock?.invoke(view, tag)
    }

    fun showContent() {
        emptyView?.visibility = View.GONE
    }
}
