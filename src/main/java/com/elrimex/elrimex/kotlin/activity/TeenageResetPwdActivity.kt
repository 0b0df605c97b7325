/*
 * Shows a page whose content comes from its layout alone. start() opens it with no extras, and
 * onActivityCreate only sets up the title bar: the teenage-mode title, divider type 0, and a back
 * action that finishes the activity.
 */
package com.elrimex.elrimex.kotlin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.ActivityTeenageResetPwdBinding
import com.elrimex.elrimex.kotlin.base.BaseActivity
import com.elrimex.elrimex.view.OnSingleClickListener
import kotlin.LazyThreadSafetyMode

/**
 * 青少年模式忘记密码：说明如何重置密码的页面。
 */
class TeenageResetPwdActivity : BaseActivity<ActivityTeenageResetPwdBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenageResetPwdActivity::class.java))
        }
    }

    /**
     * This overrides BaseActivity's binding property and inflates it on first access.
     */
    override val binding: ActivityTeenageResetPwdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTeenageResetPwdBinding.inflate(layoutInflater)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        binding.titleBar.setTitleText(getString(R.string.setting_teenage))
        binding.titleBar.setDividerType(0)
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                finish()
            }
        })
    }
}
