/*
 * Screen that shows MyReplyFragment under a title bar, opened through start, with the title bar's
 * back button closing it.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.ActivityMyReplyBinding
import com.elrimex.elrimex.fragment.MyReplyFragment
import com.elrimex.elrimex.kotlin.base.BasicViewModel
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.view.OnSingleClickListener

class MyReplyActivity : VMBaseActivity<ActivityMyReplyBinding, BasicViewModel>() {

    companion object {

        /**
         * Static so Java callers can use it; the intent carries no extras, so this screen takes no
         * arguments.
         */
        @JvmStatic
        fun start(context: Context) {
            MyReplyActivity()
            context.startActivity(Intent(context, MyReplyActivity::class.java))
        }
    }

    override val binding by lazy { ActivityMyReplyBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes; getViewModel
     * hands it to the base class.
     */
    private val vm: BasicViewModel by viewModels()
    override fun getViewModel() = vm

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        with(binding) {
            titleBar.setTitleText("我回复的")
            titleBar.setOnBackClickListener(object : OnSingleClickListener() {
                override fun doOnClick(v: View?) {
                    finish()
                }

            })
            // Using replace clears any fragment already in the container, and
            // commitAllowingStateLoss lets the commit run even after state is saved, though it may
            // then not be restored.
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.container, MyReplyFragment().apply {
                        setFragmentVisible(true)
                    })
                }.commitAllowingStateLoss()
        }
    }
}
