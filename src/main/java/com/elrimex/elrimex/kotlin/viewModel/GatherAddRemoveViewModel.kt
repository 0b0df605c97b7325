/*
 * Backs a screen for choosing threads to add to or remove from a gather, and pageType picks the
 * mode. In mode 0 it lists the logged-in user's own threads and confirm adds the chosen tids. In
 * mode 1 it lists the gather's threads and confirm deletes them. getDatas fetches a page, wraps
 * each thread in GatherThreadCheckedModel, drops repeats through recordSet and posts a Result of
 * PageDatas to pageDatas. The caller fills gatherId and selectedTids before calling confirm, whose
 * outcome arrives as a code in confirmResult, with the companion functions serving as the
 * getResult callbacks that write both LiveData fields.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.lifecycle.MutableLiveData
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.PageDatas
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.extendfun.extraHasGatherId
import com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.util.RecordSetUtil

class GatherAddRemoveViewModel : BasicViewModel() {

    /**
     * 0 means add mode and 1 means remove mode; confirm does nothing for any other value, while
     * getDatas sends it down the remove-mode listing.
     */
    var pageType = 0
    var maxSelectedCount = 10//可选取的最大帖子数量
    var gatherId = ""
    /**
     * Thread ids chosen by the user; confirm sends them comma-joined, so {12, 34} becomes "12,34".
     */
    var selectedTids = mutableSetOf<Long>()

    /**
     * Keys each loaded thread by its tid as a string so a thread already recorded on an earlier
     * page is not listed again; a model with no tid maps to "", which illegal flags.
     */
    val recordSet = object : RecordSetUtil.RecordSet<GatherThreadCheckedModel, String>() {
        override fun getValue(model: GatherThreadCheckedModel?): String {
            return model?.tid?.toString() ?: ""
        }

        override fun illegal(value: String?): Boolean {
            return value.isNullOrEmpty()
        }

        override fun contains(element: String?) = super.contains(element)
        override fun remove(element: String?) = super.remove(element)
        override val size: Int
            get() = super.size
    }

    var pageDatas = MutableLiveData<Result<PageDatas<GatherThreadCheckedModel>>>()

    /**
     * Stays 0 until a confirm finishes, then holds 1 or -1 for add success or failure and 2 or -2
     * for delete success or failure.
     */
    var confirmResult = MutableLiveData(0)

    fun confirm() {
        when (pageType) {
            0 -> {
                getResult(true, block = {
                    RetrofitFactory.instance.getService(ApiService::class.java)
                        .addGatherThreadBatch(gatherId, selectedTids.joinToString(","))
                }) { handleAddResult(this, it) }
            }
            1 -> {
                getResult(true, block = {
                    RetrofitFactory.instance.getService(ApiService::class.java)
                        .delGatherThreadBatch(gatherId, selectedTids.joinToString(","))
                }) { handleDelResult(this, it) }
            }
        }
    }

    //ViewModel获取数据的时候，pageIndex为1时，是刷新数据
    fun getDatas(pageIndex: Int) {
        getResult(true, block = {
            if (pageType == 0) {
                val datas = RetrofitFactory.instance.getService(ApiService::class.java)
                    .getUserThread(LoginUser.userId, 0, page = pageIndex, perPage = 20)
                // A refresh clears the recorded tids first, otherwise tids recorded before the
                // refresh could keep the reloaded threads out of the list.
                if (pageIndex == 1) {
                    recordSet.clear()
                }
                val list = mutableListOf<GatherThreadCheckedModel>()
                datas.my_thread_list?.forEach {
                    if (it.status == "0" && it.is_private == 0 && !CommonUtil.isBoard(it.fid) && !extraHasGatherId(it.extra)) {//只有非删除状态的才可显示
                        val ap = GatherThreadCheckedModel(it)
                        // Only threads that recordSet accepts go into the page list, so duplicates
                        // across pages are skipped.
                        if (recordSet.addValue(ap)) {
                            list.add(ap)
                        }
                    }
                }
                // The add-mode response's total_count needs converting to Int, unlike the
                // remove-mode one.
                PageDatas(list, datas.total_count.toInt(), pageIndex, datas.per_page)
            } else {
                val datas = RetrofitFactory.instance.getService(ApiService::class.java)
                    .getGatherThreadPageInfo(
                        LoginUser.userId.toString(),
                        gatherId,
                        "desc",
                        pageIndex
                    )
                if (pageIndex == 1) {
                    recordSet.clear()
                }
                val list = mutableListOf<GatherThreadCheckedModel>()
                datas.thread_list?.forEach {
                    it.gatherActivityhandle()
                    val ap = GatherThreadCheckedModel(it)
                    if (recordSet.addValue(ap)) {
                        list.add(ap)
                    }
                }
                PageDatas(list, datas.total_count, pageIndex, datas.per_page)
            }
        }) { postPageDatas(this, it) }
    }

    companion object {
        private fun postPageDatas(
            viewModel: GatherAddRemoveViewModel,
            result: Result<PageDatas<GatherThreadCheckedModel>>
        ) {
            viewModel.pageDatas.value = result
        }

        private fun handleAddResult(viewModel: GatherAddRemoveViewModel, result: Result<Success>) {
            viewModel.confirmResult.value =
                if (result.isSuccess && result.getOrNull()?.success == true) {
                    1
                } else {
                    -1
                }
        }

        private fun handleDelResult(viewModel: GatherAddRemoveViewModel, result: Result<Success>) {
            viewModel.confirmResult.value =
                if (result.isSuccess && result.getOrNull()?.success == true) {
                    2
                } else {
                    -2
                }
        }
    }

}
