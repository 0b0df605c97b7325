/*
 * ViewModel holding a ViewBinding; call binding() before reading vb.
 */
package com.elrimex.elrimex.kotlin.base

import androidx.viewbinding.ViewBinding

open class  BaseViewModel<VB : ViewBinding> : BasicViewModel() {

    lateinit var vb: VB
    fun binding(vb: VB) {
        this.vb = vb
    }

}
