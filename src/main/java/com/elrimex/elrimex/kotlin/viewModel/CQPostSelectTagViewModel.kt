/*
 * Loads forum tags for a fid and city into the tagList LiveData, and turns text written into
 * stateFlow into a debounced tag search exposed as searchResult. A search runs only for non-empty
 * text after 200 ms without a new value, and flatMapLatest drops a still-running search when newer
 * text arrives.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.ForumTag
import com.elrimex.elrimex.kotlin.api.response.SearchTag
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.model.TagCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CQPostSelectTagViewModel: BasicViewModel() {

    val tagList = MutableLiveData<Result<ForumTag>>()
    val forumTag = mutableListOf<TagCommon>()
    val stateFlow = MutableStateFlow("")
    var fid: Long = 0
    var cityName = ""

    // Debounced tag search; a failed request still emits a result carrying the keyword
    val searchResult: LiveData<SearchTag> = stateFlow.debounce(200)
        .filter {
            // Empty text, including the initial value of stateFlow, never triggers a request.
            it.isNotEmpty()
        }.flowOn(Dispatchers.IO).flatMapLatest { searchTag ->
            flow {
                // Sets keyword on the response to the query that produced it.
                emit(RetrofitFactory.getInstance().getService(ApiService::class.java).searchForumTag(searchTag).apply {
                    keyword = searchTag
                })
            }.catch {
                emit(SearchTag(null, searchTag))
            }
        }.asLiveData()


    fun getTagList(fid: Long, cityName: String) {
        if (fid <= 0) {
            // A non-positive fid skips the request and posts null instead of a Result.
            tagList.value = null
            return
        }
        // The request lambda and the result callback are both handed to BasicViewModel's
        // getResult.
        getResult({ RetrofitFactory.getInstance().getService(ApiService::class.java).getForumTagListNew(fid, cityName) }, {
            tagList.setValue(it)
        })
    }
}
