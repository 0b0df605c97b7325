/*
 * Sets a view binding's root as the activity content during creation, then runs the subclass setup
 * hooks in a fixed order.
 */
package com.elrimex.elrimex.kotlin.base

import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.elrimex.elrimex.activity.BaseFragmentActivity

abstract class BaseActivity<VB : ViewBinding> : BaseFragmentActivity() {
    /**
     * Read inside onCreate, so subclasses must have it ready by then, for example lazily.
     */
    abstract val binding: VB
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after the content view exists; initView, initData and initClick follow in that
        // order.
        onActivityCreate(savedInstanceState)
        initView()
        initData()
        initClick()
    }

    abstract fun onActivityCreate(savedInstanceState: Bundle?)

    open fun initView() {}

    open fun initData() {}

    open fun initClick() {}
}
