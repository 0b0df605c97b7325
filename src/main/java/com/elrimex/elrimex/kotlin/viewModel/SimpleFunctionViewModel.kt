/*
 * Loads a paged list of hot recommended threads into a page layout and its recycler view, twenty
 * per request, with the city chosen by package. getDatas drives the flow. A refresh resets page to
 * 1, and the first page clears the list before new items are added, while later pages append. page
 * then moves on from the page number the server reports. mTidsRecord is shared across pages to
 * track items already seen. A single footer marks the last page.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.ActivitySimpleFunctioinBinding
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.HotThread
import com.elrimex.elrimex.kotlin.base.BaseViewModel
import com.elrimex.elrimex.util.RecordSetUtil

/**
 * 功能简单页面复用代码
 */
class SimpleFunctionViewModel : BaseViewModel<ActivitySimpleFunctioinBinding>() {
    var page = 1
    /**
     * The key record lives across calls and is cleared only when page 1 loads.
     */
    val mTidsRecord: RecordSetUtil.RecordSet<HotThread, String> = object : RecordSetUtil.RecordSet<HotThread, String>() {//防止出现重复内容
        override fun illegal(value: String?): Boolean {
            // Null or blank keys count as illegal, including the null that getValue returns.
            return value.isNullOrBlank()
        }

        override fun getValue(obj: HotThread?): String? {
            // For example, tid 42 and pid 7 give the key "42_7", while a tid of 0 or less gives
            // null.
            return if (obj != null && obj.tid > 0) obj.tid.toString() + "_" + obj.pid else null
        }
    }

    fun getDatas(isRefresh: Boolean) {
        if (isRefresh) page = 1
        getResult(true, block = {
            RetrofitFactory.instance.getService(ApiService::class.java).getHotRecomThread(page, 20
                    , "views", if (CommonUtil.isElrimexPackage()) "hangzhou" else "chongqing")
        }) {
            if (it.isSuccess) {
                it.getOrNull()?.let { hotThreadRespose ->
                    if (page == 1) {
                        // Page 1 clears the old items, the recorded keys and any footer, so a
                        // refresh starts empty.
                        vb.rv.models = null
                        mTidsRecord.clear()
                        vb.rv.bindingAdapter.run {
                            if (footerCount > 0) clearFooter()
                        }
                    }
                    // Records this page's keys alongside those from earlier pages.
                    mTidsRecord.addValuesRemoveDuplicate(hotThreadRespose.recom_thread_list)
                    vb.pageLayout.addDataApp(it.getOrNull()?.recom_thread_list?.onEach {
                        it.handle()
                    }, vb.rv.bindingAdapter) { adapter ->
                        hotThreadRespose.page < hotThreadRespose.max_page
                    }
                    // The footerCount check adds the footer once, for example when page 3 of
                    // max_page 3 arrives.
                    if (hotThreadRespose.page >= hotThreadRespose.max_page && vb.rv.bindingAdapter.footerCount == 0) {
                        vb.rv.bindingAdapter.addFooter("footer")
                    }
                    // The next request uses the server's page plus one, so page 2 leads to 3.
                    page = hotThreadRespose.page + 1
                }
            } else {
                // On failure the layout stops its loading state.
                vb.pageLayout.finish(false, true)
            }
        }
    }
}
