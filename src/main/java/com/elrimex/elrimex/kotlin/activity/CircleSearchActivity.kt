/*
 * Searches circles by keyword and shows the results in a paged list. A keyboard search action
 * stores the trimmed keyword and refreshes the page container. The container's refresh and
 * load-more callbacks ask the view model for the current page index. The view model's data
 * LiveData then feeds each result back into the container, which decides whether more pages
 * remain. A shared showTv flag, watched by a callback registered in initData and removed in
 * onDestroy, shows the tv view only when the list holds items.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.Observable
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.InputDisplayUtil
import com.elrimex.elrimex.databinding.ActivityCircleSearchBinding
import com.elrimex.elrimex.databinding.CircleSearchItemBinding
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.viewModel.CircleSearchViewModel
import com.elrimex.elrimex.view.OnSingleClickListener

class CircleSearchActivity : VMBaseActivity<ActivityCircleSearchBinding, CircleSearchViewModel>() {
    companion object {
        fun start(context: Context) {
            CircleSearchActivity()
            val intent = Intent(context, CircleSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty until the first search action. Refresh and load-more both send this value, so
     * paging keeps using the last submitted keyword rather than whatever is currently typed.
     */
    var keyWord: String = ""
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        // Each emission is a Result. Success appends the page's circles. Failure on the first page
        // adds null data with no further pages, while failure on a later page only ends loading as
        // failed.
        viewModel.data.observe(this) {
            when {
                it.isSuccess -> {
                    run {
                        // Suppose total_count is 45 and per_page is 20. On page 2, 45 > 40, so
                        // load-more stays enabled; on page 3, 45 > 60 is false and paging stops.
                        it.getOrNull()?.let {forum->
                            var list = arrayListOf<Circle?>()
                            // A null return_list leaves the list empty, but it is still added, so
                            // the container records the page as loaded.
                            forum.return_list?.let {
                                for (circle in it) {
                                    list.add(circle)
                                }
                            }
                            // more pages remain while the loaded count is below the total
                            binding.page.addData(list) { forum.total_count > forum.page * forum.per_page }
                        }
                    }
                }
                else -> {
                    if(binding.page.index == 1){
                        binding.page.addData(null) { false }
                    }else{
                        binding.page.finish(false)
                    }
                }
            }
            // Runs after both branches, so tv is visible exactly when the adapter holds at least
            // one model. The container is shown again here because clearing the text hides it.
            viewModel.showTv.set(!binding.mRecyclerView.bindingAdapter.models.isNullOrEmpty())
            binding.page.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        showKeyBoard()
        binding.titleBar.setTitleText("\u5708\u5708\u5e7f\u573a")
        // Either the IME search action or an Enter key event submits. Returning true consumes it
        // so the editor's default action does not also run.
        binding.searchText.setOnEditorActionListener { _, actionId, event ->
            when {
                (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) -> {
                    keyWord = binding.searchText.text.toString().trim()
                    // keyWord must be set before this call, because refresh fires onRefresh, which
                    // reads keyWord when it requests the page.
                    binding.page.refresh()
                    InputDisplayUtil.hideInput(this)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Empty text hides the clear button, the results and the tv view. Non-empty text only
            // shows the clear button, and old results remain until the next search.
            override fun afterTextChanged(editable: Editable?) {
                binding.clear.visibility =
                    if (editable == null || editable.isEmpty()) View.GONE else View.VISIBLE
                if (editable == null || editable.isEmpty()) {
                        viewModel.showTv.set(false)
                    binding.page.visibility = View.GONE
                }
            }
        })
        // Listeners are attached on every bind, so each points at that row's current Circle. A row
        // click opens details, and the atten view toggles attention.
        binding.mRecyclerView.linear().setup {
            this.addType<Circle>(R.layout.circle_search_item)
            onBind {
                itemView.setOnClickListener {
                    viewModel.goToDetail(getModel<Circle>(), this@CircleSearchActivity.binding.root.context)
                }
                val itemBinding = getBinding<CircleSearchItemBinding>()
                itemBinding.atten.setOnClickListener {
                    viewModel.doAttention(getModel<Circle>(), this@CircleSearchActivity.binding.root.context)
                }
            }
        }
        // Pull-to-refresh is disabled, so a new search starts only from the keyboard action, while
        // scrolling still triggers load-more.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore { loadMoreResults() }
        binding.page.onRefresh { refreshResults() }
    }

    override val binding: ActivityCircleSearchBinding by lazy { ActivityCircleSearchBinding.inflate(layoutInflater) }
    private val vm: CircleSearchViewModel by viewModels()
    override fun getViewModel() = vm
    private var showTvCallback: Observable.OnPropertyChangedCallback? = null

    override fun initClick() {
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                InputDisplayUtil.hideInput(this@CircleSearchActivity)
                finish()
            }
        })
        binding.clear.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                binding.searchText.setText("")
            }
        })
        binding.cancel.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                InputDisplayUtil.hideInput(this@CircleSearchActivity)
                finish()
            }
        })
    }

    override fun initData() {
        // Keeping the callback in showTvCallback lets onDestroy unregister it from the view
        // model's field, which would otherwise keep referencing this activity's binding.
        viewModel.showTv.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                binding.tv.visibility = if (viewModel.showTv.get()) View.VISIBLE else View.GONE
            }
        }.also { showTvCallback = it })
    }

    override fun onDestroy() {
        showTvCallback?.let { viewModel.showTv.removeOnPropertyChangedCallback(it) }
        showTvCallback = null
        super.onDestroy()
    }

    /**
     * Refresh and load-more make the same call because the container sets page.index before
     * invoking either callback.
     */
    private fun refreshResults() {
        viewModel.search(keyWord,this.binding.page.index)
    }

    private fun loadMoreResults() {
        viewModel.search(keyWord,this.binding.page.index)
    }

    private fun showKeyBoard() {
        // The keyboard is requested 200 ms after initView rather than immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            InputDisplayUtil.showInput(this@CircleSearchActivity, binding.searchText)
        }, 200L)
    }

}
