/*
 * Shows a bottom-anchored dialog of checkbox tags for declaring video content and returns the
 * chosen tags to its caller. The view model loads the tag list. Tags with is_multi 0 form the
 * required group and tags with is_multi 1 form the optional group, and both groups write into one
 * selection map keyed by tag id. The selection starts from the list passed to newInstance and is
 * redrawn each time the tag list arrives. Checkbox listeners then keep the map current as the user
 * clicks. On confirm, the selection is sorted by id and sent both as a fragment result and through
 * the optional callback, and then the dialog closes.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.DialogVideoContentDeclarationBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.api.response.VideoTag
import com.elrimex.elrimex.kotlin.extendfun.shortToast
import com.elrimex.elrimex.kotlin.viewModel.VideoContentDeclarationViewModel
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment
import com.elrimex.elrimex.task.TaskCallBack

/**
 * The callback is held only by this instance, because newInstance puts only the selected tags into
 * the arguments bundle.
 */
class VideoContentDeclarationDialogFragment @JvmOverloads constructor(
    private val callBack: TaskCallBack<java.util.ArrayList<VideoTag>>? = null
) : BaseDialogFragment(R.layout.dialog_video_content_declaration) {

    private val binding by viewBindingFragment { f -> DialogVideoContentDeclarationBinding.bind(f.requireView()) }
    private val viewModel: VideoContentDeclarationViewModel by viewModels()

    /**
     * Current selection across both groups, keyed by tag id; views are synced from it and confirm
     * reads from it, so a duplicate id keeps only the last tag stored.
     */
    private val selectedTagMap = linkedMapOf<Int, VideoTag>()
    /**
     * Required-group boxes by tag id, rebuilt on every render; the exclusive-tag logic uses them
     * to check or uncheck boxes directly.
     */
    private val requiredCheckBoxMap = linkedMapOf<Int, AppCompatCheckBox>()
    private val optionalCheckBoxMap = linkedMapOf<Int, AppCompatCheckBox>()

    //“内容无需标注”标签的id，选中时与其他必选标签互斥
    private var noNeedMarkTagId: Int? = null
    /**
     * Set while this code changes required boxes itself, so the listener those changes fire
     * returns at once instead of re-entering onRequiredTagChanged.
     */
    private var isUpdatingRequiredState = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs once the dialog window exists: it pins the window to the bottom at full width and
     * wrap-content height, with a transparent background and no decor padding.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val p = attributes
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = p
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The selection is restored before observing, so the first render already knows which boxes to
     * check; the tag request is sent last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreSelection()
        observeData()
        initClick()
        viewModel.getShengMingTag()
    }

    private fun initClick() {
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
    }

    private fun observeData() {
        // A failed or null result, or one without tags, leaves the current views as they are.
        viewModel.tagList.observe(this) { result ->
            result?.getOrNull()?.tags?.let { renderTags(it) }
        }
    }

    private fun restoreSelection() {
        // Cleared first, so every view creation starts again from the arguments and drops earlier
        // clicks.
        selectedTagMap.clear()
        getArgumentSelectedTags().forEach { selectedTagMap[it.id] = it }
    }

    private fun getArgumentSelectedTags(): ArrayList<VideoTag> {
        // A missing or differently typed argument gives an empty list, so the dialog opens with
        // nothing checked.
        return arguments?.getSerializable(KEY_SELECTED_TAGS) as? ArrayList<VideoTag> ?: arrayListOf()
    }

    private fun renderTags(tags: List<VideoTag>) {
        // Resetting maps, the exclusive id and both containers lets a repeated delivery of the
        // list replace the views instead of adding to them.
        requiredCheckBoxMap.clear()
        optionalCheckBoxMap.clear()
        noNeedMarkTagId = null
        binding.requiredContainer.removeAllViews()
        binding.optionalContainer.removeAllViews()

        // A tag whose is_multi is neither 0 nor 1 appears in neither group; each group is shown in
        // id order.
        val requiredTags = tags.filter { it.is_multi == 0 }.sortedBy { it.id }
        val optionalTags = tags.filter { it.is_multi == 1 }.sortedBy { it.id }

        // The match is on the exact name, so exclusivity applies only when the list has a required
        // tag with that name.
        requiredTags.firstOrNull { it.name == NO_NEED_MARK_TEXT }?.let { noNeedMarkTagId = it.id }

        //“内容无需标注”与其他必选标签同时选中时，只保留“内容无需标注”
        noNeedMarkTagId?.let { noNeedId ->
            val selectedRequiredIds = getSelectedRequiredIds()
            // Example: the arguments select required ids 3 and 5, where 5 is the exclusive tag;
            // both are removed and only 5 is put back. Optional selections stay, because only
            // is_multi 0 ids were collected.
            if (selectedRequiredIds.contains(noNeedId) && selectedRequiredIds.size > 1) {
                selectedRequiredIds.forEach { selectedTagMap.remove(it) }
                requiredTags.firstOrNull { it.id == noNeedId }?.let { selectedTagMap[it.id] = it }
            }
        }

        binding.tvRequiredTitle.visibility = if (requiredTags.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvOptionalTitle.visibility = if (optionalTags.isNotEmpty()) View.VISIBLE else View.GONE
        binding.requiredContainer.visibility = if (requiredTags.isNotEmpty()) View.VISIBLE else View.GONE
        binding.optionalContainer.visibility = if (optionalTags.isNotEmpty()) View.VISIBLE else View.GONE

        requiredTags.forEach { tag ->
            val checkBox = createCheckBox(tag, isRequired = true)
            requiredCheckBoxMap[tag.id] = checkBox
            binding.requiredContainer.addView(checkBox)
        }

        optionalTags.forEach { tag ->
            val checkBox = createCheckBox(tag, isRequired = false)
            optionalCheckBoxMap[tag.id] = checkBox
            binding.optionalContainer.addView(checkBox)
        }

        // Re-syncs every box with the map after the normalization above.
        applySelectionToViews()
    }

    private fun createCheckBox(tag: VideoTag, isRequired: Boolean): AppCompatCheckBox {
        val checkBox = AppCompatCheckBox(ContextThemeWrapper(requireContext(), R.style.VideoContentDeclarationCheckBoxStyle)).apply {
            id = View.generateViewId()
            text = tag.name
            isChecked = selectedTagMap.containsKey(tag.id)
            setOnCheckedChangeListener { _, checked ->
                if (isRequired) {
                    onRequiredTagChanged(tag, checked)
                } else {
                    updateSelectedTagState(tag, checked)
                }
            }
        }
        return checkBox
    }

    /**
     * Checking the exclusive tag clears every other required tag; checking any other required tag
     * clears the exclusive tag; unchecking just updates the map.
     */
    private fun onRequiredTagChanged(tag: VideoTag, checked: Boolean) {
        if (isUpdatingRequiredState) return
        isUpdatingRequiredState = true
        val noNeedId = noNeedMarkTagId
        if (noNeedId != null && tag.id == noNeedId && checked) {
            val selectedRequiredIds = getSelectedRequiredIds()
            selectedRequiredIds.forEach { selectedTagMap.remove(it) }
            // Setting each box fires its listener, which the guard stops, so the map is updated
            // here by hand using copies of the clicked tag with each box's id and label; the
            // copies keep the clicked tag's is_multi of 0.
            requiredCheckBoxMap.forEach { (id, box) ->
                val isSelected = id == tag.id
                box.isChecked = isSelected
                if (isSelected) {
                    requiredCheckBoxMap[id]?.text?.toString()?.let { updateSelectedTagState(tag.copy(id = id, name = it), true) }
                } else {
                    requiredCheckBoxMap[id]?.text?.toString()?.let { updateSelectedTagState(tag.copy(id = id, name = it), false) }
                }
            }
        } else {
            updateSelectedTagState(tag, checked)
            // Example: with exclusive id 5 selected, the user checks id 3; 3 is added, box 5 is
            // unchecked (its listener is blocked by the guard), and 5 is removed by hand.
            if (checked && noNeedId != null && selectedTagMap.containsKey(noNeedId)) {
                requiredCheckBoxMap[noNeedId]?.isChecked = false
                selectedTagMap.remove(noNeedId)
            }
        }
        isUpdatingRequiredState = false
    }

    private fun updateSelectedTagState(tag: VideoTag, checked: Boolean) {
        if (checked) {
            selectedTagMap[tag.id] = tag
        } else {
            selectedTagMap.remove(tag.id)
        }
    }

    private fun applySelectionToViews() {
        // The guard covers only the required boxes; optional listeners here only write the same
        // state back into the map.
        isUpdatingRequiredState = true
        requiredCheckBoxMap.forEach { (id, box) ->
            box.isChecked = selectedTagMap.containsKey(id)
        }
        isUpdatingRequiredState = false

        optionalCheckBoxMap.forEach { (id, box) ->
            box.isChecked = selectedTagMap.containsKey(id)
        }
    }

    private fun getSelectedRequiredIds(): List<Int> {
        return selectedTagMap.filterValues { it.is_multi == 0 }.keys.toList()
    }

    private fun getSelectedTags(): List<VideoTag> {
        // Sorted by id, so the order of clicks never affects the result.
        return selectedTagMap.values.sortedBy { it.id }
    }

    private fun onConfirmClick() {
        val selectedTags = getSelectedTags()
        val hasRequiredTag = selectedTags.any { it.is_multi == 0 }
        // At least one is_multi 0 tag is needed; otherwise a toast is shown and the dialog stays
        // open.
        if (!hasRequiredTag) {
            "请选择视频内容声明的必选标签".shortToast()
            return
        }
        val resultTags = ArrayList(selectedTags)
        // Listeners on the parent fragment manager receive the selection under REQUEST_KEY, and
        // the callback receives it as well; each gets its own list copy.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(KEY_SELECTED_TAGS to resultTags)
        )
        callBack?.onTaskDataCallback(ArrayList(selectedTags))
        // Dismisses even if state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_SELECTED_TAGS = "selected_tags"
        private const val NO_NEED_MARK_TEXT = "内容无需标注"
        const val REQUEST_KEY = "video_content_declaration_request"

        fun newInstance(
            selectedTags: ArrayList<VideoTag> = arrayListOf(),
            callBack: TaskCallBack<java.util.ArrayList<VideoTag>>? = null
        ): VideoContentDeclarationDialogFragment {
            val fragment = VideoContentDeclarationDialogFragment(callBack)
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_SELECTED_TAGS, selectedTags)
            }
            return fragment
        }
    }
}
