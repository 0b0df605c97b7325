/*
 * Fetches the declaration tags on each call and posts the outcome to tagList as a Result, so
 * observers get either the tag data or the error.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.response.ShengMingTag
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.extendfun.httpCommonHandle
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class VideoContentDeclarationViewModel : BasicViewModel() {

    val tagList = MutableLiveData<Result<ShengMingTag>>()

    /**
     * 获取各种标签
     */
    fun getShengMingTag() {
        viewModelScope.launch {
            try {
                // Setting value directly works because viewModelScope runs on the main thread.
                tagList.value = Result.success(getApi(ApiService::class.java).getShengMingTag())
            } catch (e: CancellationException) {
                // 协程取消时不处理
            } catch (e: Exception) {
                // Cancellation is caught before this, so a cancelled request neither runs the
                // shared handler nor posts a failure.
                httpCommonHandle(e, false)
                tagList.value = Result.failure(e)
            }
        }
    }
}
