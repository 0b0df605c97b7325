/*
 * Shows a centred confirmation dialog whose title, content and two button labels are passed
 * through the fragment arguments. getInstance packs the four strings into a Bundle, and
 * onViewCreated copies them into the public fields. It then sets the binding variable modelView to
 * the fragment itself, so the layout can reach those fields and the two click methods. Each click
 * dismisses the dialog and then notifies the optional listener. The dialog cannot be cancelled and
 * a Back key press is consumed, so only the buttons close it.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DensityUtil
import com.elrimex.elrimex.databinding.TitleContentDialogBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.viewbindingdelegate.viewBindingFragment

class TitleContentDialog : BaseDialogFragment(R.layout.title_content_dialog) {

    private val binding by viewBindingFragment(TitleContentDialogBinding::bind)

    private var listener: CliclListner? = null

    var title: String = "" //标题
    var content: String = "" //内容
    var negativeContent: String = "" //取消内容
    var positiveContent: String = "" //确定内容

    companion object {
        /**
         * The keys "title", "content", "positive" and "negative" must match the ones read in
         * onViewCreated. Keeping the values in arguments lets them survive the fragment being
         * recreated.
         */
        fun getInstance(title: String = "", content: String = "", positive: String = "", negative: String = ""): TitleContentDialog {
            val f = TitleContentDialog()
            val b = Bundle()
            b.putString("title", title)
            b.putString("content", content)
            b.putString("positive", positive)
            b.putString("negative", negative)
            f.arguments = b
            return f
        }

        /**
         * Returns true only for the Back key's ACTION_DOWN, which consumes it. Any other key or
         * action returns false and gets normal handling.
         */
        private fun onBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
            return if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window setup happens here, before any view is inflated, because requestWindowFeature
        // must be called before the dialog's content is set.
        dialog?.let { dig ->
            dig.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dig.setCancelable(false)
            dig.setCanceledOnTouchOutside(false)
            dig.setOnKeyListener { dialogInterface, keyCode, event -> onBackKey(dialogInterface, keyCode, event) }

            dig.window?.let {
                it.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)

                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 20dp of padding on every side of the decor view keeps the full-width window away
                // from the screen edges.
                val padding = DensityUtil.dp2px(20f) //左右剧中结果
                it.decorView.setPadding(padding, padding, padding, padding)
                val params = it.attributes
                // Width fills the screen, less the padding above, and height wraps the content.
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.dimAmount = 0.58f
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, for example when created by a plain constructor, the fields keep
        // whatever was assigned directly, which defaults to "".
        arguments?.let {
            title = it.getString("title", "")
            content = it.getString("content", "")
            positiveContent = it.getString("positive", "")
            negativeContent = it.getString("negative", "")
        }

        // Alignment is chosen from the title's length: a 21-character title left-aligns the
        // content, while a 20-character title centres it.
        binding.content.gravity = if (title.length > 20) Gravity.LEFT else Gravity.CENTER

        binding.modelView = this
    }

    /**取消操作*/
    fun negativeClick() {
        // Dismisses first, then calls back. With no listener set, a click only closes the dialog.
        dismiss()
        listener?.negative()
    }

    /**确定操作*/
    fun positiveClick() {
        dismiss()
        listener?.positive()
    }

    /**
     * The listener lives only in this field, not in the arguments, so passing null clears it.
     */
    fun setListener(listener: CliclListner?) {
        this.listener = listener
    }

    fun getListener(): CliclListner? {
        return listener
    }

    interface CliclListner {
        fun negative()
        fun positive()
    }
}
