/*
 * Sends like and unlike requests for posts and batch-loads each list item's liked state, as
 * extension helpers on BasicViewModel and lists. zanBaseRequest first runs mustDoRealName, which
 * either opens the real-name screen through LoginActivity or runs doZanRequest. doZanRequest picks
 * the board or normal endpoint and routes the Result to onZanRateResult or onCancelZanResult,
 * which update the item through zanStatusUpdate. addZanDatas joins the tidPid of every
 * ZanAndShareData in a list, calls isRatedBatch once, and writes isZan back onto those same items.
 */
package com.elrimex.elrimex.kotlin.extendfun

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData
import com.elrimex.elrimex.communication.data.IsRatedBatchResponseData
import com.elrimex.elrimex.communication.data.ThreadRateResponseData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Success
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.model.ZanAndShareData
import com.elrimex.elrimex.util.LoggerUtil
import kotlinx.coroutines.launch

/**
 * Marks the item liked when code is 1 or error is 2060702, and shows the no-permission toast when
 * error is 2020108. A failed Result gives null from getOrNull, so nothing happens.
 */
fun onZanRateResult(data: ZanAndShareData?, rst: Result<*>) {
    val rateRsp = rst.getOrNull()
    when {
        rateRsp is ThreadRateResponseData && (rateRsp.code == 1L || rateRsp.error == 2060702L) -> {
            data?.zanStatusUpdate(true)
        }
        rateRsp is ThreadRateResponseData && rateRsp.error == 2020108L -> {
            ToastShow.toastShortMessage(R.string.no_permission)
        }
    }
}

/**
 * Only code 1 on a CancleRateForAppResponseData clears the liked state; any other outcome leaves
 * the item unchanged.
 */
fun onCancelZanResult(data: ZanAndShareData?, rst: Result<*>) {
    val cancelRateRsp = rst.getOrNull()
    when {
        cancelRateRsp is CancleRateForAppResponseData && (cancelRateRsp.code == 1L) -> {
            data?.zanStatusUpdate(false)
        }
    }
}

fun doZanRequest(cancel: Boolean,
                 model: BasicViewModel,
                 forumId: Long,
                 threadId: Long,
                 pid: String,
                 formHash: String,
                 data: ZanAndShareData?) {
    // When cancel is true the unlike endpoints are used, otherwise the rate endpoints.
    // CommonUtil.isBoard(forumId) picks the board variant, and only rateBoard receives forumId.
    if (cancel) {
        model.getResult({
            model.getApi(ApiService::class.java).run { if (CommonUtil.isBoard(forumId)) cancelRateForAppBoard(threadId, pid, formHash) else cancelRateForApp(threadId, pid, formHash) }
        }) { onCancelZanResult(data, it) }
    } else {
        model.getResult({
            model.getApi().run { if (CommonUtil.isBoard(forumId)) rateBoard(forumId, threadId, pid, formHash) else rate(threadId, pid, formHash) }
        }) { onZanRateResult(data, it) }
    }
}

/**
 * Suspends on the network call. Any exception is logged and the list is left unchanged.
 */
suspend fun List<*>?.addZanDatas() {
    try {
        // A null or empty list returns here before any request is made.
        val objectIds = getObjectIds() ?: return
        val service = RetrofitFactory.getInstance().getService(ApiService::class.java)
        val rsp = service.isRatedBatch(objectIds)
        handleZanDatas(rsp)
    } catch (e: Exception) {
        LoggerUtil.error(e)
    }
}

private fun List<*>?.getObjectIds(): String? {
    if (this.isNullOrEmpty()) {
        return null
    }
    val sb = StringBuilder()
    this.forEachIndexed { _, obj ->
        if (obj is ZanAndShareData && !obj.tidPid.isNullOrBlank()) {
            // A separator goes before every id after the first one appended, so
            // three valid items give "t1,t2,t3".
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(obj.tidPid)
        }
    }
    return sb.toString()
}

private fun List<*>?.handleZanDatas(rsp: IsRatedBatchResponseData?) {
    if (this.isNullOrEmpty() || rsp == null) {
        return
    }
    val map = rsp.is_zan_map ?: return
    this.forEachIndexed { _, obj ->
        if (obj is ZanAndShareData && !obj.tidPid.isNullOrBlank()) {
            // Items whose tidPid is missing from the map, or maps to false or null, get isZan
            // false. For example, the map {"a": true} with items a and b gives a true and b false.
            obj.isZan = map[obj.tidPid] == true
        }
    }
}

fun BasicViewModel.mustDoRealName(context: Context, action: () -> Unit) {
    viewModelScope.launch {
        // A non-blank mobile on LoginUser skips the server check and leads straight to action.
        val mustRealNameRsp: Success? = if (LoginUser.mobile.isNullOrBlank().not()) {
            Success(false)
        } else {
            try {
                val service = RetrofitFactory.getInstance().getService(ApiService::class.java)
                service.mustDoRealName()
            } catch (e: Exception) {
                // A failed check yields null, so neither the real-name screen nor action runs.
                null
            }
        }
        mustRealNameRsp?.run {
            if (success) {
                LoginActivity.startRenzheng(context)
            } else {
                action.invoke()
            }
        }
    }
}

fun BasicViewModel.zanBaseRequest(context: Context,
                                  cancel: Boolean,
                                  forumId: Long,
                                  threadId: Long,
                                  pid: String,
                                  formHash: String,
                                  data: ZanAndShareData?) {
    // The request is only sent after the real-name gate passes, and this view model is passed as
    // the model.
    mustDoRealName(context) {
        doZanRequest(cancel, this, forumId, threadId, pid, formHash, data)
    }
}
