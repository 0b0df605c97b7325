/*
 * Shows a small loading dialog with an animated GIF that the user cannot cancel. onCreateView
 * removes the title, makes the window transparent, inflates uniapp_load and has Glide load
 * gif_loading into img at 50dp. onStart then sizes the window to an 85dp square and turns off
 * cancelling.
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
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.UniappLoadBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment

/**uniapp界面加载*/
class UniAppLoadView : BaseDialogFragment() {

    companion object {
        fun getInstance(): UniAppLoadView {
            return UniAppLoadView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature must be removed before the content is set, which is why this runs
        // before inflation.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // attachToRoot is false because the returned root is placed into the dialog by the
        // fragment machinery.
        val binding = DataBindingUtil.inflate<UniappLoadBinding>(inflater, R.layout.uniapp_load, container, false)
        // Glide.with(this) ties the load to the fragment's lifecycle, and override makes it decode
        // at 50dp by 50dp converted to pixels.
        Glide.with(this).load(R.drawable.gif_loading).override(CommonUtil.dp2px(context, 50F), CommonUtil.dp2px(context, 50F)).into(binding.img)
        return binding.root
    }

    /**
     * Runs after super.onStart, which shows the dialog, so the size set here applies to the
     * visible window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            val dialogWindow = it.window
            dialogWindow?.let {
                it.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                val params = it.attributes
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景透明
                params.width = CommonUtil.dp2px(context, 85F)
                params.height = CommonUtil.dp2px(context, 85F)
                // Writing params back through the setter is what applies the new width and height.
                it.attributes = params
            }
        }
    }
}
