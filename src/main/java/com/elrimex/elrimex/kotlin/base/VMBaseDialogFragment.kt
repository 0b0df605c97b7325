/*
 * Base dialog fragment that binds the superclass-created view with data binding once and keeps
 * that root for later view recreations. Subclasses supply the ViewModel and initView, which runs
 * only on first creation.
 */
package com.elrimex.elrimex.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.elrimex.elrimex.fragment.BaseDialogFragment

abstract class VMBaseDialogFragment<VM : ViewModel, VB : ViewDataBinding>(layoutId: Int) :
        BaseDialogFragment(layoutId) {

    /**
     * binding view data
     */
    lateinit var binding: VB

    /**
     *@param  rootView  展示的 view
     */
    private var rootView: View? = null

    abstract val viewModel: VM

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 步骤 1、判断当前的 rootView 是否已有父控件
        if (rootView != null) {
            val parent = rootView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }

        if (rootView == null) {
            // A null view from the superclass returns here with no binding, and later calls retry
            // because rootView stays null.
            val createView = super.onCreateView(inflater, container, savedInstanceState)
                    ?: return null
            rootView = createView
            // When bind returns null, initView is skipped and binding stays unset.
            DataBindingUtil.bind<VB>(createView)?.let {
                binding = it
                initView()
            }
        }

        return rootView
    }
}
