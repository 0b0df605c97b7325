/*
 * Shows a paged list of HotThread rows and offers a confirmation dialog for leaving this mode.
 * Pull-to-refresh and load-more both call the view model's getDatas, which is handed the binding
 * in onCreate. Each row's binding gets this activity as its model view, so the row can reach the
 * formatting helpers and the click handler. Tapping a row opens the thread detail screen. onClick
 * builds the quit dialog once; its positive button finishes the activity.
 */
package com.elrimex.elrimex.kotlin.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.ActivitySimpleFunctioinBinding
import com.elrimex.elrimex.databinding.SimpleFunctionItemLayoutBinding
import com.elrimex.elrimex.kotlin.api.response.HotThread
import com.elrimex.elrimex.kotlin.fragment.TitleContentDialog
import com.elrimex.elrimex.kotlin.viewModel.SimpleFunctionViewModel
import com.elrimex.elrimex.view.OnSingleClickListener
import kotlin.LazyThreadSafetyMode

class SimpleFunctionActivity : AppCompatActivity(), View.OnClickListener {
    val viewModle: SimpleFunctionViewModel by viewModels() { defaultViewModelProviderFactory }
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivitySimpleFunctioinBinding.inflate(layoutInflater) }
    var quitDialog: TitleContentDialog? = null
    /**
     * The getter builds one listener on first read and keeps it in the backing field, so later
     * reads return the same object; negative does nothing, and positive closes this screen.
     */
    var listener: TitleContentDialog.CliclListner? = null
        get() {
            if (field == null) {
                field = object : TitleContentDialog.CliclListner {
                    override fun negative() {

                    }

                    override fun positive() {
                        finish()
                    }

                }
            }
            return field
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // vb is assigned before initView calls autoRefresh, so it is already set when getDatas
        // first runs.
        viewModle.vb = binding
        initView()
    }

    fun initView() {
        with(binding) {
            title.setDividerType(0)
            title.setOnBackClickListener(object :OnSingleClickListener() {
                override fun doOnClick(v: View) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
            // HotThread items use the row layout and String items use the blank footer layout.
            rv.linear().setup {
                addType<HotThread> { R.layout.simple_function_item_layout }
                addType<String> { R.layout.footer_blank }
                onBind {
                    // Only row items get the activity bound, since the footer binding is not a
                    // SimpleFunctionItemLayoutBinding.
                    if (itemViewType == R.layout.simple_function_item_layout) {
                        getBinding<SimpleFunctionItemLayoutBinding>().modelView = this@SimpleFunctionActivity
                    }
                }

                onClick(R.id.bg) {
                    detailClick(getModel())
                }
            }
            // Refresh passes true and load-more passes false; autoRefresh starts the first load as
            // soon as the screen opens.
            pageLayout.onRefresh {
                viewModle.getDatas(true)
            }.onLoadMore {
                viewModle.getDatas(false)
            }.autoRefresh()

        }
    }

    fun detailClick(thread: HotThread) {
        SimpleThreadDetailActivity.start(
            this@SimpleFunctionActivity,
            thread.fid,
            thread.tid,
            thread.cityname
        )
    }

    fun getReplies(thread: HotThread): String {
        return CommonUtil.getMillon(thread.replies) + "回复"
    }

    fun getViews(thread: HotThread): String {
        return CommonUtil.getMillon(thread.views) + "浏览"
    }

    override fun onClick(v: View?) {
        // The dialog is created only once and then reused; the listener is set again before each
        // show.
        if (quitDialog == null) {
            quitDialog = TitleContentDialog.getInstance(
                "确认退出基本功能模式吗？", String.format(
                    getString(R.string.simple_function_exit),
                    getString(R.string.app_name)
                ), "退出基本模式", "我再想想"
            )
        }
        quitDialog?.apply {
            setListener(this@SimpleFunctionActivity.listener)
            show(supportFragmentManager, "quit_dialog")
        }
    }


}
