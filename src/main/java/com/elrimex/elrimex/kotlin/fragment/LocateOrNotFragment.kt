/*
 * Shows a modal dialog with two choices and reports the choice to the optional callback: -1 for
 * close, 1 for locate, each after the dialog is dismissed. onCreateView adjusts the dialog window
 * before handing inflation to the base class. onViewCreated then gives the fragment to the layout
 * binding as modeView.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.LocateOrNotLayoutBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.utils.DensityUtil
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment
import com.elrimex.elrimex.task.TaskCallBack

/**
 * callBack may be null; the click handlers then only dismiss the dialog.
 */
class LocateOrNotFragment(var callBack: TaskCallBack<Int>? = null) :
    BaseDialogFragment(R.layout.locate_or_not_layout) {

    private val binding by viewBindingFragment(LocateOrNotLayoutBinding::bind)

    /**
     * Dismissal is requested before the callback runs, so the callback cannot find this dialog
     * still open.
     */
    fun closeClick() {
        this.dismiss()
        callBack?.onTaskDataCallback(-1)
    }

    fun locateClick() {
        this.dismiss()
        callBack?.onTaskDataCallback(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When dialog is null, the window setup is skipped and only the base inflation runs.
        dialog?.run {
            // A window feature has to be requested before the dialog's content is set, which is
            // why this runs here rather than in onViewCreated.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With cancelling off, the back key and outside taps do not close the dialog, so only
            // the two handlers end it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setGravity(Gravity.CENTER)
                // The transparent background and the 30dp padding on every side of the decor view
                // keep the full-width content away from the screen edges.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dp2px = DensityUtil.dp2px(30f)
                decorView.setPadding(dp2px, dp2px, dp2px, dp2px)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modeView = this
    }
}
