/*
 * Holds the state of a post being composed: its PostThreadData, the user-chosen tags, the selected
 * circle and the publish target, and exposes request results through LiveData. postThreadData is
 * lateinit, so it must be set, for example by initDraftData, before any tag, circle or fetch
 * method runs. Tags are merged into postThreadData.tags by preparePostData. Choosing a circle sets
 * fid and toggles canPost. getBoardPublishFid may redirect the post to another fid and city, then
 * emits 1 on post. Fetch methods pass a request lambda and a callback to getResult, and the
 * callback stores the Result in a LiveData.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.BaiduKeyWord
import com.elrimex.elrimex.kotlin.api.response.ForumTag
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.model.TagCommon
import com.elrimex.elrimex.kotlin.model.TagSimple
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.model.PostThreadData

import kotlin.Result

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CQPostViewModel : BasicViewModel() {

    var isEditMode: Boolean = false

    var draftId: Long = 0

    lateinit var postThreadData: PostThreadData

    val canPost: ObservableBoolean = ObservableBoolean(false)

    var gathers:Gathers? = null

    private val myGather: MutableLiveData<Result<Gathers>> = MutableLiveData()

    val userTag = mutableListOf<TagCommon>()

    /**
     * Joins the user tag names, then the business tag name, each followed by a space. For example,
     * user tags "a" and "b" with business tag "c" give "a b c", and no tags at all give an empty
     * string.
     */
    fun buildPostTags(): String {
        val sb = StringBuilder()
        if (userTag.isNotEmpty()) {
            userTag.forEach {
                sb.append(it.name).append(" ")
            }
        }

        postThreadData.businessTag?.let {
            sb.append(it.name).append(" ")
        }


        // Cutting one character removes the space appended after the last name.
        return if (sb.isNotEmpty()) {
            sb.substring(0, sb.length - 1)
        } else {
            ""
        }
    }

    /**
     * 将用户标签和业务标签拼接后写入 postThreadData.tags
     */
    fun preparePostData() {
        val tags = buildPostTags()

        postThreadData.tags = tags
    }

    fun removeUserTag(data:TagCommon){
        userTag.remove(data)
    }


    fun tryAddUserTag(data: TagCommon):String?{
        // Rejections return a message for the UI, and success returns null, so callers show any
        // non-null result.
        if(userTag.size >= 6){
            return "最多添加6个标签"
        }
        // Duplicates are matched by name, so a different TagCommon object with an existing name is
        // still refused.
        userTag.forEach {
            if(it.name == data.name){
                return "同一个标签只能添加1次"
            }
        }
        userTag.add(data)
        return null
    }


    val baiduTag: MutableLiveData<Result<BaiduKeyWord>> = MutableLiveData()

    fun getBaiduKeyWord() {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java)
                .getBaiduKeyWord(
                    postThreadData.title_post,
                    postThreadData.abstract_1
                )
        }) {
            baiduTag.value = it
        }
    }

    fun getMyGather() {
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java)
                .getMyGather(LoginUser.userId)
        }) {
            myGather.value = it
        }
    }

    private val businessTagList =
        MutableLiveData<Result<ForumTag>?>()

    fun getBusinessTagList() {
        // With no circle chosen, no request is made and the LiveData is cleared to null.
        if (postThreadData.fid <= 0) {
            businessTagList.value = null
            return
        }
        getResult({
            RetrofitFactory.instance.getService(ApiService::class.java)
                .getForumBusinessTagList(postThreadData.fid, postThreadData.postCity)
        }) {
            businessTagList.value = it
        }
    }

    fun updateCircle(data: CircleBBsItemResponseData) {
        postThreadData.theme = data.name
        postThreadData.fid = data.fid
        postThreadData.boardType = data.board_type
        // An fid of 0 means no real circle, so a default city replaces the item's city_name.
        postThreadData.postCity = if (data.fid == 0L) {
            "hangzhou" //默认杭州
        } else {
            data.city_name
        }
        // Posting is enabled only for a positive fid, the same rule initDraftData applies.
        canPost.set(postThreadData.fid > 0)
    }

    fun getBoardPublishFid() {
        // Any failure in the launched block, including the !! on a null fid response, still emits
        // post = 1, so the UI can proceed with the unchanged fid.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    post.value = 1
                }
            }
        }
        viewModelScope.launch(handler) {
           withContext(Dispatchers.IO){
               val fidInfo = RetrofitFactory.instance
                   .getService(ApiService::class.java)
                   .getBoardPublishFid(postThreadData.fid)!!

                // An empty publish_fid means there is no redirect target, and postThreadData stays
                // as it is.
                if (fidInfo.publish_fid.isNotEmpty()) {
                    val perm = RetrofitFactory.instance
                        .getService(ApiService::class.java)
                        .getPublishPerm(
                            fidInfo.publish_fid,
                            fidInfo.city_name
                        )

                    perm.ret_map?.run {
                        // The redirect applies only when the permission map holds true for that
                        // fid. A missing or false entry keeps the current toPostFid and postCity.
                        if (this[fidInfo.publish_fid] == true) {
                            postThreadData.toPostFid = fidInfo.publish_fid.toLong()
                            postThreadData.postCity = fidInfo.city_name
                        }
                    }
                }
            }
            // Reached after the IO block whether or not a redirect happened.
            withContext(Dispatchers.Main) {
                post.value = 1
            }
        }
    }

    val post: MutableLiveData<Int> = MutableLiveData()

    /**
     * A post counts as having video if it has either a video object or a non-empty file path.
     */
    fun hasVideo(): Boolean = postThreadData.videoData != null || !postThreadData.videoFile.isNullOrEmpty()

    fun initDraftData(draftId:Long,data: PostThreadData){
        this.draftId = draftId
        this.postThreadData = data
        // The id is also written into the data so it travels with the post.
        postThreadData.draftId = draftId
        this.isEditMode = postThreadData.isEdit
        canPost.set(postThreadData.fid > 0)
    }

    /**
     * Wraps each item as a TagCommon and finds the index of the current business tag by name. For
     * list [x, y], a current tag y gives index 1. A current tag z gives -1 and clears businessTag,
     * so no tag outside the list is kept.
     */
    fun buildBusinessTagState(list: List<TagSimple>?): BusinessTagState {
        if (list.isNullOrEmpty()) {
            postThreadData.businessTag = null
            return BusinessTagState(emptyList(), -1)
        }

        var selectedIndex = -1
        val libraryTags = arrayListOf<TagCommon>()
        for (index in list.indices) {
            val businessTag = TagCommon(list[index])
            val currentTag = postThreadData.businessTag
            // If several items share the name, the last match wins.
            if (currentTag != null && businessTag.name == currentTag.name) {
                selectedIndex = index
            }
            libraryTags.add(businessTag)
        }

        if (selectedIndex == -1) {
            postThreadData.businessTag = null
        }
        return BusinessTagState(libraryTags, selectedIndex)
    }

    /**
     * Exposes the private LiveData to observers outside this class.
     */
    val myGather_2 get() = myGather

    val businessTagList_2 get() = businessTagList
}
