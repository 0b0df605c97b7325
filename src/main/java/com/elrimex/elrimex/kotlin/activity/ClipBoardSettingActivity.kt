/*
 * Shows a screen with one toggle bound to the clipboard flag on the shared AppContent.INSTANCE
 * object, reading it once on creation and writing it back on each change.
 */
package com.elrimex.elrimex.kotlin.activity

import android.os.Bundle
import android.view.View
import com.elrimex.elrimex.databinding.ActivityClipBoardSettingBinding
import com.elrimex.elrimex.kotlin.base.BaseActivity
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.view.OnSingleClickListener

class ClipBoardSettingActivity : BaseActivity<ActivityClipBoardSettingBinding>() {
    // Inflated lazily; the content view is not set here
    override val binding: ActivityClipBoardSettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityClipBoardSettingBinding.inflate(layoutInflater)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                finish()
            }

        })
        binding.titleBar.setTitleText("剪切板设置")
        // The stored value is applied before the listener is attached, so this initial sync fires
        // no callback and writes nothing back.
        binding.tg.isChecked = AppContent.INSTANCE.clipBoard
        // Each flip writes straight to AppContent, with no separate save step.
        binding.tg.setOnCheckedChangeListener { _, isChecked ->
            AppContent.INSTANCE.clipBoard = isChecked
        }
    }
}
