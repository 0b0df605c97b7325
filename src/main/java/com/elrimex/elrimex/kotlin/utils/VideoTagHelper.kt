/*
 * Loads video content-declaration tags through the view model's getResult and keeps the user's
 * chosen tags in a list. That list is turned into display text and a space-separated id string.
 * The selection is only ever replaced as a whole, from the dialog's confirm callback or from saved
 * post data, and is always stored sorted by id.
 */
package com.elrimex.elrimex.kotlin.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.ShengMingTag
import com.elrimex.elrimex.kotlin.api.response.VideoTag
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.fragment.VideoContentDeclarationDialogFragment
import com.elrimex.elrimex.model.PostThreadData

/**
 * 视频内容声明标签的加载与状态管理助手
 */
class VideoTagHelper(private val viewModel: BasicViewModel) {

    /**
     * Receives every result of loadVideoTags, whether it succeeded or failed.
     */
    val videoTags = MutableLiveData<Result<ShengMingTag>>()
    val selectedVideoTags = ArrayList<VideoTag>()

    var onTagsLoaded: VideoTagCallback? = null
    var onAllTagsLoaded: AllTagsLoadedCallback? = null

    fun loadVideoTags(fid: Long, tid: Long) {
        viewModel.getResult({
            RetrofitFactory.getInstance().getService(ApiService::class.java)
                .getShengMingTagByFidTid(fid, tid)
        }) { result ->
            videoTags.value = result
            // The callback fires only for a successful result with non-null tags, so a failure
            // reaches only videoTags.
            result.getOrNull()?.tags?.let { tags ->
                onTagsLoaded?.onTagsLoaded(tags)
            }
        }
    }

    fun loadAllTags() {
        viewModel.getResult({
            RetrofitFactory.getInstance().getService(ApiService::class.java)
                .getShengMingTag()
        }) { result ->
            val hasData = result.getOrNull()?.tags?.isNotEmpty() ?: false
            // hasData is false on failure, on null tags, or on an empty list.
            onAllTagsLoaded?.onLoaded(hasData)
        }
    }

    /**
     * Tags are ordered by is_multi first and by id within each group, then joined with an
     * ideographic comma.
     */
    fun buildVideoTagText(): String = selectedVideoTags
        .sortedWith(compareBy({ it.is_multi }, { it.id }))
        .joinToString("\u3001") { it.name }

    fun buildSelectedVideoTagIds(): String {
        val sb = StringBuilder()
        if (selectedVideoTags.isNotEmpty()) {
            selectedVideoTags.forEach { tag ->
                sb.append(tag.id).append(" ")
            }
        }
        // Drops the trailing space, so ids 3 and 7 give "3 7", and an empty selection gives "".
        return if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
    }

    fun onClickVideoTagLayout(fragmentManager: FragmentManager, onConfirm: () -> Unit) {
        // The dialog gets a copy, so the selection changes only when the user confirms.
        VideoContentDeclarationDialogFragment.newInstance(ArrayList(selectedVideoTags)) { list ->
            updateSelectedVideoTags(list)
            onConfirm()
        }.show(fragmentManager, "video_content_declaration_dialog")
    }

    /**
     * Overload that lets callers pass a Runnable instead of a Kotlin lambda.
     */
    fun onClickVideoTagLayout(fragmentManager: FragmentManager, onConfirm: Runnable) {
        onClickVideoTagLayout(fragmentManager) { onConfirm.run() }
    }

    fun updateSelectedVideoTags(list: List<VideoTag>) {
        selectedVideoTags.clear()
        // Sorting here keeps the id string in ascending id order.
        selectedVideoTags.addAll(list.sortedBy { it.id })
    }

    fun isVideoTagValid(forceRequired: Boolean): Boolean {
        return !forceRequired || selectedVideoTags.isNotEmpty()
    }

    fun saveToPostThreadData(pt: PostThreadData) {
        pt.selectedTagIds = buildSelectedVideoTagIds()
        pt.videoTags = ArrayList(selectedVideoTags)
    }

    fun restoreFromPostThreadData(pt: PostThreadData): Boolean {
        val videoTags = pt.videoTags
        // Returns false and leaves the current selection unchanged when the saved tags are null or
        // empty.
        if (!videoTags.isNullOrEmpty()) {
            updateSelectedVideoTags(videoTags)
            return true
        }
        return false
    }
}
