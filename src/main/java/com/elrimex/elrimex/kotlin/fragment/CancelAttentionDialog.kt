/*
 * Asks the user to confirm unfollowing a named item, and passes that name to a listener on
 * confirmation. getInstance puts the name and a type flag into the arguments. onCreateView builds
 * the message from them and wires the cancel and confirm buttons. setListener must be called
 * before the confirm tap for the name to be delivered; cancel only dismisses.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.CancelAttentionBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment

class CancelAttentionDialog : BaseDialogFragment() {
    
    private lateinit var binding: CancelAttentionBinding
    private var listener: OnListener? = null
    interface OnListener { fun onClick(name: String) }

    fun setListener(listener: OnListener?) {
        this.listener = listener
    }
    
    companion object {
        fun getInstance(name: String, type: Int): CancelAttentionDialog {
            return CancelAttentionDialog().apply { arguments = Bundle().apply {
                putSerializable("name", name)
                putSerializable("type", type)
            }}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let {
            with(it) {
                // Requesting a window feature has to happen before the dialog's content is set, so
                // this runs before the binding is inflated and returned.
                requestWindowFeature(Window.FEATURE_NO_TITLE) //除去titleBar
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                window?.let { dw ->
                    dw.setBackgroundDrawable(ColorDrawable(0))
                }
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.cancel_attention, container, false)
        // A missing name falls back to the empty string, and the message then shows empty quotes.
        val name = arguments?.getString("name", "") ?: ""
        // getInt yields 0 when the key is absent, so the fallback 1 applies only when there are no
        // arguments at all. Type 1 selects the 商家圈 wording, and every other value selects 版块.
        val type = arguments?.getInt("type") ?: 1
        binding.tv.text = "取消后将不再关注“$name”${if (type == 1) "商家圈" else "版块"}，确认取消"
        binding.cancel.setOnClickListener { dismiss() }
        binding.sure.setOnClickListener {
            listener?.onClick(name)
            dismiss()
        }
        return binding.root
    }

}
