/*
 * Builds a modal confirmation dialog whose title, content, button labels and close flag travel in
 * the arguments Bundle that newInstance fills. onViewCreated copies those values into the layout
 * binding next to the fragment itself. The three handlers dismiss and then report 0 for cancel, 1
 * for confirm or -1 for close. onCreateView sets up the window the same way as the locate dialog,
 * but with 50dp of padding.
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
import com.elrimex.elrimex.databinding.SystemDialogFragmentLayoutBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.utils.DensityUtil
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment
import com.elrimex.elrimex.task.TaskCallBack

class SystemDialogFragment(var callBack: TaskCallBack<Int>? = null) :
    BaseDialogFragment(R.layout.system_dialog_fragment_layout) {

    private val binding by viewBindingFragment(SystemDialogFragmentLayoutBinding::bind)

    companion object {
        // Only content has no default. title defaults to null, the two labels have fixed default
        // texts, and the close flag is off.
        fun newInstance(
            title: String? = null,
            content: String,
            cancel: String = "取消",
            conform: String = "确认",
            showClose : Boolean = false,
            callBack: TaskCallBack<Int>?
        ) = SystemDialogFragment(callBack).apply {
            // These keys must match the ones read in onViewCreated, or the binding gets null for
            // that field.
            arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("cancel", cancel)
                putString("conform", conform)
                putBoolean("showClose",showClose)
            }
        }
    }

    fun cancelClick() {
        this.dismiss()
        callBack?.onTaskDataCallback(0)
    }

    fun conformClick() {
        this.dismiss()
        callBack?.onTaskDataCallback(1)
    }

    fun closeClick() {
        this.dismiss()
        callBack?.onTaskDataCallback(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.run {
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 50dp on each side gives a narrower dialog than the locate dialog's 30dp.
                val dp2px = DensityUtil.dp2px(50f)
                decorView.setPadding(dp2px, dp2px, dp2px, dp2px)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            modeView = this@SystemDialogFragment
            // If the fragment was built without newInstance, arguments is null and none of these
            // binding fields are set.
            arguments?.let { bundle ->
                title = bundle.getString("title")
                content = bundle.getString("content")
                cancel = bundle.getString("cancel")
                conform = bundle.getString("conform")
                // A missing key makes getBoolean return false, so the close control is off by
                // default.
                close = bundle.getBoolean("showClose")
            }
        }
    }
}
