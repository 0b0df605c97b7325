/*
 * Shows a bottom-anchored dialog for picking a post tag. It loads the tag list for the fid and
 * city name passed as arguments, shows it in a RecyclerView, and switches to search results while
 * the user types. initData copies the arguments into the view model and subscribes to tagList and
 * searchResult; initView then requests the tag list, and every text edit pushes the query into
 * stateFlow. The full list is cached in viewModel.forumTag so that clearing the search restores it
 * without a reload. Choosing a tag hands it to callBack and dismisses the dialog.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.CqPostSelectTagDialogBinding
import com.elrimex.elrimex.databinding.CqPostTagDialogItemBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.api.response.ForumTag
import com.elrimex.elrimex.kotlin.api.response.SearchTag
import com.elrimex.elrimex.kotlin.model.TagCommon
import com.elrimex.elrimex.kotlin.utils.EmojiFilter
import com.elrimex.elrimex.kotlin.viewModel.CQPostSelectTagViewModel
import com.elrimex.elrimex.task.TaskCallBack

class CQPostSelectTagDialog : BaseDialogFragment() {
    val viewModel: CQPostSelectTagViewModel by viewModels()
    private lateinit var binding: CqPostSelectTagDialogBinding

    var callBack: TaskCallBack<TagCommon>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.cq_post_select_tag_dialog, container, false
        )
        // initData must run before initView. initView calls getTagList with the fid and cityName
        // that initData stores, and the observers must exist before that request is made.
        initData()
        initView()
        initClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Show the dialog as a full-width panel anchored to the bottom of the screen
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            decorView.setPadding(0, 0, 0, 0)
            // Tapping outside the panel or pressing back closes the dialog without calling
            // callBack.
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    private fun setupTagAdapter(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // Every TagCommon model uses the same item layout, because getItemLayoutRes ignores both
        // the model and the position.
        bindingAdapter.addType<TagCommon>(::getItemLayoutRes)
        bindingAdapter.onBind {
            val binding = getBinding<CqPostTagDialogItemBinding>()
            val item = getModel<TagCommon>()
            // Both listeners are set on every bind. The root click acts only on non-custom tags
            // and the inner view click acts only on custom ones, so each row responds to just one
            // of them.
            binding.root.setOnClickListener {
                onTagItemClick(item, it)
            }
            binding.view.setOnClickListener {
                selectCustomTag(item, it)
            }
        }
    }

    private fun getItemLayoutRes(data: TagCommon, position: Int): Int {
        return R.layout.cq_post_tag_dialog_item
    }

    fun initData() {
        viewModel.apply {
            // Throws if the dialog was not built through getInstance, because both reads force
            // non-null arguments and a non-null city name.
            fid = arguments!!.getLong("fid")
            cityName = arguments!!.getString("cityName")!!
            tagList.observe(this@CQPostSelectTagDialog, ::onTagListResult)
            searchResult.observe(this@CQPostSelectTagDialog, ::onSearchResult)
        }
    }

    private fun onSearchResult(result: SearchTag?) {
        // Results that arrive after the box has been cleared are dropped, so they cannot overwrite
        // the restored full list.
        if (binding.searchText.text.toString().isEmpty()) return
        val tags = result?.tag_list
        if (result != null && tags != null) {
            val modelList = tags.let { tagList ->
                ArrayList<Any>().also { list ->
                    if (tagList.isNotEmpty()) {
                        var isHave = false
                        for (tag in tagList) {
                            // Example: the keyword is "coffee" and the results are "coffee shop"
                            // and "cafe". With no exact match, the list becomes custom "coffee",
                            // then "coffee shop", then "cafe". If one result equals "coffee", only
                            // the results are shown.
                            if (tag.topic_name == result.keyword) {
                                isHave = true
                            }
                            list.add(TagCommon(tag))
                        }
                        // Offer the typed keyword as a custom tag when no exact match exists
                        if (!isHave) {
                            list.add(0, TagCommon(result.keyword))
                        }
                    } else {
                        // An empty result list still offers the typed keyword as the single custom
                        // choice.
                        list.add(TagCommon(result.keyword))
                    }
                }
            }
            binding.rv.bindingAdapter.models = modelList
        }
    }

    private fun onSearchEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The editor action resubmits the current text, and returning true consumes the action so
        // the default handling does not run.
        viewModel.stateFlow.value = binding.searchText.text.toString()
        return true
    }

    private fun onTagListResult(result: Result<ForumTag?>?) {
        val tagResult = result?.getOrNull()
        val tagList = tagResult?.tag_list
        // A failed request or an empty list leaves both the shown list and the forumTag cache
        // unchanged.
        if (!tagList.isNullOrEmpty()) {
            val modelList = ArrayList<TagCommon>().also { list ->
                tagList.forEach {
                    list.add(TagCommon(it))
                }
            }
            binding.rv.bindingAdapter.models = modelList
            // The cache is replaced rather than appended to, so a repeated load cannot duplicate
            // tags.
            viewModel.forumTag.clear()
            viewModel.forumTag.addAll(modelList)
        }
    }

    fun initView() {
        val filters = arrayOf<InputFilter>(EmojiFilter())
        binding.searchText.filters = filters
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val len = s.toString().length
                // Empty text restores the cached full list and hides the clear button. Any other
                // length sends the text to stateFlow on every edit, not only on the editor action.
                when (len) {
                    0 -> {
                        binding.rv.bindingAdapter.models =
                            viewModel.forumTag
                        binding.clear.visibility = View.GONE
                    }
                    else -> {
                        viewModel.stateFlow.value =
                            binding.searchText.text.toString()
                        binding.clear.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.searchText.setOnEditorActionListener(::onSearchEditorAction)
        binding.rv.linear().setup(::setupTagAdapter)
        viewModel.getTagList(viewModel.fid, viewModel.cityName)
    }

    private fun onTagItemClick(item: TagCommon, v: View) {
        // Custom tags ignore the row click and can be chosen only through selectCustomTag.
        if (item.isCustom) return
        callBack?.onTaskDataCallback(item)
        dismiss()
    }

    private fun selectCustomTag(item: TagCommon, view: View) {
        if (item.isCustom) {
            callBack?.onTaskDataCallback(item)
            dismiss()
        }
    }

    private fun clearSearchText(v: View) {
        // Setting empty text fires afterTextChanged with length 0, which restores the full list
        // and hides the clear button.
        binding.searchText.setText("")
    }

    fun initClick() {
        binding.clear.setOnClickListener(::clearSearchText)
        binding.cancel.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    companion object {
        fun getInstance(fid: Long, cityName: String): CQPostSelectTagDialog {
            val dialog = CQPostSelectTagDialog()
            val bundle = Bundle()
            // Both values are stored with putSerializable, and initData reads them back with
            // getLong and getString.
            bundle.putSerializable("fid", fid)
            bundle.putSerializable("cityName", cityName)
            dialog.arguments = bundle
            return dialog
        }
    }
}
