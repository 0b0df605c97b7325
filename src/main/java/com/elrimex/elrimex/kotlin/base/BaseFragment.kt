/*
 * Base Fragment that inflates its layout once, binds it with data binding, and reuses the same
 * root view when the view is recreated. onCreateView runs initView, initData and initClick in that
 * order only on first inflation, while onViewCreated forwards every creation to onFragmentCreated.
 */
package com.elrimex.elrimex.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<VB : ViewDataBinding>(@LayoutRes id: Int) :
        Fragment(id) {

    abstract fun initView()

    open fun initClick() {}

    open fun initData() {

    }

    /**
     * binding view data
     */
    lateinit var binding: VB

    /**
     *@param  rootView  展示的 view
     */
    private var rootView: View? = null

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Detach a cached root from its old parent, since a View cannot be added to a second
        // parent.
        if (rootView != null) {
            val parent = rootView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }

        if (rootView == null) {
            val createView = super.onCreateView(inflater, container, savedInstanceState)
                    ?: return null
            rootView = createView
            // If bind returns null, binding stays uninitialized and the init hooks never run.
            DataBindingUtil.bind<VB>(createView)?.apply {
                binding = this
                initView()
                initData()
                initClick()
            }
        }

        return rootView
    }
}
