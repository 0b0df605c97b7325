/*
 * Shows a full-screen notice that can only be closed through its own controls, and reports the
 * choice to a listener. Leaving through the title's back button or the hardware back key reports
 * 0, and the confirm button reports 1. onCreate picks the full-screen style, onStart locks
 * cancelling and stretches the window, and onViewCreated wires the buttons. Each path calls the
 * listener first and then dismisses.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.BaseFunctionNoticeLayoutBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.fragment.PrivazyDialog
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment
import com.elrimex.elrimex.view.OnSingleClickListener

class BaseFunctionNotice : BaseDialogFragment(R.layout.base_function_notice_layout) {

    /**
     * Bound from requireView(), so it may only be read once the view exists, as in onViewCreated.
     */
    val binding by viewBindingFragment { BaseFunctionNoticeLayoutBinding.bind(it.requireView()) }
    var listener: PrivazyDialog.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Cancelling is off, so the hardware back key closes the dialog only through the key
            // listener set below, which reports 0 first.
            isCancelable = false
            setCanceledOnTouchOutside(false)
            window?.let {
                it.isFloating
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            setOnKeyListener { _, keyCode, event -> onBackKeyPressed(this, keyCode, event) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Runs before dismiss(), so the listener sees the choice while the dialog is still
                // attached.
                listener?.onClick(0)
                dismiss()
            }
        })
        binding.btn.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        listener?.onClick(1)
        dismiss()
    }

    private fun onBackKeyPressed(dialog: Dialog, keyCode: Int, event: KeyEvent): Boolean {
        // Acts on the down event only; every other key or action returns false and is left to the
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            listener?.onClick(0)
            dialog.dismiss()
            true
        } else false
    }

}
